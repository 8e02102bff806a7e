package com.prinelio.base_code.bean.event;

/** A charity payment (flag 600) went through. */
public class PayXingShan {
}
