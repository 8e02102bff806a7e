/*
 * Getter-only row that pairs the member who ordered (face picture, number, phone) with the order
 * itself (picture, name, count, price, time). Only count is numeric, so goods_webprice and
 * order_time stay strings as sent and are never computed on here.
 */
package com.nornevel.component_mine.bean;

/** User/recOrder: one order placed by an invited member. */
public class OrderProBean {
    private String userface;
    private String pic;
    private String usernumber;
    private int count;
    private String productname;
    private String goods_webprice;
    private String phone;
    private String order_time;

    public String getUserface() {
        return userface;
    }

    public String getPic() {
        return pic;
    }

    public String getUsernumber() {
        return usernumber;
    }

    public int getCount() {
        return count;
    }

    public String getProductname() {
        return productname;
    }

    public String getGoods_webprice() {
        return goods_webprice;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrder_time() {
        return order_time;
    }
}
