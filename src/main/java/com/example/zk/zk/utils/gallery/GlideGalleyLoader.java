/*
 * Shows a picture path in an ImageView through Glide, scaled and cropped to the size the picker
 * asks for.
 */
package com.example.zk.zk.utils.gallery;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zk.zk.utils.gallery.inter.ImageLoader;

/**
 * Picture loader of the picker, with Glide.
 */
public class GlideGalleyLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
        // override makes Glide decode at width x height instead of the view's measured size, and
        // centerCrop fills that whole box, cutting off the longer side.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().centerCrop().override(width, height))
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
