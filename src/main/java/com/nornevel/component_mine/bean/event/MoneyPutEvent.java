/*
 * Marker event with no fields; AmountActivity finishes itself when one arrives.
 */
package com.nornevel.component_mine.bean.event;

/**
 * 告诉收益页面，我提交了提现申请了
 */
public class MoneyPutEvent {
    public MoneyPutEvent(){

    }
}
