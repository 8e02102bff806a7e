// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView view);
}
