/*
 * A single cart id as text; it reads null when the reply omits it.
 */
package com.nornevel.component_shop.bean;

/** User/buyAgain: the cart rows the order was put back into. */
public class RePaySn {
    private String cartid;

    public String getCartid() {
        return cartid;
    }
}
