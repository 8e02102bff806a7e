/*
 * Posts the first selected path to the activity's handler, which starts the upload chain by
 * calling handleSelectedPath.
 */
package com.prinelio.base_code.ui;

import android.os.Message;

class PathSendTask implements Runnable{
    final UploadPicActivity activity;

    PathSendTask(UploadPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        message.obj = activity.selectedPaths.get(0);
        activity.mHandler.sendMessage(message);
    }
}
