/*
 * Carries everything the product page shows: plain fields, a picture list, comment rows, related
 * items, option groups and a price table keyed by chosen options. AttrBean groups hold
 * AttrListBean options whose ischecked flag is the only value changed after loading, and the ids
 * of the chosen options together select an AttrPriceBean row through its key_id.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/** Product/Item: a product with its pictures, comments, related products, attributes and per-combination prices. */
public class ProductDeatilBean {
    /**
     * The id is a String here, while ProListBean and GoGoodDeatilEvent carry an int, so passing
     * ids between them needs a conversion.
     */
    private String id;
    private String productname;
    private String intro;
    /**
     * Price and stock are text, and so are the per-combination values in attrPrice.
     */
    private String webprice;
    private String prounit;
    private String stock;
    private String postagetips;
    /**
     * The int fields read 0 when the reply leaves them out.
     */
    private int score;
    /**
     * Held as an int flag rather than a boolean, so callers compare it with a number.
     */
    private int isCollect;
    private String cartCount;
    private String uri;
    /**
     * Each list reads null when absent, so iterate only after a null check.
     */
    private List<String> anglepic;
    private List<CommentBean> comment;
    private List<HistoryBean> history;
    private List<AttrBean> attr;
    private List<AttrPriceBean> attrPrice;

    public String getId() {
        return id;
    }

    public String getProductname() {
        return productname;
    }

    public String getIntro() {
        return intro;
    }

    public String getWebprice() {
        return webprice;
    }

    public String getProunit() {
        return prounit;
    }

    public String getStock() {
        return stock;
    }

    public String getPostagetips() {
        return postagetips;
    }

    public int getScore() {
        return score;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getCartCount() {
        return cartCount;
    }

    public String getUri() {
        return uri;
    }

    public List<String> getAnglepic() {
        return anglepic;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public List<AttrPriceBean> getAttrPrice() {
        return attrPrice;
    }

    /** A comment shown on the page. */
    public static class CommentBean {
        private String userface;
        private String name;
        private String date;
        private String content;

        public String getUserface() {
            return userface;
        }

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }

    /** A product to guess the user likes. */
    public static class HistoryBean {
        /**
         * Like the parent id, gid is a String.
         */
        private String gid;
        private String pic;
        private String productname;
        private String webprice;

        public String getGid() {
            return gid;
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

    /** An attribute group and its options. */
    public static class AttrBean {
        private String topic;
        private List<AttrListBean> attrList;

        public String getTopic() {
            return topic;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        /** An option: checked (1) is chosen. */
        public static class AttrListBean {
            private String id;
            private String topic;
            /**
             * An int flag, not a boolean: the class comment reads 1 as chosen, so any other value,
             * 0 included, counts as not chosen.
             */
            private int ischecked;

            public String getId() {
                return id;
            }

            public String getTopic() {
                return topic;
            }

            public int getIschecked() {
                return ischecked;
            }

            /**
             * This is the only setter in the product tree, so picking an option changes the option
             * object in place, and the list returned by getAttrList sees the change.
             */
            public void setIschecked(int ischecked) {
                this.ischecked = ischecked;
            }
        }
    }

    /** Price and stock of one combination: key_id is its option ids joined with "_". */
    public static class AttrPriceBean {
        /**
         * For example, two chosen options with ids 3 and 7 give a key such as 3_7, and a lookup
         * must build exactly the same joined text to match this field.
         */
        private String key_id;
        private String price;
        private String stock;

        public String getKey_id() {
            return key_id;
        }

        public String getPrice() {
            return price;
        }

        public String getStock() {
            return stock;
        }
    }
}
