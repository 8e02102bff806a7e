/*
 * Starts an ImageShareTask for the chosen platform, using ShareLayout's static share fields and
 * the layout's result listener, but only while the layout's state is 9.
 */
package com.prinelio.lib_sharelogin.widget;

import com.prinelio.lib_sharelogin.shareui.ShareBoardlistener;
import com.prinelio.lib_sharelogin.shareui.SnsPlatform;
import com.prinelio.lib_sharelogin.util.ImageShareTask;

class ShareBoardCallback implements ShareBoardlistener {
    final ShareLayout owner;
    ShareBoardCallback(ShareLayout shareLayout){
        owner = shareLayout;
    }

    //开启分享
    @Override
    public void onclick(SnsPlatform snsPlatform, String share_media) {
        if(owner.state ==9){
            // The image URL is passed both to the constructor and to execute.
            new ImageShareTask(share_media, ShareLayout.shareContent,ShareLayout.shareTitle,ShareLayout.shareSiteUrl,ShareLayout.shareImageUrl,owner.platActionListener).execute(ShareLayout.shareImageUrl);
        }
    }
}
