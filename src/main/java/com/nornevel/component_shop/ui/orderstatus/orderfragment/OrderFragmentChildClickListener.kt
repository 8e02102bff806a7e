/*
 * When a child view in row i is clicked, opens that order's detail through the presenter, using
 * the order at the same index in the fragment's list.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class OrderFragmentChildClickListener(private val outerFragment: OrderFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        outerFragment.presenter!!.goToDetail(outerFragment.getOrderList()[i],i)
    }
}
