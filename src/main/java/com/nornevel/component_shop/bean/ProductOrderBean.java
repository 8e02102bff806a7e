/*
 * Holds one delivery address, a cart id, the item rows, and postage and total as text.
 * AddressEntity is the only part with setters, so an address can be written into it after loading
 * while the item rows stay read-only.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/** Order/placeOrder: the address the order goes to, its items, postage and total. */
public class ProductOrderBean {
    private AddressEntity address;
    private String cartid;
    private List<OrderListEntity> orderList;
    /**
     * postAge and allprice are text, so any sum with item prices needs parsing first.
     */
    private String postAge;
    private String allprice;

    public AddressEntity getAddress() {
        return address;
    }

    public String getCartid() {
        return cartid;
    }

    public List<OrderListEntity> getOrderList() {
        return orderList;
    }

    public String getPostAge() {
        return postAge;
    }

    public String getAllprice() {
        return allprice;
    }

    /** The delivery address. */
    public static class AddressEntity {
        /**
         * id is an int that reads 0 when never set; user, sname, rname, pname, cname, address and
         * phone read null.
         */
        private int id;
        private String user;
        private String sname;
        private String rname;
        private String pname;
        private String cname;
        private String address;
        private String phone;

        public int getId() {
            return id;
        }

        /**
         * The setters overwrite the address in place, which changes what getAddress returns for
         * every holder of this bean.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /** An item of the order. */
    public static class OrderListEntity {
        private String pic;
        private String goodsname;
        private String attr;
        /**
         * count is an int while price is text, so a line total needs the price parsed before
         * multiplying.
         */
        private int count;
        private String price;
        private String units;

        public String getPic() {
            return pic;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getAttr() {
            return attr;
        }

        public int getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getUnits() {
            return units;
        }
    }
}
