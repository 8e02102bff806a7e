/*
 * Same shape as a position-and-id pair: public fields, no logic.
 */
package com.nornevel.component_shop.bean.event;

public class AddressDeleteActioEvent {
    public int position;
    public String id;
}
