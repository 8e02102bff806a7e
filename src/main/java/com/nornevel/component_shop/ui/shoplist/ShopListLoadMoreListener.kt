/*
 * Passes the adapter's load-more request to requestProducts, which asks for the page at the
 * current pageIndex.
 */
package com.nornevel.component_shop.ui.shoplist

import com.chad.library.adapter.base.BaseQuickAdapter

internal class ShopListLoadMoreListener(private val activity: ShopListActivity) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        activity.requestProducts()
    }
}
