/*
 * One class serves both lists, so the same fields are read for favourites and for visits. The
 * server's fields have getters only, while the two transient fields are view state set from the
 * list.
 */
package com.nornevel.component_shop.bean;

/** A favourite (User/getProductCollection) or a visited product (User/getProductHistory). */
public class CollectionBean {
    private String id;
    private String gid;
    private String pic;
    private String goodsname;
    private String price;
    private String date;
    /** Shows the row's check box (edit mode); not from the server. */
    private transient boolean isvisibility;
    /**
     * Transient like isvisibility, so Java serialization skips it; it stays null until the list
     * sets it.
     */
    private transient PosCheck posCheck;

    public String getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getPic() {
        return pic;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public boolean isIsvisibility() {
        return isvisibility;
    }

    public void setIsvisibility(boolean isvisibility) {
        this.isvisibility = isvisibility;
    }

    public PosCheck getPosCheck() {
        return posCheck;
    }

    public void setPosCheck(PosCheck posCheck) {
        this.posCheck = posCheck;
    }

    /** A row's position and checked state, as in the cart. */
    public static class PosCheck extends ShopcartBean.PosCheck {
        /**
         * Adds nothing to the cart's version; it only keeps the type under CollectionBean's name.
         */
        public PosCheck(int pos, boolean check) {
            super(pos, check);
        }
    }
}
