/*
 * Image loader for the banner library. Each banner page gets a new LoadingImageView, and a page's
 * path is loaded into that view only when the path is a String.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.util.Util;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerGlideLoader implements ImageLoaderInterface<LoadingImageView> {

    @Override
    public LoadingImageView createImageView(Context context) {
        return new LoadingImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, LoadingImageView imageView) {
        // Off the main thread nothing is loaded and only an error is logged.
        if (Util.isOnMainThread()) {
            // A path of any other type leaves the view without an image.
            if (path instanceof String) {
                imageView.loadImage((String) path);
            }
        } else {
            Log.e("glide", "glide user is not on mainthread");
        }
    }
}
