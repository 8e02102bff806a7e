/*
 * Screen contract for order status: IBaseView plus a reload callback.
 */
package com.nornevel.component_shop.ui.orderstatus;

import com.prinelio.base_code.base.inter.IBaseView;

public interface OrderStatusView extends IBaseView {

    void reLoad();
}
