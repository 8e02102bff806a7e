/*
 * Runs the wrapper's JSON parsing on the worker thread that ParseHandler starts.
 */
package com.prinelio.base_code.widget;

/**
 * 子线程解析的runnable
 * **/
class ParseRunnable implements Runnable {
    final ParseHandler handler;

     ParseRunnable(ParseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.wrapper.parseJsonData();
    }
}
