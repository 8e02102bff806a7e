package com.nornevel.component_shop.ui.shopcar;

import com.nornevel.component_shop.bean.ShopcartBean;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.ArrayList;

public interface ShopCarView extends IBaseView {
    void refreshUi(ArrayList<ShopcartBean> list);

    void selectCartUi(int count, String price);

    void setViewHolderUI(int i, String text, int spinnerValue);

    void selectCartUiError(int i);

    void delCart(ArrayList<ShopcartBean> positions);

    ArrayList<ShopcartBean> getShopcartBeans();

    void setChecklist(boolean ischeck);

    void reLoad();
}
