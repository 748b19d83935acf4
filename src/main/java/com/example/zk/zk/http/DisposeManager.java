/*
 * Keeps the Disposable of each running request under its key (the request path label, may be
 * null); a newer request under the same key replaces the older entry.
 */
package com.example.zk.zk.http;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class DisposeManager {

    private static DisposeManager instance;

    private final Map<String, Disposable> disposables = new HashMap<>();

    public static synchronized DisposeManager getInstance() {
        if (instance == null) {
            instance = new DisposeManager();
        }
        return instance;
    }

    public synchronized void add(String key, Disposable disposable) {
        disposables.put(key, disposable);
    }
}
