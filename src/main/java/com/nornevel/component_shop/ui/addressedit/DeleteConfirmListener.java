/*
 * Confirm-button handler for the delete dialog: it closes the dialog, then asks the presenter to
 * delete the given id for the current user.
 */
package com.nornevel.component_shop.ui.addressedit;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final AddressEditPresenter presenter;
    final String id;

    DeleteConfirmListener(AddressEditPresenter presenter, String id) {
        this.presenter = presenter;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the request starts, so it is gone while the loading
        // indicator shows.
        dialog.dismiss();
        presenter.deleteAddress(presenter.userStorage.getUid(), id);
    }
}
