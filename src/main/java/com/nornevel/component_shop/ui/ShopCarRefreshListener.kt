package com.nornevel.component_shop.ui

import android.support.v4.widget.SwipeRefreshLayout

internal class ShopCarRefreshListener(
        private val activity: ShopCarActivity
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // A swipe reloads data by calling initData with a null argument.
        activity.initData(null)
    }
}
