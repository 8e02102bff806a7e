/*
 * pic, topic, device and date are all strings kept as sent, and nothing here parses the date or
 * checks for null.
 */
package com.nornevel.component_mine.bean;

/** User/myMachine: one device bound to the user. */
public class MyMachineBean {
    private String pic;
    private String topic;
    private String device;
    private String date;

    public String getPic() {
        return pic;
    }

    public String getTopic() {
        return topic;
    }

    public String getDevice() {
        return device;
    }

    public String getDate() {
        return date;
    }
}
