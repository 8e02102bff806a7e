/*
 * Sends taps on the title bar's right text to locationAndContactsTask, which checks permissions
 * and then opens the scanner.
 */
package com.nornevel.component_mine.ui.mydevice;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
    final DeviceManagementActivity activity;

    ScanClickListener(DeviceManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.locationAndContactsTask();
    }
}
