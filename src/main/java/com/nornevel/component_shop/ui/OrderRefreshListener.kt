/*
 * Click handler that reloads the order details by calling the activity's refresh.
 */
package com.nornevel.component_shop.ui

import android.view.View

internal class OrderRefreshListener(
        private val activity: OrderDetailsActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.refresh()
    }
}
