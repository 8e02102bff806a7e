/*
 * Reposts itself on timer.handler every second and reads and writes TimerUtil's fields directly.
 */
package com.prinelio.base_code.utils;

/**
 * One second of TimerUtil's countdown: shows the seconds left on the button and comes back a second
 * later; at zero the button reads "重新获取" and can be tapped again.
 */
class CountdownTicker implements Runnable {
    final TimerUtil timer;

    CountdownTicker(TimerUtil timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer.remainingSeconds > 0) {
            // The text is shown before the decrement: from 3 the button reads 3s, 2s, 1s, and the
            // fourth run resets it.
            timer.button.setText(timer.remainingSeconds + "s");
            timer.remainingSeconds--;
            timer.handler.postDelayed(this, 1000);
        } else {
            timer.running = false;
            // The reset to 60 lets the next start count a full minute.
            timer.remainingSeconds = 60;
            timer.button.setText("重新获取");
            timer.button.setEnabled(true);
        }
    }
}
