/*
 * A thread whose stop is requested through a volatile flag, which run reads when it starts.
 */
package com.prinelio.base_code.widget.hiframeanimation;

public class RenderThread extends Thread {
    volatile boolean stopRequested;

    public void requestStop() {
        stopRequested = true;
    }

    @Override
    public void run() {
        if (stopRequested) {
            return;
        }
    }
}
