/*
 * Four lists for one page: banners of the shared BannerBean, top tags of CTagBean, and two section
 * lists of the same CtagListBean shape. Each section nests its own product lines, and every list
 * is getter-only and stays null until filled.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/** The online mall's page (Index/getMallData with userid). */
public class OnlineShoppingBean {
    private List<BannerBean> banner;
    private List<CTagBean> topctag;
    private List<CtagListBean> ctaglist;
    /**
     * Same element type as ctaglist, so one piece of code can show both section lists.
     */
    private List<CtagListBean> ctaglist2;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CTagBean> getTopctag() {
        return topctag;
    }

    public List<CtagListBean> getCtaglist() {
        return ctaglist;
    }

    public List<CtagListBean> getCtaglist2() {
        return ctaglist2;
    }

    /** A category section with its first products. */
    public static class CtagListBean {
        /**
         * Numeric section id; pic and topic describe the section itself, not its products.
         */
        private int id;
        private String pic;
        private String topic;
        private List<OnlineProductBean> product;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTopic() {
            return topic;
        }

        public List<OnlineProductBean> getProduct() {
            return product;
        }
    }

    /** A product line of a section. */
    public static class OnlineProductBean {
        private int id;
        private String productname;
        /**
         * The price stays a string as sent; id is the only numeric value of a line.
         */
        private String webprice;
        private String pic;

        public int getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }

        public String getWebprice() {
            return webprice;
        }

        public String getPic() {
            return pic;
        }
    }
}
