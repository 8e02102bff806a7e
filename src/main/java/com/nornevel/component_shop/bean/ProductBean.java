/*
 * Wraps one page of product rows; each ProListBean gives an int id, a picture, a name and a price
 * kept as text.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/** A page of Product/getProduct. */
public class ProductBean {
    private List<ProListBean> proList;

    public List<ProListBean> getProList() {
        return proList;
    }

    /** A product of the page. */
    public static class ProListBean {
        private int id;
        private String pic;
        private String productname;
        /**
         * The price stays a String, so sums or comparisons need parsing first.
         */
        private String webprice;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getProductname() {
            return productname;
        }

        public String getWebprice() {
            return webprice;
        }
    }
}
