/*
 * An immutable event carrying one category id as an int.
 */
package com.nornevel.component_shop.bean.event;

/** Open the product list of this category. */
public class GoShopListEvent {
    public final int id;

    public GoShopListEvent(int id) {
        this.id = id;
    }
}
