/*
 * Passes each compressed image to the activity's image upload, which continues the batch; the
 * start and error callbacks do nothing, so a compression error starts no upload.
 */
package com.prinelio.base_code.ui;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class CompressCallback implements OnCompressListener {
    final UploadPicActivity activity;

    CompressCallback(UploadPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        activity.uploadImage(file);
    }

    @Override
    public void onError(Throwable e) {
    }
}
