/*
 * Thread whose run prepares a Looper and loops it, giving the crash path a message queue.
 */
package com.nornevel.zmk.ui.main;

import android.os.Looper;

class LooperThread extends Thread {
    final CrashHandler crashHandler;

    LooperThread(CrashHandler crashHandler) {

        super();
        this.crashHandler = crashHandler;
    }
    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
