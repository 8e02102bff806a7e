/*
 * Points Glide at the shared OkHttp client once at start-up; the load helpers then fetch through
 * it, tied to the ImageView's context.
 */
package com.prinelio.base_code.utils;

import android.app.Application;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.prinelio.base_code.net.RetrofitFactory;

import java.io.InputStream;

/** Start-up work of the shared library, run once by BaseApplication. */
public class AppInitializer {
    private static Application application;

    /** Keeps the Application; pictures are fetched through the app's one HTTP client. */
    public static void init(Application app) {
        application = app;
        // replace swaps Glide's default network loader, so picture requests go through
        // RetrofitFactory's client and whatever interceptors it holds.
        Glide.get(app).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(RetrofitFactory.getHttpClient()));
    }

    public static void loadImage(String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** With corners rounded by radiusDp. */
    public static void loadImage(String url, ImageView imageView, int radiusDp) {
        // The radius is converted from dp to pixels by CommonUtil.dpToPx.
        loadImageWithRadius(url, imageView, CommonUtil.dpToPx(radiusDp));
    }

    public static void loadImageWithRadius(String url, ImageView imageView, int radiusPx) {
        // Only the RoundedCorners transform is applied, with the radius in pixels.
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))).into(imageView);
    }
}
