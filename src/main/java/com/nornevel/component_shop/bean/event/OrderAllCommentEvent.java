/*
 * Carries one String ordersn from its constructor, in a public field.
 */
package com.nornevel.component_shop.bean.event;

public class OrderAllCommentEvent {
    public OrderAllCommentEvent(String ordersn) {
        this.ordersn = ordersn;
    }

    public String ordersn;

}
