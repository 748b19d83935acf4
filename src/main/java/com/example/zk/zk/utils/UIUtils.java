/*
 * Reads trimmed EditText text, tests strings for null or empty, and converts dp to pixels through
 * the application's display density.
 */
package com.example.zk.zk.utils;

import android.widget.EditText;

import com.example.zk.zk.base.BaseApplication;

/**
 * Small view helpers that need no Context.
 */
public class UIUtils {

    /**
     * 输入框的内容（去掉首尾空格）
     */
    public static String getStrEditView(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Rounds half up: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public static int dp2px(int dp) {
        float density = BaseApplication.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
