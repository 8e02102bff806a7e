package com.nornevel.component_shop.bean.event;

/** A product option was chosen or cleared. */
public class AttrEvent {
}
