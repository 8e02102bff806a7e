/*
 * A load-more listener that does nothing when more rows are requested.
 */
package com.nornevel.component_shop.ui

import com.chad.library.adapter.base.BaseQuickAdapter

object EmptyLoadMoreListener : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {

    }
}
