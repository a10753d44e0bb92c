/*
 * Sends error messages to Log.e only while isDebug is true, and a null message is logged as the
 * text "null".
 */
package com.util;

import android.util.Log;

/**
 * 日志工具，isDebug 为 false 时不输出
 */
public class MyLog {
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg == null ? "null" : msg);
        }
    }
}
