/*
 * Converts between millisecond timestamps and text, computes differences between time-of-day
 * strings, and formats relative post times. Each call builds a new SimpleDateFormat, and
 * formatting uses the device's default time zone. dateDiff and dateDiff2 parse HH:mm:ss strings
 * onto the same reference day, so their result is only meaningful within one day.
 * getDateTimeFromMillisecond then splits such a difference into hours, minutes and seconds.
 */
package com.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：时间戳（毫秒）与日期字符串的转换，秒杀倒计时的时间差
 */
public class DateUtil {
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_TIME = "HH:mm:ss";

    /*
     * 时间戳（毫秒）转 yyyy-MM-dd HH:mm:ss
     * */
    public static String stampToDate(long timeMillis) {
        return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).format(new Date(timeMillis));
    }

    /*
     * 时间戳字符串（毫秒）转 yyyy-MM-dd HH:mm:ss；不是数字时返回空字符串
     * */
    public static String stampToDate(String timeMillis) {
        if (timeMillis == null) {
            return "";
        }
        try {
            // Surrounding spaces are trimmed before parsing.
            return stampToDate(Long.parseLong(timeMillis.trim()));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /*
     * 时间戳（毫秒）转时分秒 HH:mm:ss
     * */
    public static String stampToDatesssss(long timeMillis) {
        return new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).format(new Date(timeMillis));
    }

    /*
     * 时间戳（毫秒）对应的小时（0-23）
     * */
    public static int stampToHourDate(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /*
     * 两个时分秒（HH:mm:ss）的差 endTime - startTime，单位毫秒，"24:00:00" 表示当天结束；格式不对时为 0
     * */
    public static long dateDiff2(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIME, Locale.CHINA);
        try {
            // Both strings are parsed onto the same reference day, so only their difference
            // matters. Lenient parsing turns 24:00:00 into the next midnight, so 24:00:00 minus
            // 23:00:00 gives 3600000. A negative result means the end time is earlier than the
            // start.
            return format.parse(endTime).getTime() - format.parse(startTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /*
     * 现在到今天某个时分秒（HH:mm:ss）的差，单位毫秒
     * */
    public static long dateDiff(String endTime) {
        // The current time is reduced to HH:mm:ss so that both sides parse onto the same reference
        // day.
        String now = new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).format(new Date());
        return dateDiff2(now, endTime);
    }

    /*
     * 毫秒数中的 1：小时 2：分钟（不含小时） 3：秒（不含分钟）
     * */
    public static long getDateTimeFromMillisecond(long millis, int type) {
        // Example: 3725000 ms is 3725 s, which gives 1 hour for type 1, 2 minutes for type 2 and 5
        // seconds for type 3.
        long totalSeconds = millis / 1000;
        switch (type) {
            case 1:
                return totalSeconds / 3600;
            case 2:
                return totalSeconds % 3600 / 60;
            case 3:
                return totalSeconds % 60;
            default:
                return 0;
        }
    }

    /*
     * 与某个时间戳同一天的某个整点的时间戳（毫秒）
     * */
    public static long getDailyStartTimeByHour(long timeMillis, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar is lenient by default, so an hour such as 24 rolls over into the next day.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /*
     * 两个时间戳（毫秒）是否是同一天
     * */
    public static boolean stampStepData(long timeMillis1, long timeMillis2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Compares the formatted dates in the default time zone rather than checking for a 24-hour
        // distance.
        return format.format(new Date(timeMillis1)).equals(format.format(new Date(timeMillis2)));
    }

    /*
     * 发布时间（yyyy-MM-dd HH:mm:ss）距现在：刚刚、x分钟前、x小时前、x天前，超过30天显示日期；格式不对时为空字符串
     * */
    public static String datenewDiff(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return "";
        }
        // A date in the future gives a negative diff, which falls into the "just now" branch.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            // Integer division truncates, so 119 seconds shows as 1 minute.
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
