/*
 * Screen contract the order presenter and its observers call to show loaded order data or to
 * retry.
 */
package com.nornevel.component_shop.ui.productbuy;

import com.nornevel.component_shop.bean.ProductOrderBean;
import com.prinelio.base_code.base.inter.IBaseView;

public interface ProductView extends IBaseView {
    void refreshUi(ProductOrderBean productOrderBean);

    void loadError();
}
