/*
 * Getter-only withdrawal row. All four values are strings kept as sent, so price is not a number
 * here, and type and status have no fixed set of values in this class.
 */
package com.nornevel.component_mine.bean;

/** User/cashback: one withdrawal: when, how much, where to and its state. */
public class IntegralBean {
    private String date;
    private String price;
    private String type;
    private String status;

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
