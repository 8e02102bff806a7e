/*
 * Gson fills every field by name from the reply. The setters let code change the held user in
 * place, for every field but ispaypass, which only a new parse can change.
 */
package com.prinelio.base_code.bean;

/**
 * The logged-in user, as Login/login answers it.
 */
public class UserBean {
    /**
     * Absent numbers stay 0 and absent strings stay null, as Gson leaves them.
     */
    private int userid;
    private String phone;
    private String realname;
    private String userface;
    private String user;
    /**
     * isvip is kept as the server's int; nothing here turns it into a boolean.
     */
    private int isvip;
    /**
     * time is kept as the text the server sent, unparsed.
     */
    private String time;
    private String weixinname;
    private String aliname;
    private int ispaypass;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeixinname() {
        return weixinname;
    }

    public void setWeixinname(String weixinname) {
        this.weixinname = weixinname;
    }

    public String getAliname() {
        return aliname;
    }

    public void setAliname(String aliname) {
        this.aliname = aliname;
    }

    public int getIspaypass() {
        return ispaypass;
    }
}
