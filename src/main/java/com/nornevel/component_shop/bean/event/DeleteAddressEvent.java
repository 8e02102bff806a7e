/*
 * Holder with a single public int position and no behavior.
 */
package com.nornevel.component_shop.bean.event;

public class DeleteAddressEvent {
    public int position;
}
