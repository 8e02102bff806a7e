/*
 * Read-only fields with getters; implementing Serializable lets the whole object travel in an
 * Intent or Bundle as one extra.
 */
package com.nornevel.zmk.bean;

import java.io.Serializable;

/**
 * The reply to a WeChat login or bind: the WeChat profile and, once bound (isbind "1"), the user.
 */
public class WXLoginBean implements Serializable {
    /**
     * isbind is text, so compare it with "1" using equals rather than ==.
     */
    private String isbind;
    private String userface;
    private String phone;
    private String realname;
    /**
     * userid and isvip are ints and read 0 when the reply omits them; the String fields read null.
     */
    private int userid;
    /**
     * user is text while userid is an int; they are separate fields.
     */
    private String user;
    private int isvip;
    private String time;
    private String weixinname;
    private String aliname;
    private String sex;
    private String nickname;
    private String openid;
    private String unionid;

    public String getIsbind() {
        return isbind;
    }

    public String getUserface() {
        return userface;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getUserid() {
        return userid;
    }

    public String getUser() {
        return user;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getTime() {
        return time;
    }

    public String getWeixinname() {
        return weixinname;
    }

    public String getAliname() {
        return aliname;
    }

    public String getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
