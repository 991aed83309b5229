/*
 * Checks the day-stepping helpers on year, month and leap-year boundaries, and checks that the
 * yesterday and today strings are one day apart.
 */
package com.company.hongsheng.fxt.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtilsTest {

    @Test
    public void dayStepsCrossMonthAndYearEnds() {
        // months are 0-based, as the attendance screens keep them
        assertArrayEquals(new int[]{2024, 0, 1}, DateUtils.nextDay(2023, 11, 31));
        // Stepping backward from the first day of a year wraps to month index 11, day 31 of the
        // previous year.
        assertArrayEquals(new int[]{2023, 11, 31}, DateUtils.previousDay(2024, 0, 1));
        // In a leap year February (index 1) has a 29th; in a non-leap year the 28th steps to index
        // 2, day 1.
        assertArrayEquals(new int[]{2024, 1, 29}, DateUtils.nextDay(2024, 1, 28));
        assertArrayEquals(new int[]{2023, 2, 1}, DateUtils.nextDay(2023, 1, 28));
        assertArrayEquals(new int[]{2024, 1, 29}, DateUtils.previousDay(2024, 2, 1));
        // Month index 3 has 30 days, so its 30th steps to day 1 of index 4.
        assertArrayEquals(new int[]{2024, 4, 1}, DateUtils.nextDay(2024, 3, 30));
    }

    @Test
    public void yesterdayIsTheDayBeforeToday() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = DateUtils.getTodayDate();
        String yesterday = DateUtils.getYesterdayDate();
        // Today is read a second time so a date change between the two calls can be spotted and
        // the comparison skipped.
        if (!today.equals(DateUtils.getTodayDate())) {
            return; // midnight passed between the calls
        }
        // One hour of tolerance covers days that are 23 or 25 hours long when clocks change.
        assertEquals(24L * 3600 * 1000, format.parse(today).getTime() - format.parse(yesterday).getTime(), 3600 * 1000);
    }
}
