// Stand-in for GlideImageView (com.sunfusheng.glideimageview, not served by any registry): an
// ImageView that loads its picture with Glide and reports the load's end.
package com.sunfusheng.glideimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

public class GlideImageView extends ImageView {
    private final GlideImageLoader loader = GlideImageLoader.create(this);
    private String url;

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestOptions requestOptions(int placeholderResId) {
        return loader.requestOptions(placeholderResId);
    }

    public GlideImageView load(String url, RequestOptions options) {
        this.url = url;
        loader.load(url, options);
        return this;
    }

    public GlideImageView listener(OnGlideImageViewListener listener) {
        loader.setOnGlideImageViewListener(url, listener);
        return this;
    }
}
