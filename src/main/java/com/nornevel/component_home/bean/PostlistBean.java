/*
 * Getter-only post record; every value, date included, stays a string as sent. cover holds the
 * post's picture names and may be empty or null, since nothing here fills it.
 */
package com.nornevel.component_home.bean;

import java.util.ArrayList;

/** A post of News/getNewsList: its author and avatar, text, pictures (file names) and web page. */
public class PostlistBean {
    private String author;
    private String pic;
    private String topic;
    private String intro;
    private String date;
    private String url;
    private ArrayList<String> cover;

    public String getAuthor() {
        return author;
    }

    public String getPic() {
        return pic;
    }

    public String getTopic() {
        return topic;
    }

    public String getIntro() {
        return intro;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getCover() {
        return cover;
    }
}
