/*
 * On a click, shows a loading view, deletes the app folder on external storage and the cache
 * handled by CacheUtil, then starts a thread whose delayed task hides the loading view and shows
 * the new size.
 */
package com.nornevel.component_mine.ui.appset;

import android.view.View;

import com.prinelio.base_code.utils.CacheUtil;
import com.prinelio.base_code.utils.FileUtil;

class ClearCacheListener implements View.OnClickListener {
    final AppSetActivity activity;

    ClearCacheListener(AppSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showLoading("正在清除");
        FileUtil.deleteRecursively(FileUtil.getSdcardSubDir("/示例课堂/"));
        CacheUtil.getInstance().clearCache(this.activity.context);
        // The sleep runs on this new thread, so the UI thread is not blocked for the five seconds.
        new Thread(new ClearCacheDelayTask(this)).start();
    }
}
