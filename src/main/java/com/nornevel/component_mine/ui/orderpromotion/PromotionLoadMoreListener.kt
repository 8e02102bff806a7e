/*
 * Passes the adapter's load-more request to PromotionFragment.loadOrders, which fetches the page
 * at the fragment's current pageIndex.
 */
package com.nornevel.component_mine.ui.orderpromotion

import com.chad.library.adapter.base.BaseQuickAdapter

 internal class PromotionLoadMoreListener(private val fragment: PromotionFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        fragment.loadOrders()
    }
}
