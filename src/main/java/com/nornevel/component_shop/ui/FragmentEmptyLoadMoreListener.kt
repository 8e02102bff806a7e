/*
 * A single shared load-more listener whose request handler leaves the list unchanged.
 */
package com.nornevel.component_shop.ui

import com.chad.library.adapter.base.BaseQuickAdapter

object FragmentEmptyLoadMoreListener : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {

    }
}
