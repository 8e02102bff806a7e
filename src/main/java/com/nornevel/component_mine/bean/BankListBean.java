/*
 * Getter-only; topic is the only value kept per bank and starts null.
 */
package com.nornevel.component_mine.bean;

/** User/bankList: one bank a card can be added for. */
public class BankListBean {
    private String topic;

    public String getTopic() {
        return topic;
    }
}
