// Stand-in for JShare (cn.jiguang.share), which no registry serves: start-up only, no sharing service.
package cn.jiguang.share.android.api;

import android.content.Context;

public class JShareInterface {
    static Context context;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        JShareInterface.context = context.getApplicationContext();
    }
}
