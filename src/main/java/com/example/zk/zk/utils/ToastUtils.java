package com.example.zk.zk.utils;

import android.widget.Toast;

import com.example.zk.zk.base.BaseApplication;

/**
 * Toasts on the application context, so callers need no Context. Call from the main thread.
 */
public class ToastUtils {

    public static void showToastShort(String msg) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(String msg) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_LONG).show();
    }
}
