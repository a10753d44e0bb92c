/*
 * Stores and reads app-wide settings in the private app_preferences file. Both methods open the
 * same file on every call and pass the key and value unchanged to SPUtils.
 */
package com.util;

import android.content.Context;

import com.dorrolix.zhubao.utils.SPUtils;

/**
 * 应用设置参数（客服图标、悬浮窗权限、首次打开等），按默认值/数据的类型存取
 */
public class AppPreferences {
    private static final String FILE_NAME = "app_preferences";

    /**
     * 保存参数
     */
    public static void setParam(Context context, String key, Object object) {
        SPUtils.put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    /**
     * 读取参数，没有保存过时返回默认值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return SPUtils.get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }
}
