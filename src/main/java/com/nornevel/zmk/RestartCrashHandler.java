/*
 * Uncaught-exception handler that ignores the thread and throwable and always calls the
 * application's restart, which relaunches the splash screen and kills the process.
 */
package com.nornevel.zmk;

class RestartCrashHandler implements Thread.UncaughtExceptionHandler {
    final AppApplication application;

    RestartCrashHandler(AppApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        application.restart();
    }
}
