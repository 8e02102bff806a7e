/*
 * Holds an order's status. shopid, Id and the state fields are ints, order_sn, freight and
 * payamount stay strings, and there is a list of ProDataEntity items. Every member is a direct
 * getter or setter. An int field that was never set therefore reads 0 and cannot be told apart
 * from an explicit 0. The nested ProDataEntity is a separate type from
 * OrderDetailBean.ProDataEntity and uses ints for gid, count and aid.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

public class OrderStatusBean {

    /**
     * Unlike in OrderDetailBean, shopid, Id and the three state fields are ints here. Their values
     * must be whole numbers, and a missing one reads 0.
     */
    private int shopid;
    private int Id;
    private String order_sn;
    private int pay_state;
    private int order_state;
    private int cs_statue;
    private String freight;
    private String payamount;
    private int isTimeOut;
    /**
     * This reads 0 until set, which is not the value named in the trailing comment. An unset value
     * and an explicit 0 look the same.
     */
    private int iscomment;//1已评论

    public int getOrdermystate() {
        return ordermystate;
    }

    public void setOrdermystate(int ordermystate) {
        this.ordermystate = ordermystate;
    }

    /**
     * This field is declared below its accessors. Before any set it reads 0, the first state
     * listed in its comment, so an unset value cannot be told apart from that state.
     */
    private int ordermystate;//意向金订单状态0-未付款 1-已付款 2-关闭

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getCs_statue() {
        return cs_statue;
    }

    public void setCs_statue(int cs_statue) {
        this.cs_statue = cs_statue;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getPayamount() {
        return payamount;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public List<ProDataEntity> getProData() {
        return proData;
    }

    public void setProData(List<ProDataEntity> proData) {
        this.proData = proData;
    }

    private List<ProDataEntity> proData;

    /**
     * This shares its simple name with OrderDetailBean.ProDataEntity but is a separate type. Here
     * gid, count and aid are ints, and there are no units or mobile fields.
     */
    public static class ProDataEntity {

        private int gid;
        private String productname;
        private String attrname;
        private int count;
        private String price;
        private int aid;
        private String prounit;
        private String pic;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getAttrname() {
            return attrname;
        }

        public void setAttrname(String attrname) {
            this.attrname = attrname;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public String getProunit() {
            return prounit;
        }

        public void setProunit(String prounit) {
            this.prounit = prounit;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
