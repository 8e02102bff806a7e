// Stand-in for GlideImageView's DisplayUtil (com.sunfusheng.glideimageview, not served by any registry).
package com.sunfusheng.glideimageview.util;

import android.content.Context;

public class DisplayUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
