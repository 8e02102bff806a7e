/*
 * Static helpers for blank-text checks, a single reused toast, dp-to-pixel conversion, clipboard
 * copy and keyboard hiding. Every helper that needs a context takes it from
 * BaseApplication.getAppContext().
 */
package com.prinelio.base_code.utils;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.prinelio.base_code.base.ui.BaseApplication;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CommonUtil {

    public static String loginInfoKey = "loginInfo";
    /**
     * One shared Toast, so a new message replaces the visible text instead of queuing another
     * toast.
     */
    private static Toast toast;

    public static boolean isBlank(String text) {
        if(text == null) {
            return true;
        } else {
            // Whitespace-only input such as "  " trims to empty and counts as blank.
            text = text.trim();
            return TextUtils.isEmpty(text);
        }
    }

    public static void showToast(String message) {
        if(toast == null) {
            // Toast.makeText needs a thread with a Looper, so this must be called from the main
            // thread.
            toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }

        toast.show();
    }

    public static int dpToPx(float dp) {
        Resources resources = BaseApplication.getAppContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int)(dp * metrics.density + 0.5F);
    }

    public static void copyToClipboard(String text) {

        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        showToast("复制成功文字成功");
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager)BaseApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while an input method is active; flag 0 sets no extra hide
        // conditions.
        if(inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }

}
