/*
 * Declares the single request for camera permissions, made with an Activity.
 */
package com.example.zk.zk.mvp.presenter;

import android.app.Activity;

public interface ScanPresenter {
    void initCameraPermissions(Activity activity);
}
