// Stand-in for JShare (cn.jiguang.share, not served by any registry): its debug log.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {
    public static void dd(String tag, String message) {
        Log.d(tag, message);
    }
}
