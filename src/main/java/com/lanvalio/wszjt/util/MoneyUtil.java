/*
 * Helpers for amount formatting and random numbers. getCharge and fmtMicrometer share parse, which
 * trims the ends, drops thousands commas and falls back to zero, and both round half up to two
 * places. The random helpers share one Random; the last two methods restyle TextViews with a
 * bundled numeric font.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 金额工具
 */
public class MoneyUtil {
    private static final Random random = new Random();

    /**
     * 两位小数，如 "12" 得 "12.00"；不是数字时为 "0.00"
     */
    public static String getCharge(String amount) {
        BigDecimal value = parse(amount);
        // toPlainString avoids exponent notation, so "1E+3" prints as "1000.00".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 千分位，两位小数，如 "1234567.8" 得 "1,234,567.80"；不是数字时为 "0.00"
     */
    public static String fmtMicrometer(String amount) {
        // Rounding happens before DecimalFormat, so "12.345" gives "12.35".
        return new DecimalFormat("###,##0.00").format(parse(amount).setScale(2, RoundingMode.HALF_UP));
    }

    private static BigDecimal parse(String amount) {
        try {
            // Null input throws inside the try and becomes zero, just like "abc".
            return new BigDecimal(amount.trim().replace(",", ""));
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 随机的 11 位手机号
     */
    public static String getRandonNumber() {
        // A 1, then a digit from 3 to 9 via nextInt(7), then nine random digits: 11 digits in all.
        return "1" + (3 + random.nextInt(7)) + getRandomInt(9);
    }

    /**
     * n 位随机数字
     */
    public static String getRandomInt(int n) {
        StringBuilder sb = new StringBuilder();
        // Leading zeros can occur; n of zero or less gives an empty result.
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 支付宝订单号：交易日期 yyyyMMdd + "2200" + 16 位随机数字，共 28 位。
     * time 以 "yyyy-MM-dd" 开头；解析不出时用今天
     */
    public static String getZfBDealNumber(String time) {
        Date date;
        try {
            // parse stops after the yyyy-MM-dd part, so a trailing time is ignored; null or
            // unparsable text falls back to the current date.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time.trim());
        } catch (Exception e) {
            date = new Date();
        }
        // 8 + 4 + 16 = 28 characters.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date) + "2200" + getRandomInt(16);
    }

    /**
     * 把 TextView 中已有的金额换成微信数字字体
     */
    public static void setTextMoneyFormart(Context context, TextView tv) {
        // A Typeface is created from the assets on every call; only the font changes, not the
        // text.
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), "WeChatNum.ttf"));
    }

    /**
     * 微信数字字体并加粗描边
     */
    public static void setTextMediumMoneyFormart(Context context, TextView tv) {
        setTextMoneyFormart(context, tv);
        CommonUtil.setMediumTextSize(tv);
    }
}
