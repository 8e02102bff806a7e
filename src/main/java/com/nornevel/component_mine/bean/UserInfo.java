/*
 * Only sex is kept, and it stays at Java's default 0, unknown, until filled.
 */
package com.nornevel.component_mine.bean;

/** User/UserInfo: what the profile shows of the user; sex 0 unknown, 1 male, 2 female. */
public class UserInfo {
    private int sex;

    public int getSex() {
        return sex;
    }
}
