/*
 * Marker event with no fields, so a receiver can only react to its type.
 */
package com.nornevel.component_mine.bean.event;

/**
 *修改金额
 */
public class MoneyChage {
    public MoneyChage(){

    }
}
