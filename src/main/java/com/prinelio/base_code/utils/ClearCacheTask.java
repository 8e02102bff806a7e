/*
 * Runnable that clears Glide's disk cache; Glide requires clearDiskCache to run off the main
 * thread, so this task must be executed on a background thread.
 */
package com.prinelio.base_code.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

class ClearCacheTask implements Runnable {
    final CacheUtil cacheUtil;
    final Context context;

    ClearCacheTask(CacheUtil cacheUtil, Context context) {
        this.cacheUtil = cacheUtil;
        this.context = context;
    }

    @Override
    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
