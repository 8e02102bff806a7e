/*
 * Mutable holder of an int Id, a String snlist and an int position.
 */
package com.nornevel.component_shop.bean.event;

public class OrderStatusGoDetailEvent {
    public int Id;
    public String snlist;

    public int position;
}
