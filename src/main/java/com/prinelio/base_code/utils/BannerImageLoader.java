/*
 * Adapts LoadingImageView to the banner library's image-loader interface: the banner asks for one
 * view per slide, then passes each slide's path to displayImage, which loads it only on the main
 * thread.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.util.Log;

import com.prinelio.base_code.widget.LoadingImageView;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<LoadingImageView> {

    @Override
    public LoadingImageView createImageView(Context context) {
        return new LoadingImageView(context);
    }

    @Override
    public void displayImage(Context context,Object path, LoadingImageView imageView) {

        if(com.bumptech.glide.util.Util.isOnMainThread()){
            // Paths that are not strings are ignored without any log entry.
            if (path instanceof String) {
                imageView.loadImage((String) path);
            }

        }else{
            Log.e("glide","glide user is not on mainthread");
        }

    }


}
