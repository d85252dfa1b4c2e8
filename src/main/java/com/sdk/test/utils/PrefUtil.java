/*
 * Saves strings and ints under the Key names in the application's private "sdk_device"
 * preferences, fetched through MainApplication.getInstance() on every call, so that instance must
 * exist before any save.
 */
package com.sdk.test.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvidor.home.staging.MainApplication;

/**
 * Remembers the last device logged in to, in the "sdk_device" preferences of the application.
 */
public class PrefUtil {
    private static final String PREF_NAME = "sdk_device";

    public static class Key {
        public static final String KEY_IP = "ip";
        public static final String KEY_PWD = "password";
        public static final String KEY_PORT = "port";
        public static final String KEY_NAME = "name";
        public static final String KEY_DEVICE_SN = "device_sn";
        public static final String KEY_LOGIN_TYPE = "login_type";
    }

    private static SharedPreferences prefs() {
        return MainApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // apply() returns at once and writes to disk in the background, so a value read straight
        // after saving is already in memory but may not yet be on disk.
        prefs().edit().putString(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
