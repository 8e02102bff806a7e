/*
 * Keeps the login flag, the remembered account and password, and the remember choice in one
 * private SharedPreferences file, so they outlive the process. Each getter reads the file afresh
 * and falls back to false or an empty string when nothing was saved. Each setter writes one key
 * with apply, which takes effect in memory at once and reaches disk in the background. getUsername
 * and getSecret return the saved account and password unchanged.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What survives a restart: whether someone is logged in, the account and password the login
 * screen remembers (the splash logs in again with the same two), and the remember choice.
 */
public class TokenStore {
    private static final String FILE = "token_store";
    private static final String LOGGED_IN = "loggedIn";
    private static final String ACCOUNT = "account";
    private static final String PASSWORD = "password";
    private static final String REMEMBER = "rememberPassword";

    /**
     * Every call asks the context for the same named file, and the platform returns one shared
     * instance per name, so a read sees an earlier apply at once.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(LOGGED_IN, false);
    }

    public static void saveLoginState(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public static boolean isRememberPassword(Context context) {
        return prefs(context).getBoolean(REMEMBER, false);
    }

    public static void setRememberPassword(Context context, boolean remember) {
        prefs(context).edit().putBoolean(REMEMBER, remember).apply();
    }

    public static String getAccount(Context context) {
        // An empty string, not null, comes back before saveAccount has ever run.
        return prefs(context).getString(ACCOUNT, "");
    }

    public static void saveAccount(Context context, String account) {
        prefs(context).edit().putString(ACCOUNT, account).apply();
    }

    public static String getPassword(Context context) {
        return prefs(context).getString(PASSWORD, "");
    }

    public static void savePassword(Context context, String password) {
        prefs(context).edit().putString(PASSWORD, password).apply();
    }

    /** The account the splash logs in with: the one the login screen saved. */
    public static String getUsername(Context context) {
        return getAccount(context);
    }

    /** The password the splash logs in with: the one the login screen saved. */
    public static String getSecret(Context context) {
        return getPassword(context);
    }
}
