/*
 * Reads the installed package's version code, version name and label through the application
 * context from BaseApplication, so callers pass no Context; a failed lookup gives 0 or an empty
 * string.
 */
package com.example.zk.zk.updata;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.example.zk.zk.base.BaseApplication;

/**
 * Version and name of the installed app, read from the PackageManager.
 */
public class AppUtils {

    /**
     * Shared by the two version getters; null when the package manager cannot find this package.
     */
    private static PackageInfo getPackageInfo() {
        Context context = BaseApplication.getApplication();
        try {
            // Flags 0 asks for the basic package record only, which is enough for versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前版本号
     */
    public static int getCurrentVerCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前版本名
     */
    public static String getCurrentVerName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 应用名称
     */
    public static String getAppName() {
        Context context = BaseApplication.getApplication();
        // loadLabel resolves the manifest label into text, looking it up in resources when the
        // label is a resource.
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
