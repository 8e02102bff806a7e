/*
 * Holds a product's comment summary as three counters plus a list of comment rows of type
 * CommentListBean; every field is read through getters only.
 */
package com.nornevel.component_shop.bean;

import java.util.List;

/** Product/proComment: the counts by kind and a page of comments. */
public class ProCommentBean {
    /**
     * The counters are ints, so a count that was never filled reads 0 rather than null.
     */
    private int praiseCount;
    private int commonlyCount;
    private int badCount;
    /**
     * Stays null until filled, so callers must handle null as well as an empty list.
     */
    private List<CommentListBean> commentList;

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommonlyCount() {
        return commonlyCount;
    }

    public int getBadCount() {
        return badCount;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /** One comment. */
    public static class CommentListBean {
        private String userface;
        private String user;
        private String date;
        private String content;

        public String getUserface() {
            return userface;
        }

        public String getUser() {
            return user;
        }

        public String getDate() {
            return date;
        }

        public String getContent() {
            return content;
        }
    }
}
