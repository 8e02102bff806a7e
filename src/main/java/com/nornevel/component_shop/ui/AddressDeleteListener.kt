/*
 * Handles a dialog button by closing the dialog, then asking the presenter to delete the event's
 * address for the current user.
 */
package com.nornevel.component_shop.ui

import android.content.DialogInterface
import com.nornevel.component_shop.bean.event.AddressDeleteActioEvent

internal class AddressDeleteListener(
        private val activity: AddressActivity,
        private val event: AddressDeleteActioEvent
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // This does nothing when presenter is null, but userStorage must be set.
        activity.presenter?.deleteAddress(
                activity.userStorage!!.uid,
                this.event.id,
                this.event.position
        )
    }
}
