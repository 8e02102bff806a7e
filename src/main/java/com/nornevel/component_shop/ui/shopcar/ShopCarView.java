/*
 * Screen contract for the cart, used to show lists, selection totals, single-row updates and
 * deletions, and to read the current items or trigger a reload.
 */
package com.nornevel.component_shop.ui.shopcar;

import com.nornevel.component_shop.bean.ShopcartBean;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.ArrayList;

public interface ShopCarView extends IBaseView {
    void refreshUi(ArrayList<ShopcartBean> list);

    void selectCartUi(int count, String price);

    void setViewHolderUI(int position, String act, int count);

    void selectCartUiError(int position);

    void delCart(ArrayList<ShopcartBean> deleted);

    ArrayList<ShopcartBean> getShopcartBeans();

    void setChecklist(boolean ischeck);

    void reLoad();
}
