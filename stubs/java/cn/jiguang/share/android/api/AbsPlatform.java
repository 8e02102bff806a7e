// Stand-in for JShare's AbsPlatform: hands out the context JShareInterface.init was given.
package cn.jiguang.share.android.api;

import android.content.Context;

public abstract class AbsPlatform {
    public static Context getApplicationContext() {
        return JShareInterface.context;
    }
}
