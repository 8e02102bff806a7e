package com.nornevel.component_shop.bean;

/**
 * Only public fields, no accessors, and every field is null until assigned.
 */
public class OrderDetailsHeaderBean {

    public String status;//订单状态
    public String title;
    public String time;
    public String date;
    public String postDesc;
}
