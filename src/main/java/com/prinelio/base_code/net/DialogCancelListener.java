/*
 * Dialog cancel hook that forwards a cancel of the progress dialog to the handler's
 * ProgressCancelListener, which ApiObserver implements by disposing its request.
 */
package com.prinelio.base_code.net;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final ProgressDialogHandler progressHandler;

    DialogCancelListener(ProgressDialogHandler progressDialogHandler) {
        this.progressHandler = progressDialogHandler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        progressHandler.cancelListener.onCancelProgress();

    }
}
