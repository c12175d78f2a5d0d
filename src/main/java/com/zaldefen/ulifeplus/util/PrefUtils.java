/*
 * Keeps settings in one private SharedPreferences file named ulifeplus, fetched from the
 * application object on each call. Typed get and put overloads read and write it, and the getX and
 * putX names forward to them. Each put applies its edit in memory at once and writes the file in
 * the background.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldefen.ulifeplus.UlifeplusApp;

/**
 * The app's stored settings, in one SharedPreferences file.
 */
public class PrefUtils {

    /**
     * Keys. Several screens name one stored value differently; those names share one key.
     */
    public static class PrefKey {
        public static final String USER_NAME = "USER_NAME";
        public static final String PASSWORD = "PASSWORD";
        public static final String LOGIN_TIME = "LOGIN_TIME";
        public static final String REMEMBER_PASSWORD = "REMEMBER_PASSWORD";
        public static final String CMS_ADDRESS = "CMS_ADDRESS";
        public static final String APK_MD5 = "APK_MD5";
        public static final String DOWNLOAD_ID = "DOWNLOAD_ID";
        public static final String GUIDE_VERSION_CODE = "GUIDE_VERSION_CODE";
        /** The account stored at sign-up, read back as the login name. */
        public static final String ACCOUNT_INFO = USER_NAME;
        /**
         * Aliases hold the same string, so writing SIGN_UP_TIME overwrites LOGIN_TIME, and
         * removing one removes every name of it.
         */
        public static final String SIGN_UP_TIME = LOGIN_TIME;
        public static final String AUTO_LOGIN = REMEMBER_PASSWORD;
        public static final String userId = USER_NAME;
        public static final String password = PASSWORD;
        public static final String lastLoginTime = LOGIN_TIME;
        public static final String autoLoginEnabled = REMEMBER_PASSWORD;
        /**
         * Among the lower-case names, region alone has its own stored value rather than sharing a
         * key.
         */
        public static final String region = "region";
        public static final String versionCode = GUIDE_VERSION_CODE;
    }

    private static SharedPreferences prefs() {
        return UlifeplusApp.app.getSharedPreferences("ulifeplus", Context.MODE_PRIVATE);
    }

    /**
     * A key stored with another type makes this read throw ClassCastException, so each key must
     * keep one type.
     */
    public static String get(String key, String def) {
        return prefs().getString(key, def);
    }

    /**
     * The overload is chosen by the default's type: get(key, false) reads a boolean, get(key, "x")
     * a string.
     */
    public static boolean get(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    /**
     * apply returns before the file is written, yet a read right after already sees the new value.
     */
    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
