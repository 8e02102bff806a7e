package com.prinelio.base_code.bean.event;

/** A merit payment (flag 300) went through. */
public class PayGongdeEvent {
}
