/*
 * Public fields read directly, as AccountBoundCallback does with ali_name and weixinname.
 */
package com.nornevel.component_mine.bean;

/** User/UserInfo: the Alipay and WeChat accounts bound for withdrawals, blank when none. */
public class RelnameBean {
    public String ali_userid;
    public String ali_name;
    public String weixinname;
}
