/*
 * Serializable with public fields only, so it can be put whole into an Intent extra; every value
 * but id is a string as sent.
 */
package com.nornevel.component_mine.bean;

import java.io.Serializable;

/** User/myBank: one of the user's bank cards; handed back to the withdrawal screen whole. */
public class MyBankBean implements Serializable {
    public int id;
    public String bank;
    public String realname;
    public String bankcard;
}
