/*
 * Confirm handler for the cancel-order dialog that forwards the user id, order numbers and
 * position to the presenter.
 */
package com.nornevel.component_shop.ui

import com.prinelio.base_code.base.ui.BaseApplication
import android.content.DialogInterface

internal class CancelOrderConfirmListener(
        private val owner: CancelOrderFunction
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Cancels the order (User/cancelOrder); the dialog closes by itself.
        owner.activity.presenter!!.cancelOrder(
                BaseApplication.getInstance().userStorage.uid.toString(),
                owner.activity.snList,
                owner.activity.position!!
        )
    }
}
