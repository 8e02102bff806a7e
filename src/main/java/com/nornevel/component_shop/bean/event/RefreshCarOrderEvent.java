/*
 * Fieldless marker class; an instance carries only its type, no data.
 */
package com.nornevel.component_shop.bean.event;

public class RefreshCarOrderEvent {
}
