/*
 * Read-only holder for the home tab's reply: four lists with getters and no setters, so each field
 * keeps Java's default null until the reply is mapped onto it, and callers should check before
 * iterating. The nested types give each list's element shape, and ProlistBean reuses the shop's
 * product fields and adds two strings.
 */
package com.nornevel.component_home.bean;

import com.nornevel.component_shop.bean.ProductBean;

import java.util.List;

/** Index/getMallData: the home tab's banner, four category tiles, notices and product rows. */
public class HomeDataBean {
    /**
     * Banner pictures in list order; each entry keeps only its picture value.
     */
    private List<BannerBean> banner;
    private List<CateBean> cate;
    /**
     * Notices for the ticker; each one carries a numeric id besides its text and page.
     */
    private List<NewListtBean> newslist;
    private List<ProlistBean> prolist;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CateBean> getCate() {
        return cate;
    }

    public List<NewListtBean> getNewslist() {
        return newslist;
    }

    public List<ProlistBean> getProlist() {
        return prolist;
    }

    public static class BannerBean {
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    /** A category tile: its icon, title and the web page it opens. */
    public static class CateBean {
        private String pic;
        private String topic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getTopic() {
            return topic;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A notice: its line in the ticker and the web page it opens. */
    public static class NewListtBean {
        private int id;
        private String topic;
        private String url;

        public int getId() {
            return id;
        }

        public String getTopic() {
            return topic;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A product row, with its intro and what sharing it earns. */
    public static class ProlistBean extends ProductBean.ProListBean {
        /**
         * Both values are strings kept as sent, so any amount in them is never computed on here.
         */
        private String intro;
        private String income;

        public String getIntro() {
            return intro;
        }

        public String getIncome() {
            return income;
        }
    }
}
