package com.example.zk.zk.mvp.view;

import com.example.zk.zk.base.BaseView;

/**
 * QR scan screen: told whether storage and camera access were granted.
 */
public interface ScanView extends BaseView {

    void initCameraPermissions(boolean isHasPermission);
}
