/*
 * The presenter drives the view through this contract: refreshUI receives the state-mapped orders,
 * and reLoad is called from the error page's reload button.
 */
package com.nornevel.component_shop.ui.orderstatus.orderfragment;

import com.nornevel.component_shop.bean.OrderStatusBean;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.ArrayList;

/**
 * Shop 订单列表视图
 */
public interface OrderFragmentView extends IBaseView {
    void refreshUI(ArrayList<OrderStatusBean> list);
    void reLoad();
}
