/*
 * When the adapter asks for more rows, calls the fragment's reLoad, which requests the page at its
 * current index.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment

import com.chad.library.adapter.base.BaseQuickAdapter

internal class OrderFragmentLoadMoreListener(private val outerFragment: OrderFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        outerFragment.reLoad()
    }
}
