/*
 * A plain holder for one value; code is null until the sender sets it.
 */
package com.prinelio.base_code.bean;

/** The code a WeChat sign-in hands back. */
public class WXLoginEvent {
    public String code;
}
