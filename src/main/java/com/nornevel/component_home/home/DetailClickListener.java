/*
 * Handles a tap on the whole product card by routing to the goods detail screen with the product
 * id in the productid extra. The click reads only the item's id.
 */
package com.nornevel.component_home.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_home.bean.HomeDataBean;

class DetailClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    final HomeDataBean.ProlistBean item;

    DetailClickListener(HomeAdapter adapter, HomeDataBean.ProlistBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/shop/GoodDeatilActivity").withInt("productid", item.getId()).navigation();
    }
}
