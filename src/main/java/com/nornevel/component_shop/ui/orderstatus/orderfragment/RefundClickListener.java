/*
 * Handles the first button of an order card by sending the order bound at bind time, and the
 * holder's position at click time, to onRefundClick, which posts a refund only when the state
 * allows one.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.view.View;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.chad.library.adapter.base.BaseViewHolder;

class RefundClickListener implements View.OnClickListener {
    final OrderFragmentAdapter adapter;
    final OrderStatusBean bean;
    final BaseViewHolder holder;

    RefundClickListener(OrderFragmentAdapter adapter, OrderStatusBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.onRefundClick(bean, holder.getPosition());
    }
}
