/*
 * Mutable holder pairing an AddressBean with its int list position.
 */
package com.nornevel.component_shop.bean.event;

import com.nornevel.component_shop.bean.AddressBean;

public class AddressEditActioEvent {
    public AddressBean mAddressBean;
    public int position;
}
