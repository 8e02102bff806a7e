// Stand-in for JPush (cn.jpush), which no registry serves: keeps the push alias on the device, no push service.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String FILE = "jpush_stand_in";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * The sequence is ignored here; JPush returns it with the alias result.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }

}
