/*
 * Lenient integer parsing that never throws.
 */
package com.prinelio.base_code.utils;

/** Numbers typed or sent as text. */
public class NumberUtil {

    /** The whole number in text, -1 where there is none. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
