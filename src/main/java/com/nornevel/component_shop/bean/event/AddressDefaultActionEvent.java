/*
 * Mutable holder pairing an int position with a String id.
 */
package com.nornevel.component_shop.bean.event;

public class AddressDefaultActionEvent {
    public int position;
    public String id;
}
