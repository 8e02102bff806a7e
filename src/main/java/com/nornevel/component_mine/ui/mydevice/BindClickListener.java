/*
 * Forwards taps on the bind button to the activity's bindDevice, which sends the typed ID to the
 * server.
 */
package com.nornevel.component_mine.ui.mydevice;

import android.view.View;

class BindClickListener implements View.OnClickListener {
    final BindDeviceManagementActivity activity;

    BindClickListener(BindDeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindDevice();
    }
}
