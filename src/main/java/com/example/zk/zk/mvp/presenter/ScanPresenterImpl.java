/*
 * Requests storage-write and camera permissions together through RxPermissions with the given
 * Activity and reports the outcome to the scan view as one Boolean.
 */
package com.example.zk.zk.mvp.presenter;

import android.Manifest;
import android.app.Activity;

import com.example.zk.zk.base.BasePresenterImpl;
import com.example.zk.zk.mvp.view.ScanView;
import com.example.zk.zk.utils.permission.RxPermissions;

import rx.functions.Action1;

public class ScanPresenterImpl extends BasePresenterImpl<ScanView>implements ScanPresenter {

    @Override
    public void initCameraPermissions(Activity activity) {
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The emitted value is forwarded as it is: true leads to
                        // initCameraPermissions(true), and false leads to
                        // initCameraPermissions(false).
                        if (aBoolean) {
                         getMvpView().initCameraPermissions(true);
                        } else {
                          getMvpView().initCameraPermissions(false);
                        }
                    }
                });

    }
}
