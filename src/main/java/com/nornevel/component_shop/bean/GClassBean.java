/*
 * Getter-only; id is an int that keeps Java's default 0 until filled.
 */
package com.nornevel.component_shop.bean;

/** A product category of Product/getCategory. */
public class GClassBean {
    private int id;
    private String topic;

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }
}
