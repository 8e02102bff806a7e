/*
 * Contract for the add or edit address screen: show the picked region and default state, and
 * supply the address id and the row position, with -1 marking a new address.
 */
package com.nornevel.component_shop.ui.addressedit;

import com.prinelio.base_code.base.inter.IBaseView;

public interface AddressEditView extends IBaseView {
    void refreshAddress(String address);

    void refreshChecked(boolean isDefault);

    String getId();
    int getPosition();

    void reLoad();
}
