package com.nornevel.component_shop.bean;

import com.prinelio.base_code.bean.event.AddressBeanEvent;

/** A delivery address of User/Address; the first is the default. Its fields are the address event's. */
public class AddressBean extends AddressBeanEvent {
}
