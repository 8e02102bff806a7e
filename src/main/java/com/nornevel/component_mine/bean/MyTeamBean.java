/*
 * Holds a banner string, two groups of int counts and userList, a list of UserListBean entries.
 * The first group is under_count with its today and month forms, and the second is all_count with
 * its today and month forms. Both classes are plain getter and setter holders with no logic.
 * UserListBean is a static nested class, so it can be created without an outer MyTeamBean.
 */
package com.nornevel.component_mine.bean;

import java.util.List;

public class MyTeamBean {

    private String banner;
    private int under_count;
    private int today_under_count;
    /**
     * The field and its accessors are spelled month_undert_count, so anything that fills this
     * class by name must use that exact spelling.
     */
    private int month_undert_count;
    private int all_count;
    private int today_all_count;
    private int month_all_count;
    /**
     * userList stays null until setUserList runs, so code that walks it must not assume an empty
     * list.
     */
    private List<UserListBean> userList;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getUnder_count() {
        return under_count;
    }

    public void setUnder_count(int under_count) {
        this.under_count = under_count;
    }

    public int getToday_under_count() {
        return today_under_count;
    }

    public void setToday_under_count(int today_under_count) {
        this.today_under_count = today_under_count;
    }

    public int getMonth_undert_count() {
        return month_undert_count;
    }

    public void setMonth_undert_count(int month_undert_count) {
        this.month_undert_count = month_undert_count;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public int getToday_all_count() {
        return today_all_count;
    }

    public void setToday_all_count(int today_all_count) {
        this.today_all_count = today_all_count;
    }

    public int getMonth_all_count() {
        return month_all_count;
    }

    public void setMonth_all_count(int month_all_count) {
        this.month_all_count = month_all_count;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public static class UserListBean {
        /**
         * The field is a capitalised Id. getId and setId read and write it, and setId can assign
         * it without this. because its parameter is the lower-case id, which does not shadow it.
         */
        private int Id;
        private String phone;
        /**
         * reg_time is kept as a String, so no date parsing happens in this class.
         */
        private String reg_time;
        private String userface;
        private String usernumber;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getUserface() {
            return userface;
        }

        public void setUserface(String userface) {
            this.userface = userface;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getUsernumber() {
            return usernumber;
        }

        public void setUsernumber(String usernumber) {
            this.usernumber = usernumber;
        }
    }
}
