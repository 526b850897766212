/*
 * Static helpers that make a random id without dashes, format the current date and time as
 * strings, and turn a "yyyy-MM-dd" date string into a Chinese weekday name.
 */
package com.brabevel.yychildphotos.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    /** Records store their date in this form, and dateToWeek reads it back. */
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String createID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getDate() {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static String dateToWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            // A date that fails to parse yields an empty string instead of an exception.
            return "";
        }
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
