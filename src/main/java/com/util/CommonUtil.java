/*
 * Converts dp to px, rounding to the nearest pixel, and reports the screen width in px; both use
 * the context's display metrics.
 */
package com.util;

import android.content.Context;

/**
 * 尺寸工具
 */
public class CommonUtil {
    /*
     * dp 转 px
     * */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the value: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /*
     * 屏幕宽度（px）
     * */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
