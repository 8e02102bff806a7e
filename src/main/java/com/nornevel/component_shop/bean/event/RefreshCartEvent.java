/*
 * An immutable event: the public final flag is set once, in the constructor.
 */
package com.nornevel.component_shop.bean.event;

/** The cart changed (an item was added). */
public class RefreshCartEvent {
    public final boolean refresh;

    public RefreshCartEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
