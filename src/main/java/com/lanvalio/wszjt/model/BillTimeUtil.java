package com.lanvalio.wszjt.model;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the time and amount texts that the bill and change screens store, for sorting and month
 * totals.
 */
final class BillTimeUtil {
    //longest first, since a pattern also matches the start of a longer text
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy年M月d日 HH:mm:ss", "yyyy年M月d日 HH:mm", "yyyy年M月d日", "M月d日 HH:mm", "MM-dd HH:mm", "M月d日"};

    private BillTimeUtil() {
    }

    /**
     * A text without a year is taken in the current year; a text in none of the forms counts as
     * now.
     */
    static Date parse(String time) {
        if (time != null) {
            for (String pattern : PATTERNS) {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
                sdf.setLenient(false);
                Date date = sdf.parse(time.trim(), new ParsePosition(0));
                if (date != null) {
                    if (!pattern.contains("y")) {
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        calendar.setTime(date);
                        calendar.set(Calendar.YEAR, year);
                        date = calendar.getTime();
                    }
                    return date;
                }
            }
        }
        return new Date();
    }

    //月份，格式 yyyy年M月
    static String month(Date date) {
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(date);
    }

    /**
     * The amount without its sign; text that is no number counts as 0.
     */
    static BigDecimal parseCharge(String charge) {
        try {
            return new BigDecimal(charge.replace(",", "").trim()).abs();
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
