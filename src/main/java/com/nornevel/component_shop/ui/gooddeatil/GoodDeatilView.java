/*
 * Lists the callbacks the product detail presenter uses: redraw from a detail, show the collect
 * state and cart count, open the attribute popup in a given mode, and supply the chosen attribute
 * ids and the host activity.
 */
package com.nornevel.component_shop.ui.gooddeatil;

import android.app.Activity;

import com.nornevel.component_shop.bean.ProductDeatilBean;
import com.prinelio.base_code.base.inter.IBaseView;

public interface GoodDeatilView extends IBaseView {
    void refreshUi(ProductDeatilBean productDetail);
    void addCollect(int collectState);

    void addCart(int count);

    void showPopAttr(int mode);

    String getAtrrids();

    Activity getActivitys();
}
