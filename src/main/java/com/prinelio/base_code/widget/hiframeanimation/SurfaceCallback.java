/*
 * Passes SurfaceHolder lifecycle events on to its FrameSurfaceView. Creation and resize mark the
 * surface as ready, and resize also records its width and height. Creation draws one cleared frame
 * at once. Destruction clears the flag that renderFrame checks.
 */
package com.prinelio.base_code.widget.hiframeanimation;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
    final FrameSurfaceView view;

    SurfaceCallback(FrameSurfaceView view) {
        this.view = view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        view.surfaceReady = true;
        view.renderFrame();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        view.surfaceReady = true;
        view.surfaceWidth = width;
        view.surfaceHeight = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        view.surfaceReady = false;
    }
}
