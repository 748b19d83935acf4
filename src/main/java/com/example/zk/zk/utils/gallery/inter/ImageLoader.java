package com.example.zk.zk.utils.gallery.inter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture of the picker into an ImageView.
 */
public interface ImageLoader {
    void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
