/*
 * Callbacks that the shop list presenter and its request handlers invoke on the screen: the loaded
 * category list, the product load result, and a reload request after a failed load.
 */
package com.nornevel.component_shop.ui.shoplist;

import com.nornevel.component_shop.bean.GClassBean;
import com.nornevel.component_shop.bean.ProductBean;
import com.prinelio.base_code.base.inter.IBaseView;
import com.prinelio.base_code.bean.HttpResult;

import java.util.ArrayList;

public interface ShopListView extends IBaseView {
    void getSuccessCtag(ArrayList<GClassBean> beans);

    void loadDataSuccess(HttpResult<ProductBean> result);

    void loadError();
}
