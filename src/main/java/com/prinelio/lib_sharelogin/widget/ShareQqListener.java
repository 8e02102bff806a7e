/*
 * Click handler for the QQ entry; it asks the owning ShareLayout to share to the "QQ" platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class ShareQqListener implements View.OnClickListener {
    final ShareLayout owner;
    ShareQqListener(ShareLayout shareLayout){
        owner = shareLayout;
    }
    @Override
    public void onClick(View v) {
        owner.shareToPlatform("QQ");
    }
}
