/*
 * Dialog handler that closes the dialog, then asks the presenter to cancel the given order by its
 * id, sn and user id.
 */
package com.nornevel.component_shop.ui

import android.content.DialogInterface

internal class OrderStatusCancelListener(
        private val activity: OrderStatusActivity,
        private val orderId: Int,
        private val orderSn: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // This is skipped if presenter is null.
        activity.presenter?.cancelOrder(
                orderId,
                activity.userStorage!!.uid.toString(),
                orderSn
        )
    }
}
