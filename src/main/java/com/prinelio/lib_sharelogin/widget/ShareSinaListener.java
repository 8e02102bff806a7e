/*
 * Click handler for the Weibo entry; it asks the owning ShareLayout to share to the "SinaWeibo"
 * platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class ShareSinaListener implements View.OnClickListener {
    final ShareLayout owner;
    ShareSinaListener(ShareLayout shareLayout){
        owner = shareLayout;
    }
    //添加监听事件
    @Override
    public void onClick(View v) {
        owner.shareToPlatform("SinaWeibo");
    }
}
