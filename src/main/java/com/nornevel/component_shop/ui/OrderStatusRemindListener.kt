package com.nornevel.component_shop.ui

import android.content.DialogInterface

internal class OrderStatusRemindListener(
        private val activity: OrderStatusActivity,
        private val code: Int,
        private val orderSn: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // uid is converted to text for confirmReceipt; a null presenter silently skips the call.
        activity.presenter?.confirmReceipt(
                code,
                activity.userStorage!!.uid.toString(),
                orderSn
        )
    }
}
