/*
 * Loads an image URI into an ImageView with Glide and shows the app logo while it loads;
 * disPlayCImage also crops the result to a circle. Each request is bound to the view's context, so
 * it follows that context's lifecycle.
 */
package com.example.zk.zk.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.zk.zk.R;

public class ImgLoaderUtils {

    public static void displayImage(String uri, ImageView img) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.logo);

        Glide.with(img.getContext()).load(uri)
                .apply(options)
                .into(img);
    }

    public static void disPlayCImage(String uri, ImageView view) {
        // The circle crop applies only to the loaded bitmap; Glide shows the placeholder
        // uncropped.
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.logo);

        Glide.with(view.getContext()).load(uri)
                .apply(options)
                .into(view);
    }
}
