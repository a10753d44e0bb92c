/*
 * Stores and reads typed values in the private preferences file "share_data". The runtime type of
 * the value, or of the default, picks the Editor or getter method. The Context overloads resolve
 * that file through sp() and hand off to the SharedPreferences overloads, so both paths share one
 * type mapping. Writes use apply(), so the in-memory value changes at once and the disk write
 * happens later without reporting failure.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类：按默认值/数据的类型存取（String、Integer、Boolean、Float、Long）
 * 保存用户信息，如 "token"、"token_r"、"userid"、"nickname"、"face" 等
 */
public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存数据，按数据的类型写入；null 保存为空字符串
     */
    public static void put(Context context, String key, Object object) {
        put(sp(context), key, object);
    }

    /**
     * 按数据的类型写入给定的 SharedPreferences（AppPreferences 也用它）
     */
    public static void put(SharedPreferences sp, String key, Object object) {
        // Each put opens its own Editor and applies only this one key.
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text, and null as an empty string. For
            // example, a Double 1.5 is saved as the String "1.5" and must later be read with a
            // String default.
            editor.putString(key, object == null ? "" : object.toString());
        }
        editor.apply();
    }

    /**
     * 取出数据，按默认值的类型读取；没有保存过时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(sp(context), key, defaultObject);
    }

    /**
     * 按默认值的类型从给定的 SharedPreferences 读取（AppPreferences 也用它）
     */
    public static Object get(SharedPreferences sp, String key, Object defaultObject) {
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            }
            // A null default, or one of a type not checked above, falls through to getString, with
            // the default turned into text by toString().
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            // 保存时的类型与默认值类型不同
            Object value = sp.getAll().get(key);
            // Example: 5 saved as an Integer and read with default 0L makes getLong throw, getAll
            // yields Integer 5, and 5L is returned. A saved Float 2.7 read with an Integer default
            // returns 2.
            if (value instanceof Number && defaultObject instanceof Number) {
                // 按默认值的类型返回
                Number number = (Number) value;
                if (defaultObject instanceof Integer) return number.intValue();
                if (defaultObject instanceof Long) return number.longValue();
                if (defaultObject instanceof Float) return number.floatValue();
            }
            // A non-numeric mismatch returns the stored object as it is. For example, a saved
            // String read with an Integer default comes back as a String, so the caller's cast can
            // fail.
            return value == null ? defaultObject : value;
        }
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * Every method uses this one file in MODE_PRIVATE, so keys from all callers share one
     * namespace.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
