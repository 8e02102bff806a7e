/*
 * Leveled logging front end. debug, error, info and warn each check their own enabled flag, derive
 * a tag from the calling stack frame, and either forward to an installed CustomLogger or write to
 * android.util.Log. When they write to Log themselves, they drop null messages and split messages
 * longer than 3200 characters into consecutive chunks under the same tag. The flags, tag prefix
 * and custom logger are public static fields, so setting them affects every later call.
 */
package com.prinelio.base_code.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    /**
     * Never assigned, so it keeps Java's default false; the flags below copy it once at class
     * initialization, so every level starts disabled and must be switched on on its own.
     */
    private static boolean defaultEnabled;
    public static boolean debugEnabled = defaultEnabled;
    public static boolean warnEnabled = defaultEnabled;
    public static boolean infoEnabled = defaultEnabled;
    public static boolean errorEnabled = defaultEnabled;
    public static boolean wtfEnabled = defaultEnabled;
    public static boolean verboseEnabled = defaultEnabled;
    public static String tagPrefix = "";
    public static CustomLogger customLogger;

    private static String buildTag(StackTraceElement element) {
        String className = element.getClassName();
        String tag = String.format("", new Object[]{className.substring(className.lastIndexOf("") + 1), element.getMethodName(), Integer.valueOf(element.getLineNumber())});
        return !TextUtils.isEmpty(tagPrefix)?tagPrefix + tag:tag;
    }

    public static StackTraceElement getCallerElement() {
        // The fixed index counts frames from the top of the current stack, so it lands on the
        // intended frame only when called directly from one of the level methods; any helper added
        // in between shifts which frame names the tag.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void debug(String message) {
        if (!debugEnabled)
            return;
        // The tag is built only after the enabled check, so a disabled level skips the stack walk.
        String tag = buildTag(getCallerElement());
        if(customLogger == null) {

            if(message != null) {
                // Chunks of 3200 characters: for 7000 characters it logs 0-3200 and 3200-6400,
                // then end 9600 passes the length and the 600-character rest 6400-7000 is logged.
                // For exactly 6400 the loop ends after two chunks, and the modulo check skips an
                // empty third.
                if (message.length() > 3200) {
                    int start = 0;

                    while(true) {
                        int end = start + 3200;
                        if (end > message.length()) {
                            if (message.length() % 3200 != 0) {
                                Log.d(tag, message.substring(start, message.length()));
                            }
                            break;
                        }

                        Log.d(tag, message.substring(start, end));
                        start = end;
                    }
                } else {
                    Log.d(tag, message);
                }
            }
        } else {

            // The custom logger receives the message even when it is null.
            customLogger.d(tag, message);

        }

    }

    public static void error(String message) {
        // Same flow as debug at error level; a disabled level does nothing, not even build the
        // tag.
        if(!errorEnabled) {

        } else {
            String tag = buildTag(getCallerElement());
            if(customLogger == null) {
                if(message == null) {
                    return;
                }

                if(message.length() > 3200) {
                    int start = 0;

                    while(true) {
                        int end = start + 3200;
                        if (end > message.length()) {
                            if (message.length() % 3200 != 0) {
                                Log.e(tag, message.substring(start, message.length()));
                            }
                            break;
                        }

                        Log.e(tag, message.substring(start, end));
                        start = end;
                    }
                } else {
                    Log.e(tag, message);
                }
            } else {
                customLogger.e(tag, message);
            }

        }
    }

    public static void info(String message) {
        // Info-level copy of the error flow.
        if(!infoEnabled) {

        } else {
            String tag = buildTag(getCallerElement());
            if(customLogger == null) {
                if(message == null) {
                    return;
                }

                if(message.length() > 3200) {
                    int start = 0;

                    while(true) {
                        int end = start + 3200;
                        if (end > message.length()) {
                            if (message.length() % 3200 != 0) {
                                Log.i(tag, message.substring(start, message.length()));
                            }
                            break;
                        }

                        Log.i(tag, message.substring(start, end));
                        start = end;
                    }
                } else {
                    Log.i(tag, message);
                }
            } else {
                customLogger.i(tag, message);
            }

        }
    }

    public static void warn(String message) {
        // Warn-level copy of the error flow.
        if(!warnEnabled) {

        } else {
            String tag = buildTag(getCallerElement());
            if(customLogger == null) {

                if(message == null) {
                    return;
                }

                if(message.length() > 3200) {
                    int start = 0;

                    while(true) {
                        int end = start + 3200;
                        if (end > message.length()) {
                            if (message.length() % 3200 != 0) {
                                Log.w(tag, message.substring(start, message.length()));
                            }
                            break;
                        }

                        Log.w(tag, message.substring(start, end));
                        start = end;
                    }
                } else {
                    Log.w(tag, message);
                }
            } else {

                customLogger.w(tag, message);

            }

        }
    }

    /**
     * Pluggable sink for log output; the level methods here call only the two-argument d, e, i and
     * w.
     */
    public interface CustomLogger {
        void d(String tag, String msg);

        void d(String tag, String msg, Throwable tr);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable tr);

        void i(String tag, String msg);

        void i(String tag, String msg, Throwable tr);

        void v(String tag, String msg);

        void v(String tag, String msg, Throwable tr);

        void w(String tag, String msg);

        void w(String tag, String msg, Throwable tr);

        void w(String tag, Throwable tr);

        void wtf(String tag, String msg);

        void wtf(String tag, String msg, Throwable tr);

        void wtf(String tag, Throwable tr);
    }
}
