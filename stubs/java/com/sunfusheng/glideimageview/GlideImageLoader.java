// Stand-in for GlideImageView's loader (com.sunfusheng.glideimageview, not served by any registry):
// Glide requests into one ImageView, their end reported to the progress listener.
package com.sunfusheng.glideimageview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

public class GlideImageLoader implements RequestListener<Drawable> {
    private final ImageView imageView;
    private OnGlideImageViewListener listener;

    GlideImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    public RequestOptions requestOptions(int placeholderResId) {
        return new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
    }

    public RequestBuilder<Drawable> requestBuilder(Object model, RequestOptions options) {
        return Glide.with(imageView.getContext()).load(model).apply(options).listener(this);
    }

    /**
     * Reports 0 at once and then only 100 when the load ends, with nothing in between, whereas the
     * library passes on the download's progress as it goes.
     */
    public void setOnGlideImageViewListener(String url, OnGlideImageViewListener listener) {
        this.listener = listener;
        listener.onProgress(0, false, null);
    }

    public void load(String url, RequestOptions options) {
        requestBuilder(url, options).into(imageView);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (listener != null) {
            listener.onProgress(100, true, e);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onProgress(100, true, null);
        }
        return false;
    }
}
