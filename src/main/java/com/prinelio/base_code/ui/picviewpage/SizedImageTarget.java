/*
 * Glide target that receives a gallery image first, picks the PhotoView scale type by comparing
 * the drawable's intrinsic height with the screen height, then loads the same request into the
 * PhotoView.
 */
package com.prinelio.base_code.ui.picviewpage;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

class SizedImageTarget extends SimpleTarget<Drawable> {
    final ImagesAdapter adapter;
    final PhotoView photoView;

    final RequestBuilder<Drawable> glideRequest;

    SizedImageTarget(ImagesAdapter adapter, int width, int height, PhotoView photoView, RequestBuilder<Drawable> glideRequest) {
        super(width, height);
        this.adapter = adapter;
        this.photoView = photoView;
        this.glideRequest = glideRequest;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The delivered drawable is only inspected here; the view gets its image from the repeated
        // request issued in applyResource.
        this.applyResource(resource, transition);
    }

    public void applyResource(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // images taller than the screen are stretched to fill the view
        if(resource.getIntrinsicHeight() > com.sunfusheng.glideimageview.util.DisplayUtil.getScreenHeight(adapter.activity)) {
            this.photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        this.glideRequest.into(this.photoView);
    }
}
