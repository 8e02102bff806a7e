/*
 * Confirm action for the add-device dialog. It holds the code scanned in onActivityResult and
 * passes it to bindMachine when the dialog button is pressed.
 */
package com.nornevel.component_mine.ui.mydevice;

import android.content.DialogInterface;

class ScanConfirmListener implements DialogInterface.OnClickListener {
    final DeviceManagementActivity activity;
    final String scannedCode;

    ScanConfirmListener(DeviceManagementActivity activity, String scannedCode) {
        this.activity = activity;
        this.scannedCode = scannedCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.bindMachine(scannedCode);
    }
}
