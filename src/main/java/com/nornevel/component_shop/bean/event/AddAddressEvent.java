/*
 * Mutable holder pairing an AddressBean with a boolean default flag.
 */
package com.nornevel.component_shop.bean.event;

import com.nornevel.component_shop.bean.AddressBean;

public class AddAddressEvent {
    public AddressBean mAddressBean;
    public boolean mIsDefault;
}
