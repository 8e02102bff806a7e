/*
 * Mirrors Glide load progress onto the progress view of a LoadingImageView.
 */
package com.prinelio.base_code.widget;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

class ImageProgressListener implements OnGlideImageViewListener
{
    final LoadingImageView imageView;

    ImageProgressListener(LoadingImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onProgress(int percent, boolean isComplete, GlideException exception) {
        if(exception!=null&&!TextUtils.isEmpty(exception.getMessage())){

        }
        imageView.progressView.setProgress(percent);
        // The progress view stays visible while loading and hides once the load reports
        // completion. For example, 40 percent and not complete shows 40 and stays visible.
        imageView.progressView.setVisibility(isComplete?View.GONE:View.VISIBLE);
    }
}
