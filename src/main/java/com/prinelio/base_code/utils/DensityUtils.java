/*
 * Converts dp lengths to whole pixels.
 */
package com.prinelio.base_code.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(float dp, Context context) {
        // Adding 0.5 rounds the result: 10dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
