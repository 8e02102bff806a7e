/*
 * Event that pairs a message id, which is 0 until set, with a position. Both are package-private
 * fields with plain accessors.
 */
package com.nornevel.component_mine.bean.event;

public class MessageDelectEvent {
    //消息Id
    int messageid = 0;

    public int getMessageid() {
        return messageid;
    }

    public void setMessageid(int messageid) {
        this.messageid = messageid;
    }

    //消息名次
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
