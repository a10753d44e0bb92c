/*
 * Stores and reads string values in one private SharedPreferences file. setParam writes
 * asynchronously with apply, and getParam returns defaultValue for a key that was never set.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 直播间等页面的临时参数
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_date";

    public static void setParam(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getParam(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }
}
