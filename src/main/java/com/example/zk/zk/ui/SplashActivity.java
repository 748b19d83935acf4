/*
 * A bare activity that only calls the superclass onCreate; it sets no layout and starts nothing.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
