/*
 * Mutable holder of ints Id, position and flag, plus Strings total and sn.
 */
package com.nornevel.component_shop.bean.event;

public class OrderStatusActionEvent {
    public int Id;
    public int position;

    public String total;

    public String sn;
    public int flag;
}
