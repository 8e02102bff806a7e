/*
 * Set on each card's goods list; on a child click it registers that child's view id as a click
 * target on the outer card's holder.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final OrderFragmentAdapter adapter;
    final BaseViewHolder holder;

    ItemChildClickListener(OrderFragmentAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position argument and the inner adapter are not used; only the clicked view's id
        // matters.
        holder.addOnClickListener(view.getId());

    }
}
