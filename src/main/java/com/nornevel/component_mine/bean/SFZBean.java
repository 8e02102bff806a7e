/*
 * Getter-only pair handed to RelnameView.setSFZString; num is a string, so no digit or trailing
 * letter is lost.
 */
package com.nornevel.component_mine.bean;

/** What an ID card says: the holder's name and number. */
public class SFZBean {
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
