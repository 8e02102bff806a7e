/*
 * Dismisses a PictureAsyncTaskSystem's progress dialog on any key event and consumes every key,
 * search included, so the dialog never handles keys itself.
 */
package com.prinelio.lib_sharelogin.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {
    final PictureAsyncTaskSystem task;

    KeyDismissListener(PictureAsyncTaskSystem shareboard) {
        this.task = shareboard;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        task.dialog.dismiss();
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return true;
    }
}
