/*
 * Carries a single public, mutable Id string with no accessors or checks.
 */
package com.nornevel.component_shop.bean;

public class AddAddressBean {
    public String Id;
}
