/*
 * An immutable event carrying one product id as an int.
 */
package com.nornevel.component_shop.bean.event;

/** Open the product with this id. */
public class GoGoodDeatilEvent {
    public final int id;

    public GoGoodDeatilEvent(int id) {
        this.id = id;
    }
}
