/*
 * Holds one int flag, isCollect, which reads 0 until a setter call.
 */
package com.nornevel.component_shop.bean;

public class CollectBean{
    private int isCollect;
    
    public int getIsCollect() {
        return isCollect;
    }
    
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
