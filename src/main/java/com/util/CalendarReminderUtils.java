/*
 * Adds reminder events to the device calendar through the CalendarContract provider.
 * addCalendarEvent first gets a calendar id from checkAndAddCalendarAccount, which reuses the
 * first calendar found or creates a local one. It then inserts an event row and a reminder row
 * linked to the event's id. When an insert is rejected or the calendar permission is missing, each
 * step returns false or -1 instead of throwing.
 */
package com.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 系统日历提醒（秒杀提醒等），需要日历读写权限
 */
public class CalendarReminderUtils {
    private static final String CALENDARS_NAME = "miaosha";
    private static final String CALENDARS_ACCOUNT_NAME = "miaosha@local";
    private static final String CALENDARS_DISPLAY_NAME = "秒杀提醒";

    /*
     * 在系统日历中添加事件：reminderTime 开始（毫秒，持续10分钟），提前 previousDate 天提醒（0 为开始时提醒）
     * 成功返回 true
     * */
    public static boolean addCalendarEvent(Context context, String title, String description, long reminderTime, int previousDate) {
        if (context == null) {
            return false;
        }
        // A negative id means no calendar could be found or created, for example when permission
        // is denied.
        long calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return false;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.DTSTART, reminderTime);
            // Event length is fixed at 10 minutes: 10 * 60 * 1000 = 600000 ms after the start.
            event.put(CalendarContract.Events.DTEND, reminderTime + 10 * 60 * 1000);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone for timed events, so the device default is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (newEvent == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new row id is parsed from the returned URI, and it links the reminder to the
            // event.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
            // Days are converted to minutes before the start: 1 day gives 1440, and 0 gives an
            // alert at the start time.
            reminder.put(CalendarContract.Reminders.MINUTES, previousDate * 24 * 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // If the event was inserted but the reminder was not, the result is false and the
            // event stays in the calendar without an alert.
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (SecurityException e) {
            MyLog.e("CalendarReminderUtils", "没有日历权限: " + e);
            return false;
        }
    }

    /*
     * 已有日历账户时用第一个，否则新建本地账户；失败返回 -1
     * */
    private static long checkAndAddCalendarAccount(Context context) {
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    /**
     * Takes the first row of the calendars table without filtering by account, so any existing
     * calendar is used, not necessarily the one created below. Try-with-resources closes the
     * cursor.
     */
    private static long checkCalendarAccount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException e) {
            MyLog.e("CalendarReminderUtils", "没有日历权限: " + e);
        }
        return -1;
    }

    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFFFF4444);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Inserting a calendar requires acting as a sync adapter. The URI therefore carries the
        // sync-adapter flag along with the account name and type that the row must match.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, value);
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (SecurityException e) {
            MyLog.e("CalendarReminderUtils", "没有日历权限: " + e);
            return -1;
        }
    }
}
