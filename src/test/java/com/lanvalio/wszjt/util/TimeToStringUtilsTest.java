/*
 * Checks TimeToStringUtils in plain JUnit: getTime turns a number of seconds into mm:ss,
 * geFormatTime formats a Calendar with a given pattern, and getTimeInt picks one colon-separated
 * part counted from the right.
 */
package com.lanvalio.wszjt.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class TimeToStringUtilsTest {

    @Test
    public void formatsCallLengthsAndDates() {
        // 3450 seconds is 57 minutes (57 × 60 = 3420) plus 30 seconds.
        assertEquals("57:30", TimeToStringUtils.getTime(3450));
        assertEquals("00:05", TimeToStringUtils.getTime(5));
        // 3599 is the largest value checked; no hour part appears.
        assertEquals("59:59", TimeToStringUtils.getTime(3599));
        Calendar c = Calendar.getInstance();
        c.set(2021, Calendar.JUNE, 2, 9, 5, 3);
        assertEquals("6月2日 09:05", TimeToStringUtils.geFormatTime(c, "M月d日 HH:mm"));
        assertEquals("2021年06月02日 09:05:03", TimeToStringUtils.geFormatTime(c, "yyyy年MM月dd日 HH:mm:ss"));
    }

    @Test
    public void readsTimePartsFromTheRight() {
        // Part 3 from the right is the hours, part 1 the seconds.
        assertEquals(9, TimeToStringUtils.getTimeInt("09:05:30", 3));
        assertEquals(5, TimeToStringUtils.getTimeInt("09:05:30", 2));
        assertEquals(30, TimeToStringUtils.getTimeInt("09:05:30", 1));
        // Missing or unreadable parts are 0.
        assertEquals(0, TimeToStringUtils.getTimeInt("05:30", 3));
        assertEquals(0, TimeToStringUtils.getTimeInt("上午", 1));
        assertEquals(0, TimeToStringUtils.getTimeInt(null, 1));
    }
}
