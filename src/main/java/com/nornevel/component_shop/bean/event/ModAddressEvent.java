/*
 * Mutable holder pairing an int position with an AddressBean.
 */
package com.nornevel.component_shop.bean.event;

import com.nornevel.component_shop.bean.AddressBean;

public class ModAddressEvent {
    public int position;
    public AddressBean mAddressBean;

}
