/*
 * A load-more hook for the adapter that forwards each request to the activity.
 */
package com.nornevel.component_shop.ui

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Asks for the next page of favourites or history; the page number moves on as each page comes.
 */
internal class CollectLoadMoreListener(private val activity: CollectShopActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // reLoad is empty in BaseActivity, so nothing loads unless CollectShopActivity overrides
        // it.
        activity.reLoad()
    }
}
