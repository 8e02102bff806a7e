/*
 * Listener for the success dialog's button. Whichever button is pressed, it runs the flag-specific
 * navigation in PayPresenter.onPaySuccess.
 */
package com.prinelio.lib_pay.pay;

import android.content.DialogInterface;

class PaySuccessClickListener implements DialogInterface.OnClickListener {
    final DoPayActivity activity;

    PaySuccessClickListener(DoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.payPresenter.onPaySuccess();
    }
}
