/*
 * Lays the page out beneath the status bar and makes the bar transparent so the page shows through
 * it. The light-status-bar flag, which gives dark icons, is added only when darkIcons is set.
 */
package com.prinelio.base_code.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** The status bar over a full-screen page. */
public class StatusBarUtil {

    /** Lays the page under a transparent status bar, with dark icons when darkIcons is set. */
    public static void setStatusBar(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
