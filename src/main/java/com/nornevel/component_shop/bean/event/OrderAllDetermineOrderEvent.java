/*
 * Carries one int id from its constructor, in a public field.
 */
package com.nornevel.component_shop.bean.event;

public class OrderAllDetermineOrderEvent {
    public OrderAllDetermineOrderEvent(int id) {
        this.id = id;
    }

    public int id;

}
