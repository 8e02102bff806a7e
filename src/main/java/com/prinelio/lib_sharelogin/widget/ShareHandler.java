/*
 * Shows each incoming message's obj, which must be a String, as a short Toast in the owner's
 * context. The Toast appears on the thread whose Looper this handler is bound to.
 */
package com.prinelio.lib_sharelogin.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareHandler extends Handler {
    final ShareLayout owner;
    ShareHandler(ShareLayout shareLayout){
        owner = shareLayout;
    }
    @Override
    public void handleMessage(Message msg) {
        String msgStr=(String)msg.obj;
        Toast.makeText(owner.context, msgStr, Toast.LENGTH_SHORT).show();

    }
}
