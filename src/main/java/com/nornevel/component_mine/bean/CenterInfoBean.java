/*
 * Plain data holder for a user's summary figures: several int counts, profile strings, an integral
 * value and three money figures. It has no logic. Every field is private and is read or written
 * only through its own getter and setter. Each field starts at the Java default (0, 0.0 or null)
 * until a setter runs.
 */
package com.nornevel.component_mine.bean;

public class CenterInfoBean {
    /**
     * Each count is an int that starts at 0, so an unset count cannot be told apart from a real
     * zero.
     */
    private int collCount;
    private int commentCount;
    private int historyCount;
    private int waitpayCount;
    private int goodsCount;
    private int couponCount;
    private String user;
    private String userface;
    private String tel;
    /**
     * amount is the only money figure held as a double. brokerageamount and frezeamount are
     * Strings, so they reach the screen exactly as stored, while amount is formatted by whatever
     * prints it. AmountActivity reads the same three keys, with the same types, from its extras.
     */
    private double amount;
    private String brokerageamount;
    private String adurl;
    /**
     * integral is an int like the counts, not one of the money figures, so it has no decimal part.
     */
    private int integral;
    private int shipCount;
    private String identity;
    private String frezeamount;

    public String getFrezeamount() {
        return frezeamount;
    }

    public void setFrezeamount(String frezeamount) {
        this.frezeamount = frezeamount;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getBrokerageamount() {
        return brokerageamount;
    }

    public void setBrokerageamount(String brokerageamount) {
        this.brokerageamount = brokerageamount;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public int getCollCount() {
        return collCount;
    }

    public void setCollCount(int collCount) {
        this.collCount = collCount;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public int getWaitpayCount() {
        return waitpayCount;
    }

    public void setWaitpayCount(int waitpayCount) {
        this.waitpayCount = waitpayCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getShipCount() {
        return shipCount;
    }

    public void setShipCount(int shipCount) {
        this.shipCount = shipCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
