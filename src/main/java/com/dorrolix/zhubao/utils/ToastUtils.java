/*
 * Shows short toasts one at a time, cancelling the one kept in a static field before showing the
 * new message.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类：同一时间只显示一个Toast，新消息替换旧消息
 */
public class ToastUtils {
    private static Toast toast;

    public static void showInfo(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The toast is built from the application context, so the static field never holds an
        // Activity. A null context is ignored without any message.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
