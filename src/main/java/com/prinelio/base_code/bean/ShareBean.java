/*
 * A read-only holder that Gson fills through its private fields; nothing here builds or changes a
 * share.
 */
package com.prinelio.base_code.bean;

/** What sharing the app shares: its page, title, description and logo. */
public class ShareBean {
    private String url;
    private String topic;
    private String desc;
    private String logo;

    public String getUrl() {
        return url;
    }

    public String getTopic() {
        return topic;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }
}
