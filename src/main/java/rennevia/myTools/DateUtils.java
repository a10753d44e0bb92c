/*
 * Converts between "yyyy-MM-dd HH:mm:ss" strings and Unix timestamps, creating a new
 * SimpleDateFormat on each call that uses the device's default time zone.
 */
package rennevia.myTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串与时间戳（秒）的转换
 */
public class DateUtils {
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /*
     * 日期字符串（yyyy-MM-dd HH:mm:ss）转时间戳（秒）字符串；格式不对时为空字符串
     * */
    public static String switch_timestamp(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            // parse reads from the start of the text and ignores anything left after a full match,
            // so only text that fails at the start reaches the empty-string branch.
            Date date = new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(dateTime);
            // Dividing milliseconds by 1000 truncates to whole seconds; for example "1970-01-01
            // 08:00:00" on a UTC+8 device gives "0".
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /*
     * 时间戳（秒）字符串按给定格式显示，例如 "HH:mm"
     * */
    public static String stamp_to_time1(String seconds, String pattern) {
        // seconds must be numeric text: null throws NullPointerException and non-numeric text
        // throws NumberFormatException, unlike switch_timestamp, which returns an empty string.
        long time = Long.parseLong(seconds.trim()) * 1000;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /*
     * 时间戳（毫秒）转 yyyy-MM-dd HH:mm:ss
     * */
    public static String getDate2String(long timeMillis) {
        return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).format(new Date(timeMillis));
    }
}
