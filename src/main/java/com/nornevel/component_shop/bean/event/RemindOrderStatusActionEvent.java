/*
 * Mutable holder pairing an int Id with a String orderSn.
 */
package com.nornevel.component_shop.bean.event;

public class RemindOrderStatusActionEvent {
    public int Id;
    public String orderSn;
}
