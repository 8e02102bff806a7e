/*
 * Opens the product detail screen when a product image is tapped. It routes through ARouter to the
 * detail path and passes the bound product's id as the int extra "productid".
 */
package com.nornevel.component_shop.ui.shoplist;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nornevel.component_shop.bean.ProductBean;

class ProductClickListener implements View.OnClickListener {
    final ShopAdapter adapter;
    final ProductBean.ProListBean bean;

    ProductClickListener(ShopAdapter adapter, ProductBean.ProListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/shop/GoodDeatilActivity")
                .withInt("productid", bean.getId())
                .navigation();
    }
}
