/*
 * Formats today or yesterday as yyyy-MM-dd and steps a given day by one through a cleared
 * Calendar, whose add carries over month and year ends.
 */
package com.company.hongsheng.fxt.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers of the list and attendance screens. Dates as the server writes them
 * (yyyy-MM-dd); day steps take and give {year, month (0-based, as Calendar), day}.
 */
public class DateUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String getTodayDate() {
        return format(Calendar.getInstance());
    }

    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    public static int[] previousDay(int year, int month, int day) {
        return addDays(year, month, day, -1);
    }

    public static int[] nextDay(int year, int month, int day) {
        return addDays(year, month, day, 1);
    }

    private static int[] addDays(int year, int month, int day, int days) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time and every other field so that only the given date counts;
        // nextDay(y, 11, 31) gives {y + 1, 0, 1}.
        calendar.clear();
        calendar.set(year, month, day);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    private static String format(Calendar calendar) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and none is
        // shared here.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(calendar.getTime());
    }
}
