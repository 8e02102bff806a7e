/*
 * Holder whose constructor stores one int position in a public field.
 */
package com.nornevel.component_shop.bean.event;

public class GoodEvaEvent {
    public int position;
    public GoodEvaEvent(int position){
        this.position = position;
    }
}
