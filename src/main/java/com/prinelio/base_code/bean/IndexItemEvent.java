/*
 * A one-field message; the sender sets index before posting it.
 */
package com.prinelio.base_code.bean;

/** Asks the main screen to show the tab at index. */
public class IndexItemEvent {
    public int index;
}
