package com.nornevel.component_shop.ui

import android.support.v4.widget.SwipeRefreshLayout

internal class ShopCarRefreshListener(
        private val activity: ShopCarActivity
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // A swipe loads the cart again.
        activity.reLoad()
    }
}
