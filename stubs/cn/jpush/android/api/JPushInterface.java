package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.security.SecureRandom;

/**
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served here). Nothing is pushed:
 * there is no push channel. The calls keep their state in the app's preferences: the registration
 * id given out by init, whether push is stopped or resumed, and the badge number.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static final String KEY_BADGE = "badge_number";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers this install once and keeps its registration id. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_REGISTRATION_ID, "").length() == 0) {
            // Unlike the SDK, which gets the id from the JPush server after init, this makes it at
            // once: 10 random bytes as 20 hex digits, cut to 19.
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            sp.edit().putString(KEY_REGISTRATION_ID, sb.substring(0, 19)).apply();
        }
    }

    /** The id given by init; empty while this install has not registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void setBadgeNumber(Context context, int num) {
        // The number is only stored, whereas the SDK also sets the launcher icon badge on phones
        // that support it.
        prefs(context).edit().putInt(KEY_BADGE, num).apply();
    }

    /** 1 when the app's notifications are on, 0 when they are off. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    /** Opens the system page of this app's notification settings. */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
