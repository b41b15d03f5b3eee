/*
 * Turns the varied time texts of bills into dates and their amount texts into totals.
 * sortNewestFirst parses each bean's time once through parse, sorts by those dates and returns
 * them. The caller can then group beans by month with month and sum amounts with add without
 * parsing again.
 */
package com.lanvalio.wszjt.model;

import com.lanvalio.wszjt.util.MoneyUtil;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the time and amount texts that the bill and change screens store, for sorting and month
 * totals.
 */
final class BillTimeUtil {
    //longest first, since a pattern also matches the start of a longer text
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy年M月d日 HH:mm:ss", "yyyy年M月d日 HH:mm", "yyyy年M月d日", "M月d日 HH:mm", "MM-dd HH:mm", "M月d日"};

    /**
     * Lets one sorting method read the time text from any bean type.
     */
    interface TimeText<T> {
        String of(T bean);
    }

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
                // Strict parsing stops a pattern from accepting out-of-range fields, such as month
                // 13, and rolling them over into the next unit.
                sdf.setLenient(false);
                Date date = sdf.parse(time.trim(), new ParsePosition(0));
                if (date != null) {
                    // Patterns without a year parse into the default epoch year, so the year is
                    // replaced with the current one while month, day and time stay the same.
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
        // Null text and unmatched text both count as now, so such beans sort as the newest.
        return new Date();
    }

    /**
     * Sorts the beans newest first; beans with the same time keep their order. Returns each
     * bean's time as read.
     */
    static <T> Map<T, Date> sortNewestFirst(List<T> beans, TimeText<T> time) {
        final Map<T, Date> times = new HashMap<>();
        for (T bean : beans) {
            times.put(bean, parse(time.of(bean)));
        }
        // Comparing o2 to o1 reverses the natural order to give newest first; every bean has an
        // entry because the map was filled from the same list.
        Collections.sort(beans, (o1, o2) -> times.get(o2).compareTo(times.get(o1)));
        return times;
    }

    //月份，格式 yyyy年M月
    static String month(Date date) {
        return new SimpleDateFormat("yyyy年M月", Locale.CHINA).format(date);
    }

    /**
     * The total plus the amount without its sign; text that is no number counts as 0.
     */
    static double add(double total, String charge) {
        // The sign is dropped, so charges of -12.5 and 12.5 both add 12.5; for example, a total of
        // 30 becomes 42.5.
        return BigDecimal.valueOf(total).add(new BigDecimal(MoneyUtil.getCharge(charge)).abs()).doubleValue();
    }
}
