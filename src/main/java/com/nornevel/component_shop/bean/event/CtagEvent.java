/*
 * Carries one int that the constructor sets and getCtag reads.
 */
package com.nornevel.component_shop.bean.event;

public class CtagEvent {

    int ctag;

    public int getCtag() {
        return ctag;
    }

    public CtagEvent(int ctag){
        this.ctag = ctag;
    }
}
