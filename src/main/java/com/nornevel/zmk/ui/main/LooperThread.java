package com.nornevel.zmk.ui.main;

import android.os.Looper;

/**
 * Prepares a message loop on a fresh thread. loop() blocks until the looper quits.
 */
class LooperThread extends Thread {
    final CrashHandler crashHandler;

    LooperThread(CrashHandler f) {

        super();
        crashHandler = f;
    }
    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
