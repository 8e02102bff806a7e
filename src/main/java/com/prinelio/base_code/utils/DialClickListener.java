/*
 * Dialog button handler that dismisses the dialog and opens the dialer with the stored number
 * filled in.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialClickListener implements DialogInterface.OnClickListener {
    final String phoneNumber;
    final Context context;

    DialClickListener(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        // Needed because context may not be an Activity, and starting an activity from another
        // context requires a new task. ACTION_DIAL only opens the dialer, so no call is placed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
