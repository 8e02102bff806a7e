/*
 * Dialog button handler that starts receipt confirmation with the current uid turned into a string
 * by concatenation, plus the view's sn list and its getmId() value.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.content.DialogInterface;

class ConfirmReceiptClickListener implements DialogInterface.OnClickListener {
    final OrderDetailsPresenter presenter;

    ConfirmReceiptClickListener(OrderDetailsPresenter orderDetailsPresenter) {
        presenter = orderDetailsPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.confirmReceipt(presenter.userStorage.getUid() + "", presenter.view.getSnList(),
                presenter.view.getmId());
    }
}
