/*
 * Handles the middle button of an order card by forwarding the order captured at bind time, and
 * the holder's position read at click time, to OrderFragmentAdapter.onPrimaryAction, which chooses
 * the action by state.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.view.View;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.chad.library.adapter.base.BaseViewHolder;

class PrimaryActionClickListener implements View.OnClickListener {
    final OrderFragmentAdapter adapter;
    final OrderStatusBean bean;
    final BaseViewHolder holder;

    PrimaryActionClickListener(OrderFragmentAdapter adapter, OrderStatusBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.onPrimaryAction(bean, holder.getPosition());
    }
}
