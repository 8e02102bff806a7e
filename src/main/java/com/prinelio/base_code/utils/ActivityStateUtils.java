/*
 * Dialog counts live in a WeakHashMap keyed by the context, so an entry goes once its activity is
 * garbage-collected.
 */
package com.prinelio.base_code.utils;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/** The system bars' sizes, and how many dialogs are started over each activity. */
public class ActivityStateUtils {
    private static final Map<Context, Integer> STARTED_DIALOGS = new WeakHashMap<>();

    public static void onDialogStart(Context activity) {
        Integer count = STARTED_DIALOGS.get(activity);
        STARTED_DIALOGS.put(activity, count == null ? 1 : count + 1);
    }

    public static void onDialogStop(Context activity) {
        Integer count = STARTED_DIALOGS.get(activity);
        // Two starts and one stop leave 1, and the next stop removes the key; a stop with no entry
        // is harmless, so a missing key means zero.
        if (count == null || count <= 1) {
            STARTED_DIALOGS.remove(activity);
        } else {
            STARTED_DIALOGS.put(activity, count - 1);
        }
    }

    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the platform's resources; an id of 0 means not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
