// Stand-in for JShare (cn.jiguang.share), which no registry serves: the platforms it knows, and no
// sharing or sign-in service: every share and every authorisation ends in an error, as on a device
// without the platforms' apps.
package cn.jiguang.share.android.api;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class JShareInterface {
    static Context context;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        JShareInterface.context = context.getApplicationContext();
    }

    public static List<String> getPlatformList() {
        return Arrays.asList("Wechat", "WechatMoments", "WechatFavorite", "QQ", "QZone", "SinaWeibo", "SinaWeiboMessage");
    }

    public static boolean isSupportAuthorize(String platform) {
        return Arrays.asList("Wechat", "QQ", "SinaWeibo").contains(platform);
    }

    /** Nobody is ever authorised here. */
    public static boolean isAuthorize(String platform) {
        return false;
    }

    /**
     * Empty in this stub, so the listener is never called. JShare itself reports the removal to
     * it.
     */
    public static void removeAuthorize(String platform, AuthListener listener) {
    }

    public static void authorize(String platform, AuthListener listener) {
        if (listener != null) {
            listener.onError(new Platform(platform), Platform.ACTION_AUTHORIZING, 40009, new IllegalStateException("no " + platform + " app on this device"));
        }
    }

    public static void share(String platform, ShareParams params, PlatActionListener listener) {
        listener.onError(new Platform(platform), Platform.ACTION_SHARE, 40001, new IllegalStateException("no " + platform + " app on this device"));
    }
}
