/*
 * Both helpers load with Glide scoped to the ImageView's context and differ only in the source.
 */
package com.prinelio.base_code.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Pictures from the server or from this device into an ImageView. */
public class ImageLoadUtil {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadLocal(String path, ImageView imageView) {
        // path is a file path on this device, not a URL.
        Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
    }
}
