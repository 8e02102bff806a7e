/*
 * Forwards Glide load progress for one gallery page to that page's circular progress view.
 */
package com.prinelio.base_code.ui.picviewpage;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

class ProgressListener implements OnGlideImageViewListener{
    final ImagesAdapter adapter;
    final CircleProgressView progressView;

    ProgressListener(ImagesAdapter adapter, CircleProgressView progressView) {
        this.adapter = adapter;
        this.progressView = progressView;
    }

    @Override
    public void onProgress(int progress, boolean finished, GlideException exception) {
        this.progressView.setProgress(progress);
        // Visibility follows only the finished flag: the indicator shows while loading and is
        // hidden once finished, whether or not an exception was reported.
        this.progressView.setVisibility(finished? View.GONE: View.VISIBLE);
    }
}
