/*
 * Builds and shows a two-button AlertDialog in one call.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/** The app's confirm dialog. */
public class DialogUtils {

    /** Title and message, a cancel button and okText (确定 when empty), which runs listener. */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String okText, DialogInterface.OnClickListener listener) {
        // show() displays and returns the dialog, so callers can dismiss it, and the null cancel
        // listener just closes it. context must be able to show a window, such as an Activity.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton(TextUtils.isEmpty(okText) ? "确定" : okText, listener)
                .show();
    }
}
