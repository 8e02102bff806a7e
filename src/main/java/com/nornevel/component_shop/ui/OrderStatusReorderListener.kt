/*
 * A dialog button handler that calls the status screen presenter's rePay for the order whose id
 * and number were fixed at construction.
 */
package com.nornevel.component_shop.ui

import android.content.DialogInterface

internal class OrderStatusReorderListener(
        private val activity: OrderStatusActivity,
        private val orderId: Int,
        private val orderSn: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Dismissal happens before the presenter and userStorage are checked, so a throw leaves
        // the dialog already closed.
        di.dismiss()
        // Unlike the sibling listeners, a null presenter here throws instead of being skipped.
        activity.presenter!!.rePay(
                orderId,
                activity.userStorage!!.uid.toString(),
                orderSn
        )
    }
}
