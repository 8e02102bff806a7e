/*
 * Runs on the UI thread after the delay: it hides the loading view and rewrites the cache label
 * with the size CacheUtil now reports.
 */
package com.nornevel.component_mine.ui.appset;

import com.prinelio.base_code.utils.CacheUtil;

class ClearCacheUpdateTask implements Runnable {
    final ClearCacheDelayTask task;

    ClearCacheUpdateTask(ClearCacheDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.listener.activity.hideLoading();
        // Uses CacheUtil.getCacheSize, which is a different measure from the two-folder sum shown
        // by initData.
        String cacheSize = CacheUtil.getInstance().getCacheSize(this.task.listener.activity.context);
        this.task.listener.activity.clearCacheView.setText("清除数据缓存（" + cacheSize + ")");
    }
}
