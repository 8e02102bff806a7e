/*
 * A single public field and no constructor, so the sender sets code after creating the event.
 */
package com.nornevel.component_mine.bean.event;

/** WeChat's answer to a bind request: the code the server trades for the account. */
public class WxBindEvent {
    public String code;
}
