/*
 * Decides from the text after the last dot, compared case-insensitively with a fixed list, whether
 * a path names an image; no file is opened.
 */
package com.example.zk.zk.utils;

import java.util.Locale;

/**
 * Tells image files from other files by their extension.
 */
public class MediaFileUtil {
    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static boolean isImageFileType(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // No dot, or a trailing dot as in "photo.", means no extension.
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.US);
        for (String type : IMAGE_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
