/*
 * flag is set once and never changes; the constructor accepts any int.
 */
package com.prinelio.base_code.bean.event;

/** A release payment (flags 501 to 503) went through. */
public class PayFangshengEvent {
    public final int flag;

    public PayFangshengEvent(int flag) {
        this.flag = flag;
    }
}
