/*
 * Click handler whose action depends on order status: status 0 goes to the presenter's
 * right-button logic, and status 1 asks to reorder.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class OrderActionListener(
        private val activity: OrderDetailsActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other status does nothing.
        if (activity.orderStatus == 0) {
            activity.presenter!!.onRightButtonClick()
            return
        }
        if (activity.orderStatus == 1) {
            activity.presenter!!.confirmReorder(
                    activity,
                    activity.snList,
                    activity.position!!
            )
        }
    }
}
