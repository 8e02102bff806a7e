/*
 * isauth keeps Java's default 0 until filled, which counts as none. realname, idcard and idcardpic
 * give back what was sent, the last as a list of photo names.
 */
package com.nornevel.component_mine.bean;

import java.util.ArrayList;

/** User/authInfo: the real-name check's state (isauth 1 passed, 2 pending, else none) and what was sent. */
public class RelnameAuthBean {
    private int isauth;
    private String realname;
    private String idcard;
    private ArrayList<String> idcardpic;

    public int getIsauth() {
        return isauth;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public ArrayList<String> getIdcardpic() {
        return idcardpic;
    }
}
