/*
 * Click handler for the Wechat Moments entry; it asks the owning ShareLayout to share to the
 * "WechatMoments" platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class ShareWechatMomentsListener implements View.OnClickListener {
    final ShareLayout owner;
    ShareWechatMomentsListener(ShareLayout shareLayout){
        owner = shareLayout;
    }
    //添加监听事件
    @Override
    public void onClick(View v) {
        owner.shareToPlatform("WechatMoments");

    }
}
