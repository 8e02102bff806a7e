/*
 * Mutable holder pairing a String sn with an int id.
 */
package com.nornevel.component_shop.bean.event;

public class OrderAllDoCommentEvent {
    public String sn;
    public int id;
}
