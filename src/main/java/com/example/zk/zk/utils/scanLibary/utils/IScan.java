package com.example.zk.zk.utils.scanLibary.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;

/**
 * The scanning screen: it receives the preview surface's callbacks, gives the crop rectangle (in
 * the rotated preview frame's pixels) and gets the decoded text.
 */
public interface IScan extends SurfaceHolder.Callback {
    Rect getCropRect();

    void initCropRect();

    ScanHelper getScanHelper();

    void handleDecode(String result, Bundle data);
}
