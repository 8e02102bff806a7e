/*
 * Pairs a count kept as a String with an int delcount, so only delcount reads 0 when unset.
 */
package com.nornevel.component_shop.bean;

public class ShopCountBean {

    private String count;
    private int delcount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getDelcount() {
        return delcount;
    }

    public void setDelcount(int delcount) {
        this.delcount = delcount;
    }
}
