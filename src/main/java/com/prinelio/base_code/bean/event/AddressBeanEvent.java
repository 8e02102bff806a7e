/*
 * A mutable holder for one address's parts, set field by field by the sender and read by whoever
 * receives the event. Every field is a string, so id and phone are never parsed here.
 */
package com.prinelio.base_code.bean.event;

/** The address chosen for the order; an empty one (no phone) clears it. */
public class AddressBeanEvent {
    private String id;
    private String user;
    private String phone;
    /**
     * sname has a getter but no setter, so an object made with new keeps it null.
     */
    private String sname;
    private String pname;
    private String cname;
    private String rname;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSname() {
        return sname;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
