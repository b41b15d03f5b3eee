/*
 * Small time-formatting helpers; date formatting uses SimpleDateFormat with the China locale and
 * the default time zone.
 */
package com.lanvalio.wszjt.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeToStringUtils {

    /**
     * 秒数转为 "mm:ss"，如 3450 得 "57:30"
     */
    public static String getTime(int seconds) {
        // Minutes do not wrap into hours, so 3725 gives "62:05".
        return formatTimeUnit(seconds / 60) + ":" + formatTimeUnit(seconds % 60);
    }

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getCurentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static String geFormatTime(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 取 "HH:mm:ss" 中从右数第 index 段的数值：3 为时、2 为分、1 为秒；没有或不是数字时为 0
     */
    public static int getTimeInt(String time, int index) {
        if (time == null) {
            return 0;
        }
        String[] parts = time.trim().split(":");
        // Counts from the right: for "12:34:56" with index 2, i = 3 - 2 = 1, giving 34; for
        // "34:56" with index 3, i is -1 and the result is 0.
        int i = parts.length - index;
        if (i < 0 || index < 1) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String formatTimeUnit(int unit) {
        // Pads only one-digit values: 5 becomes "05", while 62 stays "62".
        return unit < 10 ? "0" + unit : String.valueOf(unit);
    }
}
