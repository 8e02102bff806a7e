/*
 * Mutable holder pairing a String orderSn with an int Id.
 */
package com.nornevel.component_shop.bean.event;

public class LogisticsEvent {
    public String orderSn;
    public int Id;
}
