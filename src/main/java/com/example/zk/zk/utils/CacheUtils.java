/*
 * Measures and clears app storage: getCacheSize walks four folders recursively and formats the
 * byte total, while cleanApplicationCache empties only the two cache folders and keeps the folders
 * themselves. deleteFile and deleteContents recurse into each other, one removing a file or
 * folder, the other a folder's children.
 */
package com.example.zk.zk.utils;

import android.content.Context;

import com.example.zk.zk.Config;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and cleaning of the app's cache: the internal and external cache folders plus the app's
 * own image and file folders (Config.IMG_PATH, Config.APP_PATH), which the settings screen clears
 * together.
 */
public class CacheUtils {

    /**
     * 缓存大小，例如 "1.25MB"
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null without external storage; getFolderSize counts that
        // as 0.
        size += getFolderSize(context.getExternalCacheDir());
        if (Config.IMG_PATH != null) {
            size += getFolderSize(new File(Config.IMG_PATH));
        }
        if (Config.APP_PATH != null) {
            size += getFolderSize(new File(Config.APP_PATH));
        }
        return getFormatSize(size);
    }

    /**
     * 清除内部与外部缓存目录的内容
     */
    public static void cleanApplicationCache(Context context) {
        // Only children are removed, so the cache directories stay usable.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * 删除文件或目录（含其内容）
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because a non-empty directory cannot be deleted.
        deleteContents(file);
        file.delete();
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteFile(f);
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null when the folder cannot be read; such a folder adds nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Example: 1,310,720 bytes divides to 1280 (KB), then 1.25 (MB), giving "1.25MB"; the loop
        // stops at TB however large the value.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to two decimals; sizes under 1024 returned earlier as whole bytes, e.g.
        // "512B".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
