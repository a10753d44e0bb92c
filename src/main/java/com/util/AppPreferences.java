package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置参数（客服图标、悬浮窗权限、首次打开等），按默认值/数据的类型存取
 */
public class AppPreferences {
    private static final String FILE_NAME = "app_preferences";

    /**
     * 保存参数
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? "" : object.toString());
        }
        editor.apply();
    }

    /**
     * 读取参数，没有保存过时返回默认值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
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
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            Object value = sp.getAll().get(key);
            if (value instanceof Number && defaultObject instanceof Number) {
                // 按默认值的类型返回
                Number number = (Number) value;
                if (defaultObject instanceof Integer) return number.intValue();
                if (defaultObject instanceof Long) return number.longValue();
                if (defaultObject instanceof Float) return number.floatValue();
            }
            return value == null ? defaultObject : value;
        }
    }
}
