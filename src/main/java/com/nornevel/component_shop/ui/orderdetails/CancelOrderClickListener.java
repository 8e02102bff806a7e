package com.nornevel.component_shop.ui.orderdetails;

import android.content.DialogInterface;

/**
 * Dialog button handler that dismisses the dialog and then calls presenter.cancelOrder with the
 * uid, sn list and getmId().
 */
class CancelOrderClickListener implements DialogInterface.OnClickListener {
    final OrderDetailsPresenter presenter;

    CancelOrderClickListener(OrderDetailsPresenter orderDetailsPresenter) {
        presenter = orderDetailsPresenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.cancelOrder(presenter.userStorage.getUid() + "", presenter.view.getSnList(),
                presenter.view.getmId());
    }
}
