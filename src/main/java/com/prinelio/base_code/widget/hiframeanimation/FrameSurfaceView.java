/*
 * Sets up a transparent SurfaceView that sits above the window and any media layer, and clears it
 * to fully transparent pixels each time a frame is rendered. SurfaceCallback updates the volatile
 * surfaceReady flag and the size fields as the surface is created, resized or destroyed.
 * renderFrame locks a canvas only while that flag is set. Detaching from the window calls
 * stopRendering, which asks any render thread to stop and then interrupts it.
 */
package com.prinelio.base_code.widget.hiframeanimation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

abstract class FrameSurfaceView extends SurfaceView {
    /**
     * Static, so every instance shares one rectangle, and each clearAndDraw call resets it.
     */
    private static RectF rect = new RectF();
    private static Paint clearPaint = new Paint();

    // paint that wipes the whole surface to transparent
    static {
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setColor(Color.TRANSPARENT);
    }

    volatile boolean surfaceReady;
    volatile int surfaceWidth;
    volatile int surfaceHeight;
    private RenderThread renderThread;
    private boolean running;
    private int frameInterval = 16;

    public FrameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurface();
    }

    public FrameSurfaceView(Context context) {
        this(context, null);
    }

    private void initSurface() {
        // The layout editor preview skips the Z-order calls.
        if (!isInEditMode()) {
            setZOrderMediaOverlay(true);
            setZOrderOnTop(true);
        }

        setWillNotCacheDrawing(true);
        setDrawingCacheEnabled(false);
        // onDraw is never used; content reaches the surface only through the canvas that
        // renderFrame locks.
        setWillNotDraw(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRendering();
    }

    protected final void renderFrame() {
        if (surfaceReady) {
            Canvas c = getHolder().lockCanvas();
            if (c != null) {
                clearAndDraw(c);
                // The flag is checked again after drawing, so the canvas is not posted if
                // surfaceDestroyed cleared the flag in the meantime.
                if (surfaceReady) {
                    getHolder().unlockCanvasAndPost(c);
                }
            }
        }
    }

    protected final void clearAndDraw(Canvas canvas) {
        // The canvas is cleared twice: first with drawColor in CLEAR mode, then with a CLEAR-mode
        // rect the size of the canvas. On a 1080x1920 canvas that rect runs from 0,0 to 1080,1920.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        rect.set(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRect(rect, clearPaint);
    }

    protected void stopRendering() {
        running = false;
        if (renderThread != null) {
            // The field is set to null before the stop request, so a second call, for example from
            // another onDetachedFromWindow, finds nothing to stop.
            RenderThread tmp = renderThread;
            renderThread = null;
            tmp.requestStop();
            tmp.interrupt();
        }
    }
}
