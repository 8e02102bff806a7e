/*
 * Callbacks the shopping presenter's observers use to show loaded mall data and to start a reload.
 */
package com.nornevel.component_shop.ui.onlineshoping;

import com.nornevel.component_shop.bean.OnlineShoppingBean;
import com.prinelio.base_code.base.inter.IBaseView;

public interface OnLinesShoppingView extends IBaseView {

    void refreshUi(OnlineShoppingBean data);

    void reLoad();

}
