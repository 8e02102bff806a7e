/*
 * Dialog button handler that either closes the dialog or, when exitOnConfirm is set, asks
 * ConfigManager to exit the app with the stored context, without dismissing the dialog first.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.prinelio.base_code.manager.ConfigManager;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final boolean exitOnConfirm;
    final Context context;

    ConfirmClickListener(boolean exitOnConfirm, Context context) {
        this.exitOnConfirm = exitOnConfirm;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(!this.exitOnConfirm) {
            dialog.dismiss();
        } else {
            ConfigManager.getInstance().exitApp(context);
        }

    }
}
