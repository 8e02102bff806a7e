package com.nornevel.component_shop.ui.orderdetails;

import android.content.DialogInterface;

class DeleteOrderClickListener implements DialogInterface.OnClickListener {
    final OrderDetailsPresenter presenter;
    final String sn;
    final int position;

    /**
     * position and sn are fixed when the dialog is built, not read again when the button is
     * pressed.
     */
    DeleteOrderClickListener(OrderDetailsPresenter orderDetailsPresenter, int i, String str) {
        presenter = orderDetailsPresenter;
        position = i;
        sn = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the delete request starts.
        dialog.dismiss();
        presenter.deleteOrder(presenter.userStorage.getUid() + "", position, sn);
    }
}
