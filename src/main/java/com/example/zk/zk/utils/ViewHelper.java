package com.example.zk.zk.utils;

import android.view.View;

/**
 * Sets a view's pivot for scale and rotation animations.
 */
public class ViewHelper {

    public static void setPivotX(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    public static void setPivotY(View view, float pivotY) {
        view.setPivotY(pivotY);
    }
}
