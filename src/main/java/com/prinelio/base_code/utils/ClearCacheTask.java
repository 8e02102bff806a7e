package com.prinelio.base_code.utils;

import android.content.Context;

class ClearCacheTask implements Runnable {
    final GlideCacheUtil cacheUtil;
    final Context context;

    ClearCacheTask(GlideCacheUtil cacheUtil, Context context) {
        this.cacheUtil = cacheUtil;
        this.context = context;
    }

    @Override
    public void run() {
        com.bumptech.glide.e.a(this.context).g();
    }
}
