/*
 * Holds the details of a single order as plain mutable state. Most values are strings: ids,
 * states, amounts such as freight and payamount, and contact and invoice text. Three time values
 * are typed Object, and there is one LogisticsInfoEntity and a list of ProDataEntity items. Every
 * member is a direct getter or setter with no checks, conversion or copying. Every String, Object
 * and reference field therefore stays null, and isTimeOut stays 0, until a caller sets it. The two
 * nested types are filled and read the same way, through their own setters and getters.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

public class OrderDetailBean {

    private String shopid;
    /**
     * The field is spelled Id with a capital, while its accessors are getId/setId. Code that binds
     * by field name sees Id; code that binds by bean property sees id.
     */
    private String Id;
    private String order_sn;
    private String pay_state;
    private String order_state;
    private String cs_statue;
    /**
     * freight and the next field, payamount, are kept as text. Any arithmetic on them needs a
     * parse first, and that parse fails on null or non-numeric text.
     */
    private String freight;
    private String payamount;
    private String address;
    private String mobile;
    private String message;
    private String servicetime;
    private String invoicetopic;
    private String invoicetype;
    private String order_time;
    private String user;
    private String name;
    /**
     * pay_time, delivery_time and auto_time are typed Object, so they accept any value. Readers
     * must check the runtime type before treating a value as text or a number. All three are null
     * until set.
     */
    private Object pay_time;
    private Object delivery_time;
    private Object auto_time;
    private String iscomment;
    private String branduser;
    private String brandtel;
    private String receiver;
    private String isinquiry;
    private String prounit;
    /**
     * This is the only primitive field of the order, so it reads 0 rather than null when it has
     * never been set.
     */
    private int isTimeOut;
    private String time;
    /**
     * Holds a single LogisticsInfoEntity, not a list. It stays null until setLogisticsInfo is
     * called, so callers of getLogisticsInfo must handle null.
     */
    private LogisticsInfoEntity logisticsInfo;
    /**
     * The item list for this order stays null, not empty, until setProData is called.
     */
    private List<ProDataEntity> proData;

    public String getProunit() {
        return prounit;
    }

    public void setProunit(String prounit) {
        this.prounit = prounit;
    }

    public String getIsinquiry() {
        return isinquiry;
    }

    public void setIsinquiry(String isinquiry) {
        this.isinquiry = isinquiry;
    }

    public String getBrandpic() {
        return brandpic;
    }

    public void setBrandpic(String brandpic) {
        this.brandpic = brandpic;
    }

    /**
     * This field is declared below its own accessors. Java fields are visible throughout the
     * class, so the position has no effect.
     */
    private String brandpic;

    public String getInvoicetopic() {
        return invoicetopic;
    }

    public void setInvoicetopic(String invoicetopic) {
        this.invoicetopic = invoicetopic;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setCs_statue(String cs_statue) {
        this.cs_statue = cs_statue;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setPayamount(String payamount) {
        this.payamount = payamount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public void setInvoicetype(String invoicetype) {
        this.invoicetype = invoicetype;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setDelivery_time(Object delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setAuto_time(Object auto_time) {
        this.auto_time = auto_time;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBranduser(String branduser) {
        this.branduser = branduser;
    }

    public void setBrandtel(String brandtel) {
        this.brandtel = brandtel;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLogisticsInfo(LogisticsInfoEntity logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setProData(List<ProDataEntity> proData) {
        this.proData = proData;
    }

    public String getShopid() {
        return shopid;
    }

    public String getId() {
        return Id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_state() {
        return pay_state;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getCs_statue() {
        return cs_statue;
    }

    public String getFreight() {
        return freight;
    }

    public String getPayamount() {
        return payamount;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessage() {
        return message;
    }

    public String getServicetime() {
        return servicetime;
    }

    public String getInvoicetype() {
        return invoicetype;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getUser() {
        return user;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public Object getDelivery_time() {
        return delivery_time;
    }

    public Object getAuto_time() {
        return auto_time;
    }

    public String getIscomment() {
        return iscomment;
    }

    public String getName() {
        return name;
    }

    public String getBranduser() {
        return branduser;
    }

    public String getBrandtel() {
        return brandtel;
    }

    public String getReceiver() {
        return receiver;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public String getTime() {
        return time;
    }

    public LogisticsInfoEntity getLogisticsInfo() {
        return logisticsInfo;
    }

    /**
     * Returns the stored list itself, so additions or removals made through it change this bean's
     * proData.
     */
    public List<ProDataEntity> getProData() {
        return proData;
    }

    /**
     * Holds one topic/date pair, both kept as unchanged strings and both null until set.
     */
    public static class LogisticsInfoEntity {

        private String topic;
        private String date;

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTopic() {
            return topic;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * This type is separate from OrderStatusBean.ProDataEntity despite the shared simple name.
     * Here gid and count are strings and there is no aid field, so the two types are not
     * interchangeable.
     */
    public static class ProDataEntity {

        private String gid;
        private String productname;
        private String attrname;
        /**
         * count and price are text here, so a line total needs both parsed. For example, count "2"
         * and price "3.50" give a parsed product of 7.00.
         */
        private String count;
        private String price;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * mobile and prounit are declared below their accessors; Java resolves them regardless of
         * position.
         */
        private String mobile;

        public String getProunit() {
            return prounit;
        }

        public void setProunit(String prounit) {
            this.prounit = prounit;
        }

        private String prounit;
        private String units;
        private String pic;

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setAttrname(String attrname) {
            this.attrname = attrname;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGid() {
            return gid;
        }

        public String getProductname() {
            return productname;
        }

        public String getAttrname() {
            return attrname;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getUnits() {
            return units;
        }

        public String getPic() {
            return pic;
        }
    }
}
