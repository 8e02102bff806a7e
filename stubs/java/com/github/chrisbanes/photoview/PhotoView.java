// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by any registry): an ImageView
// whose tap is reported as on the photo (where the picture is drawn, as fractions of it) or outside.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsideListener;
    private float downX, downY;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsideListener = listener;
    }

    /**
     * Only taps are handled here, and the picture never zooms or pans, unlike PhotoView, which
     * scales on pinch and double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    void tap(float x, float y) {
        Drawable drawable = getDrawable();
        RectF shown = new RectF();
        if (drawable != null) {
            shown.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(shown);
        }
        if (shown.contains(x, y)) {
            if (photoTapListener != null) {
                photoTapListener.onPhotoTap(this, (x - shown.left) / shown.width(), (y - shown.top) / shown.height());
            }
        } else if (outsideListener != null) {
            outsideListener.onOutsidePhotoTap(this);
        }
    }
}
