// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
