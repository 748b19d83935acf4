package com.example.zk.zk.utils;

/**
 * String helpers.
 */
public class CommonUtils {

    /**
     * null 转为 ""
     */
    public static String formatNull(String str) {
        return str == null ? "" : str;
    }
}
