/*
 * Opens the product detail screen for a row through ARouter, passing the bean's gid as the int
 * extra "productid". Integer.parseInt throws NumberFormatException when gid is not a plain integer
 * string.
 */
package com.nornevel.component_shop.ui.collect;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_shop.bean.CollectionBean;

class GoodDetailClickListener implements View.OnClickListener {
    final CollectShopAdapter adapter;
    final CollectionBean bean;

    GoodDetailClickListener(CollectShopAdapter adapter, CollectionBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/shop/GoodDeatilActivity").
                withInt("productid", Integer.parseInt(bean.getGid())).
                navigation();
    }
}
