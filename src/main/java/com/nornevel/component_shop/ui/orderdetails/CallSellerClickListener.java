/*
 * Per-product click handler. On click it reads the brand telephone from the list entity captured
 * at construction and passes it to the adapter's callPhone, so each row needs its own instance.
 */
package com.nornevel.component_shop.ui.orderdetails;

import android.view.View;

import com.nornevel.component_shop.bean.OrderMoreWaitPayBean;

class CallSellerClickListener implements View.OnClickListener {
    final OrderDetailsAdapter adapter;
    final OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity entity;

    CallSellerClickListener(OrderDetailsAdapter orderDetailsAdapter, OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity proListEntity) {
        adapter = orderDetailsAdapter;
        entity = proListEntity;
    }

    @Override
    public void onClick(View v) {
        adapter.callPhone(entity.getData().getBrandtel());
    }
}
