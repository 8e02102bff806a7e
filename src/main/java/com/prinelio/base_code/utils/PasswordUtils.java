/*
 * Hashes text with MessageDigest and renders the digest as hex.
 */
package com.prinelio.base_code.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Passwords leave the app as the 32-character lower-case hex MD5 of their UTF-8 bytes. */
public class PasswordUtils {
    public static String encrypt(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))) {
                // %02x on a byte prints its unsigned value, so -1 gives ff, and 16 bytes make 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
