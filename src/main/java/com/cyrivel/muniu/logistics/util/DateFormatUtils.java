package com.cyrivel.muniu.logistics.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them. A null date gives "".
 */
public class DateFormatUtils {

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Day and minute, e.g. "2024-05-01 10:00".
     */
    public static String format(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * Day and second, e.g. "2024-05-01 10:00:00".
     */
    public static String formatTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(Date date) {
        return format(date);
    }

    public static String formatDateTime(Calendar calendar) {
        return format(calendar == null ? null : calendar.getTime());
    }
}
