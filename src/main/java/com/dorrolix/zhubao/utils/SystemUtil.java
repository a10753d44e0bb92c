/*
 * Converts dp to pixels with the display density, adding 0.5 before truncation to round: 10dp at
 * density 2.75 gives 27.5 + 0.5, so 28 rather than 27.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SystemUtil {
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
