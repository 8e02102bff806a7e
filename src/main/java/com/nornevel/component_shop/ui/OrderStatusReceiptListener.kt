/*
 * A dialog button handler confirming receipt of the order whose id and number were fixed at
 * construction.
 */
package com.nornevel.component_shop.ui

import android.content.DialogInterface

internal class OrderStatusReceiptListener(
        private val activity: OrderStatusActivity,
        private val orderId: Int,
        private val orderSn: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // With a null presenter, the safe call also skips userStorage!!, so a null userStorage
        // throws only when a presenter exists.
        di.dismiss()
        // uid is converted to text for confirmReceipt; a null presenter silently skips the call.
        activity.presenter?.confirmReceipt(
                orderId,
                activity.userStorage!!.uid.toString(),
                orderSn
        )
    }
}
