/*
 * The number of checked items as an int, and their total as text that needs parsing before
 * arithmetic.
 */
package com.nornevel.component_shop.bean;

/** Cart/selectCart: how many items are checked and their total. */
public class SelectCartBean {
    private int count;
    private String price;

    public int getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }
}
