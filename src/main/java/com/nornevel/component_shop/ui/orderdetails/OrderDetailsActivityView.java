/*
 * Contract for the order details screen. It receives the built header, address list and product
 * rows. It also supplies the order serial list and id that the presenter reads when it sends
 * requests and opens other pages.
 */
package com.nornevel.component_shop.ui.orderdetails;

import com.nornevel.component_shop.bean.OrderDetailsHeaderBean;
import com.nornevel.component_shop.bean.OrderMoreWaitPayBean;
import com.nornevel.component_shop.bean.WaitPayAddressBean;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.ArrayList;

public interface OrderDetailsActivityView extends IBaseView {

    void refreshUI(OrderDetailsHeaderBean header, ArrayList<WaitPayAddressBean> address,
                   ArrayList<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> productList);

    void reLoad();
    
    /**
     * Read on every button action, so it must return the serial list of the order on screen.
     */
    String getSnList();
    
    void showAlertCancel();

    int getmId();
}
