/*
 * Handles the last button of an order card by choosing an adapter action from the order's mapped
 * state, which is read at click time from the order bound at bind time.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.view.View;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.chad.library.adapter.base.BaseViewHolder;

class StatusActionClickListener implements View.OnClickListener {
    final OrderFragmentAdapter adapter;
    final OrderStatusBean bean;
    final BaseViewHolder holder;

    StatusActionClickListener(OrderFragmentAdapter adapter, OrderStatusBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // State 1 cancels, 2 shows logistics, 3 confirms receipt, 4 opens review and 5 reorders;
        // state 6 and any other value do nothing.
        if (bean.getOrdermystate() == 1) {
            adapter.cancelOrder(bean, holder.getPosition());
        } else if (bean.getOrdermystate() == 2) {
            adapter.showLogistics(bean, holder.getPosition());
        } else if (bean.getOrdermystate() == 3) {
            adapter.confirmReceipt(bean, holder.getPosition());
        } else if (bean.getOrdermystate() == 4) {
            adapter.reviewOrder(bean, holder.getPosition());
        } else if (bean.getOrdermystate() == 5) {
            adapter.reorder(bean, holder.getPosition());
        }
    }
}
