/*
 * Checks DateUtil's between, differentDays and dateToString against times built with at in the
 * default time zone. The between cases show it returns minutes only for gaps within a day, across
 * midnight, month, year and February ends, and 10000 beyond that.
 */
package com.example.managementsystem.utils;

import org.junit.Test;

import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class DateUtilTest {

    private static Date at(int year, int month, int day, int hour, int minute) {
        // GregorianCalendar months start at 0, so month - 1 lets the tests write calendar months.
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    /** between takes the later time first. */
    private static int minutesFromLateEvening(int year, int month, int day) {
        GregorianCalendar next = new GregorianCalendar(year, month - 1, day, 0, 10);
        // The calendar rolls over month and year ends by itself, so the expected next day does not
        // depend on DateUtil.
        next.add(GregorianCalendar.DATE, 1);
        return DateUtil.between(next.getTime(), at(year, month, day, 23, 50));
    }

    @Test
    public void betweenCountsMinutesUpToADay() {
        // 11:35 minus 10:00 gives 95 minutes.
        assertEquals(95, DateUtil.between(at(2023, 5, 6, 11, 35), at(2023, 5, 6, 10, 0)));
        assertEquals(20, DateUtil.between(at(2023, 5, 7, 0, 10), at(2023, 5, 6, 23, 50)));
        assertEquals(20, minutesFromLateEvening(2023, 1, 31));
        assertEquals(20, minutesFromLateEvening(2023, 4, 30));
        assertEquals(20, minutesFromLateEvening(2023, 2, 28));
        assertEquals(20, minutesFromLateEvening(2023, 12, 31));
        // 24 h 20 min across a month end is past a day and gives 10000 instead of minutes.
        assertEquals(10000, DateUtil.between(at(2023, 5, 1, 0, 10), at(2023, 4, 29, 23, 50)));
        assertEquals(10000, DateUtil.between(at(2023, 5, 8, 0, 10), at(2023, 5, 6, 23, 50)));
        assertEquals(10000, DateUtil.between(at(2024, 1, 2, 0, 10), at(2023, 12, 31, 23, 50)));
        // 25 hours on consecutive dates also gives 10000, so the date change alone does not decide
        // it.
        assertEquals(10000, DateUtil.between(at(2023, 5, 7, 23, 0), at(2023, 5, 6, 22, 0)));
    }

    @Test
    public void betweenKnowsWhichFebruariesHave29Days() {
        assertEquals(20, minutesFromLateEvening(2024, 2, 29));
        // 2024 is a leap year, so Feb 28 to Mar 1 spans two days and gives 10000.
        assertEquals(10000, DateUtil.between(at(2024, 3, 1, 0, 10), at(2024, 2, 28, 23, 50)));
        // 2100 is divisible by 100 but not 400, so no Feb 29; 2000 is divisible by 400, so Feb 29
        // exists.
        assertEquals(20, minutesFromLateEvening(2100, 2, 28));
        assertEquals(20, minutesFromLateEvening(2000, 2, 29));
    }

    @Test
    public void differentDaysCountsAcrossAndInsideAYear() {
        // Earlier date first here, the opposite of between: Dec 30 to Jan 2 is 3 days.
        assertEquals(3, DateUtil.differentDays(at(2023, 12, 30, 8, 0), at(2024, 1, 2, 8, 0)));
        // 2024 has 366 days, plus one day into 2025, gives 367.
        assertEquals(367, DateUtil.differentDays(at(2024, 1, 1, 8, 0), at(2025, 1, 2, 8, 0)));
        assertEquals(30, DateUtil.differentDays(at(2024, 3, 1, 8, 0), at(2024, 3, 31, 8, 0)));
    }

    @Test
    public void dateToStringUsesTheFullPattern() {
        // Zero-padded, 24-hour, with seconds.
        assertEquals("2024-03-01 08:05:00", DateUtil.dateToString(at(2024, 3, 1, 8, 5)));
    }
}
