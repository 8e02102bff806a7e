/*
 * Getter-only; exists keeps Java's default 0 until filled, which reads the same as no account.
 */
package com.nornevel.component_mine.bean;

/**
 * The reply to a verification-code request; exists is 1 when the phone already has an account.
 */
public class CodeBean {
    private int exists;

    public int getExists() {
        return exists;
    }
}
