package com.tencent.android.tpush;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Stand-in for Tencent XG/TPNS push's XGPushManager (com.tencent.tpns:tpns, not served here).
 * Nothing is pushed.
 */
public class XGPushManager {

    /** Whether the app's notifications are switched on in the system settings. */
    public static boolean isNotificationOpened(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
