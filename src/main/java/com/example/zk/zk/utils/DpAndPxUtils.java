/*
 * Converts dp to pixels by screen density, rounding half up: 10dp at 2.75 gives 28.
 */
package com.example.zk.zk.utils;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DpAndPxUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
