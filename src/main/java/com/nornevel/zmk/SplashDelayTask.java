/*
 * Runnable posted by the splash screen that calls the activity's checkLogin when it runs.
 */
package com.nornevel.zmk;

class SplashDelayTask implements Runnable {
    final SplashActivity activity;

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkLogin();
    }
}
