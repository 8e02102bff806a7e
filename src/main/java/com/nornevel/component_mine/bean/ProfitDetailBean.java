/*
 * All four values are strings as sent, so neither amount is numeric here, and nothing in this
 * class links what was spent to what it brought.
 */
package com.nornevel.component_mine.bean;

/** User/profitDetail: one earning: from whom, what they spent, what it brought and when. */
public class ProfitDetailBean {
    private String user;
    private String consume;
    private String price;
    private String date;

    public String getUser() {
        return user;
    }

    public String getConsume() {
        return consume;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }
}
