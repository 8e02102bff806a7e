package com.nornevel.component_mine.bean;

/** The reply to a pay-password change; the screens read nothing of it. */
public class AccountBean {
}
