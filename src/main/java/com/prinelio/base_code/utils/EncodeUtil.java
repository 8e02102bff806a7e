/*
 * Wraps Android's Base64 with fixed flags.
 */
package com.prinelio.base_code.utils;

import android.util.Base64;

/** Text safe to put in a URL. */
public class EncodeUtil {

    /** The bytes in URL-safe Base64, on one line. */
    public static String encode(byte[] bytes) {
        // '-' and '_' replace '+' and '/', and '=' padding stays.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
