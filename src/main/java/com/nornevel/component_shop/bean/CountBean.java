/*
 * Wraps one int Count, which reads 0 until set, behind a getter and setter.
 */
package com.nornevel.component_shop.bean;

public class CountBean {


    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
