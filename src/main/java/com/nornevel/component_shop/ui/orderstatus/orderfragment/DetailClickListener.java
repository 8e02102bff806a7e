/*
 * Opens an order's detail when its card header is tapped, passing the order captured at bind time
 * and the holder's position read at click time.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import android.view.View;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The position is read on each click, not stored, so a card that has moved since binding reports
 * its current place.
 */
class DetailClickListener implements View.OnClickListener {
    final OrderFragmentAdapter adapter;
    final OrderStatusBean bean;
    final BaseViewHolder holder;

    DetailClickListener(OrderFragmentAdapter adapter, OrderStatusBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.goToDetail(bean, holder.getPosition());
    }
}
