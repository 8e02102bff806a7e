// Stand-in for the JPush demo's alias helper: sets and clears the push alias through JPushInterface.
package com.example.jpushdemo;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushAliasHelper {
    private static int sequence;

    public void setAlias(String alias, Context context) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    public void deleteAlias(Context context) {
        JPushInterface.deleteAlias(context, ++sequence);
    }

    public void clearAlias(Context context) {
        deleteAlias(context);
    }
}
