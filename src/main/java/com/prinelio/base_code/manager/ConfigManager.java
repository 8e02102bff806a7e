/*
 * Holds the Activity objects in registration order, so the last entry is the newest screen.
 */
package com.prinelio.base_code.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first. BaseActivity registers each one on create and removes it on
 * destroy; clear() closes them all so that the next screen starts a fresh stack.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes and forgets every open screen of that class. */
    public void removeActivity(Class<?> type) {
        // The loop walks a copy, so removing from the list inside it is allowed.
        for (Activity activity : new ArrayList<>(activities)) {
            // This is an exact class match, so subclasses of type stay open.
            if (activity.getClass() == type) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /** The newest open screen, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open screen. */
    public void clear() {
        // finish() only asks each screen to close; the copy keeps the loop apart from removals
        // their onDestroy makes.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // The list is emptied here rather than waiting for each onDestroy, so currentActivity() is
        // null at once.
        activities.clear();
    }

    /** Finishes every open screen and ends the process. */
    public void exitApp(Context context) {
        // context is unused; the process ends right after the finish requests are made.
        clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
