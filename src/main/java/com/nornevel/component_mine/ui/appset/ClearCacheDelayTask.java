/*
 * Background task that waits five seconds after a cache clear, then posts ClearCacheUpdateTask to
 * the UI thread, where views may be touched.
 */
package com.nornevel.component_mine.ui.appset;

class ClearCacheDelayTask implements Runnable {
    final ClearCacheListener listener;

    ClearCacheDelayTask(ClearCacheListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // 延时后在主线程刷新缓存大小显示
            Thread.sleep(5000L);
            this.listener.activity.runOnUiThread(new ClearCacheUpdateTask(this));
        } catch (InterruptedException e) {
            // If the sleep is interrupted, the update task is never posted.
            e.printStackTrace();
        }
    }
}
