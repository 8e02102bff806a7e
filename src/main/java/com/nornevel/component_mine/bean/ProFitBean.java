/*
 * One reply in two parts: the caller's own standing in myrank and myprofit, and a list of
 * RecordBean entries for the ranking page, each giving the same rank-and-profit pair for another
 * user.
 */
package com.nornevel.component_mine.bean;

import java.util.List;

/** User/profit: the user's place and total, and a page of the ranking. */
public class ProFitBean {
    /**
     * Rank is an int, but profit is a string shown as sent.
     */
    private int myrank;
    private String myprofit;
    private List<RecordBean> record;

    public int getMyrank() {
        return myrank;
    }

    public String getMyprofit() {
        return myprofit;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /** One place of the ranking. */
    public static class RecordBean {
        private String user;
        private int rank;
        private String profit;

        public String getUser() {
            return user;
        }

        public int getRank() {
            return rank;
        }

        public String getProfit() {
            return profit;
        }
    }
}
