/*
 * Resolves the cropped image's Uri to a file path on a worker thread and posts it as message 0, so
 * handleSelectedPath gets it on the handler's thread; a null path stops there.
 */
package com.prinelio.base_code.ui;

import android.net.Uri;
import android.os.Message;

import com.prinelio.base_code.utils.UriPathUtils;

class UriResolveTask implements  Runnable{
    final UploadPicActivity activity;
    final Uri uri;

    UriResolveTask(UploadPicActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        message.obj = UriPathUtils.getPath(activity.getBaseContext(),uri);
        activity.mHandler.sendMessage(message);
    }
}
