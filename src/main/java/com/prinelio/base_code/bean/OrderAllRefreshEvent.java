package com.prinelio.base_code.bean;

/** An order changed: the order lists load again. */
public class OrderAllRefreshEvent {
}
