/*
 * Immutable: name is final and set once, so every receiver sees the same new number.
 */
package com.nornevel.component_mine.bean.event;

/** The user's phone changed to name. */
public class PhoneEventBean {
    public final String name;

    public PhoneEventBean(String name) {
        this.name = name;
    }
}
