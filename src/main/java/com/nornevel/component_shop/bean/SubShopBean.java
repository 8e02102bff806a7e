/*
 * Both fields are Strings and read null when the reply omits them.
 */
package com.nornevel.component_shop.bean;

/** Order/sendOrder: the new order number and its total. */
public class SubShopBean {
    private String ordersn;
    private String price;

    public String getOrdersn() {
        return ordersn;
    }

    public String getPrice() {
        return price;
    }
}
