package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for Tencent XG/TPNS push's XGPushConfig (com.tencent.tpns:tpns, not served here).
 * Nothing is pushed. The badge number it keeps lives in the app's preferences.
 */
public class XGPushConfig {

    static final String PREFS = "xg_push_standin";
    static final String KEY_BADGE = "huawei_badge_number";

    /** Sets the badge count back to 0. */
    public static void resetHuaweiBadgeNum(Context context) {
        // Unlike XG, no launcher badge is cleared here.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putInt(KEY_BADGE, 0).apply();
    }
}
