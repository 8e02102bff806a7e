/*
 * Holds one item record. Ids, price, name, attribute and picture are strings; count and isFailure
 * are ints; and an optional PosCheck pairs a position with a boolean. Accessors store and return
 * values unchanged, so callers must parse price themselves and check posCheck for null.
 */
package com.nornevel.component_shop.bean;

public class ShopcartBean {

    private String Id;
    private String gid;
    private String aid;
    private String price;
    /**
     * count is an int while price is a String, so a total needs price parsed first. For example,
     * price "2.5" with count 4 gives 10.0.
     */
    private int count;
    private String goodsname;
    private String bid;
    private String attr;
    private String pic;
    private String prounit;
    /**
     * This int flag reads 0 until set.
     */
    private int isFailure;

    public PosCheck getPosCheck() {
        return posCheck;
    }

    public void setPosCheck(PosCheck posCheck) {
        this.posCheck = posCheck;
    }

    /**
     * This stays null until setPosCheck is called. getPosCheck returns the same PosCheck object,
     * so changing its pos or flag changes this item's values too.
     */
    private PosCheck posCheck;


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProunit() {
        return prounit;
    }

    public void setProunit(String prounit) {
        this.prounit = prounit;
    }


    public int getIsFailure() {
        return isFailure;
    }

    public void setIsFailure(int isFailure) {
        this.isFailure = isFailure;
    }


    public static class PosCheck {
        private int pos;

        /**
         * This is the only constructor, so Java supplies no implicit no-argument one. Every
         * PosCheck needs a position and a flag up front, though both can be changed later through
         * the setters.
         */
        public PosCheck(int pos, boolean check) {
            this.pos = pos;
            this.ischeck = check;
        }

        private boolean ischeck;

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
