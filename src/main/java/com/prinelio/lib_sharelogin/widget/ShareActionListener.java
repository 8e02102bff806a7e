/*
 * Turns share results from the SDK into short text messages and posts them to the owning
 * ShareLayout's handler, which shows each one as a Toast. Each callback does nothing when the
 * handler is null. The error callback appends the throwable's message to the failure text.
 */
package com.prinelio.lib_sharelogin.widget;

import android.os.Message;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;

import java.util.HashMap;

class ShareActionListener implements PlatActionListener {
    final ShareLayout owner;
    ShareActionListener(ShareLayout shareLayout){
        owner = shareLayout;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        if(owner.handler!=null){
            // obtainMessage returns a recycled Message that is already targeted at this handler.
            Message msg=owner.handler.obtainMessage();
            msg.obj="分享成功";
            owner.handler.sendMessage(msg);
        }

    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        if(owner.handler!=null){
            Message msg=owner.handler.obtainMessage();
            msg.obj="分享失败:"+error.getMessage();
            owner.handler.sendMessage(msg);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if(owner.handler!=null){
            Message msg=owner.handler.obtainMessage();
            msg.obj="分享取消";
            owner.handler.sendMessage(msg);
        }
    }
}
