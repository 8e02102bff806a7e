// Stand-in for GlideImageView (com.sunfusheng.glideimageview, not served by any registry): hears how
// far a picture's load has come.
package com.sunfusheng.glideimageview.progress;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, GlideException exception);
}
