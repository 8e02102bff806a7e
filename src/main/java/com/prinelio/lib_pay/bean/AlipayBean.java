/*
 * Holds payInfo, which is filled from the reply, since nothing here sets it.
 */
package com.prinelio.lib_pay.bean;

/** The signed order string for Alipay's cashier. */
public class AlipayBean {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
