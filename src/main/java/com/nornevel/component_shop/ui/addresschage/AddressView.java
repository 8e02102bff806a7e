/*
 * Contract the address list screen gives its presenter and callbacks: redraw the list, reload,
 * look up a row's bean, and update one row after a delete or a default change.
 */
package com.nornevel.component_shop.ui.addresschage;

import com.nornevel.component_shop.bean.AddressBean;
import com.prinelio.base_code.base.inter.IBaseView;

import java.util.List;

public interface AddressView extends IBaseView {

    void refreshUI(List<AddressBean> listBeans);

    void reLoad();

    /**
     * Used by AddressPresenter.postEditEvent to read back the bean shown at a position when
     * broadcasting a new default address.
     */
    AddressBean getDataForPosition(int position);

    void refreshDeleteForPosition(int position);

    void refreshDefaultForPosition(int position);
}
