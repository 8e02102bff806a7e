/*
 * Key listener for the progress dialog that reports every key as handled, search included, so the
 * back key cannot cancel or dismiss the dialog while it is showing.
 */
package com.prinelio.base_code.net;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    final ProgressDialogHandler progressHandler;

    DialogKeyListener(ProgressDialogHandler progressDialogHandler) {
        this.progressHandler = progressDialogHandler;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return true;
    }
}
