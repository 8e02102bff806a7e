/*
 * Countdown that animates a ripple on RippleLayout. Each tick grows the wave radius and warps the
 * mesh around a fixed pivot, and finishing clears the animating flag and redraws.
 */
package com.prinelio.base_code.widget;

import android.os.CountDownTimer;

class RippleTimer extends CountDownTimer
{

    final RippleLayout layout;
    final int totalTicks;
    final float pivotX;
    final float pivotY;

    RippleTimer(RippleLayout layout, long millisInFuture, long countDownInterval, int totalTicks, float pivotX, float pivotY) {
        super(millisInFuture, countDownInterval);
        this.layout=layout;
        this.totalTicks=totalTicks;
        this.pivotX=pivotX;
        this.pivotY=pivotY;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed ticks are totalTicks minus the remaining time in tens of milliseconds. For
        // example, totalTicks 50 with 400 ms left gives 10 times rippleStep.
        layout.waveRadius = (totalTicks-millisUntilFinished/10L) * layout.rippleStep;
        layout.warpMesh(pivotX,pivotY);
    }

    @Override
    public void onFinish() {
        layout.animating = false;
        layout.invalidate();
    }
}
