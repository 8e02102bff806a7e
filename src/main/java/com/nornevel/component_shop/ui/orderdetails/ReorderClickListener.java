/*
 * A dialog button handler passing the user id, a list position and an order number to the
 * presenter's reorder call.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.content.DialogInterface;

class ReorderClickListener implements DialogInterface.OnClickListener {
    final OrderDetailsPresenter presenter;
    final String sn;
    final int position;

    /**
     * position and sn are fixed when the dialog is built, not read again when the button is
     * pressed.
     */
    ReorderClickListener(OrderDetailsPresenter orderDetailsPresenter, int position, String sn) {
        presenter = orderDetailsPresenter;
        this.position = position;
        this.sn = sn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the reorder request starts.
        dialog.dismiss();
        // Appending "" turns the uid into text, so 42 becomes "42"; the uid is read at click time,
        // unlike position and sn.
        presenter.reorder(presenter.userStorage.getUid() + "", position, sn);
    }
}
