/*
 * Holds three strings, Id, topic and icons, through plain getters and setters with no checks. It
 * implements Serializable, so instances can go through Java object serialization.
 */
package com.nornevel.component_shop.bean;

import java.io.Serializable;

public class CTagBean implements Serializable {

    private String Id;
    private String topic;
    private String icons;

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getId() {
        return Id;
    }

    public String getTopic() {
        return topic;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }
}
