/*
 * Marker event with no fields; only its type is delivered.
 */
package com.nornevel.component_mine.bean.event;

public class ReFreshBankList {
    //用于刷新我的银行列表的 页面
    public ReFreshBankList(){

    }
}
