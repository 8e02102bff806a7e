/*
 * Opens the goods detail screen through ARouter and passes the row's product id as productid. This
 * is the same navigation DetailClickListener performs, so the buy button and the card body lead to
 * the same screen.
 */
package com.nornevel.component_home.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_home.bean.HomeDataBean;

class BuyClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final HomeDataBean.ProlistBean item;

    BuyClickListener(HomeAdapter adapter, HomeDataBean.ProlistBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/shop/GoodDeatilActivity").withInt("productid", item.getId()).navigation();
    }
}
