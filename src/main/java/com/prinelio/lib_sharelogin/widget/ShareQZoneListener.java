/*
 * Click handler for the QZone entry; it asks the owning ShareLayout to share to the "QZone"
 * platform.
 */
package com.prinelio.lib_sharelogin.widget;

import android.view.View;

class ShareQZoneListener implements View.OnClickListener {
    final ShareLayout owner;
    ShareQZoneListener(ShareLayout shareLayout){
        owner = shareLayout;
    }
    @Override
    public void onClick(View v) {
        owner.shareToPlatform("QZone");
    }
}
