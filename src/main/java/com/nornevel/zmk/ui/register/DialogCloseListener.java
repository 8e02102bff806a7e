/*
 * Click handler for the agreement dialog's close button, which dismisses the dialog held by the
 * binder that created it.
 */
package com.nornevel.zmk.ui.register;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {

     final AgreementDialogBinder binder;

     DialogCloseListener(AgreementDialogBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        binder.dialog.dismiss();
    }
}
