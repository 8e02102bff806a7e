/*
 * Carries one int id from its constructor, in a public field.
 */
package com.nornevel.component_shop.bean.event;

public class OrderAllRefundEvent {
    public OrderAllRefundEvent(int id) {
        this.id = id;
    }

    public int id;

}
