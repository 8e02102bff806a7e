package com.nornevel.component_shop.ui

import android.content.DialogInterface

internal class CancelOrderConfirmListener(
        private val owner: CancelOrderFunction
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Throws if position is still null; the dialog is not dismissed here.
        owner.activity.presenter!!.confirmReorder(
                owner.activity.context,
                owner.activity.snList2,
                owner.activity.position!!
        )
    }
}
