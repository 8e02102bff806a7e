/*
 * Event that carries a name string and an int type, both set by the constructor and changeable
 * later through setters.
 */
package com.nornevel.component_mine.bean.event;

public class NameEventBean {
    private String Name;
    private int type;

    public NameEventBean(String name, int type) {
        Name = name;
        this.type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
}
