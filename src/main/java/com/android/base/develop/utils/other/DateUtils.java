package com.android.base.develop.utils.other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the date pickers and lists: their parts, moving them by days or months, and writing
 * them in a DateStyle.
 */
public class DateUtils {

    /** Date texts of the replies, tried in this order when a text isn't a time in ms. */
    private static final String[] READ_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss",
            "yyyy-MM-dd", "yyyyMMdd"};

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static int year(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /** 0 for January, as the date picker counts. */
    public static int month(Date date) {
        return calendar(date).get(Calendar.MONTH);
    }

    public static int dayOfMonth(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static Date addDays(Date date, int days) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date addMonths(Date date, int months) {
        Calendar c = calendar(date);
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    /** "" for a null date. */
    public static String formatDate(Date date, DateStyle style) {
        if (date == null || style == null) {
            return "";
        }
        return new SimpleDateFormat(style.getPattern(), Locale.ENGLISH).format(date);
    }

    public static String format(Date date, DateStyle style) {
        return formatDate(date, style);
    }

    /**
     * A date text of a reply (a time in ms, or a date written as READ_PATTERNS) in another style;
     * a text that can't be read is returned as it is.
     */
    public static String formatDate(String text, DateStyle style) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        String t = text.trim();
        if (t.matches("\\d{12,}") && t.length() != 14) {
            return formatDate(new Date(Long.parseLong(t)), style);
        }
        for (String pattern : READ_PATTERNS) {
            try {
                SimpleDateFormat reader = new SimpleDateFormat(pattern, Locale.ENGLISH);
                reader.setLenient(false);
                return formatDate(reader.parse(t), style);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return text;
    }
}
