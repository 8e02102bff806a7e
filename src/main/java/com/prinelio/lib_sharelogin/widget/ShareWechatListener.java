/*
 * Click handler for the Wechat entry; it asks the owning ShareLayout to share to the "Wechat"
 * platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class ShareWechatListener implements View.OnClickListener {
    final ShareLayout owner;
    ShareWechatListener(ShareLayout shareLayout){
        owner = shareLayout;
    }
    //添加监听事件
    @Override
    public void onClick(View v) {
        owner.shareToPlatform("Wechat");
    }
}
