/*
 * Tests MoneyUtil's amount formatting and generated numbers, and the two input watchers on real
 * EditTexts under Robolectric. The typed helper replaces the whole text in one call, which fires
 * the watcher, and reads back whatever the watcher left in the field.
 */
package com.lanvalio.wszjt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyUtilTest {

    @Test
    public void formatsAmountsAndFallsBackToZero() {
        assertEquals("12.00", MoneyUtil.getCharge("12"));
        // getCharge rounds to two places: 3.456 gives 3.46, not 3.45.
        assertEquals("3.46", MoneyUtil.getCharge("3.456"));
        assertEquals("0.00", MoneyUtil.getCharge(""));
        assertEquals("1,234,567.80", MoneyUtil.fmtMicrometer("1234567.8"));
        // Grouping commas already in the input are accepted, so a formatted amount can be
        // formatted again.
        assertEquals("1,234.50", MoneyUtil.fmtMicrometer("1,234.5"));
        assertEquals("0.00", MoneyUtil.fmtMicrometer(null));
    }

    @Test
    public void makesPhoneAndDealNumbers() {
        // getRandonNumber must yield a string that isPhoneNumber accepts.
        assertTrue(CommonUtil.isPhoneNumber(MoneyUtil.getRandonNumber()));
        String deal = MoneyUtil.getZfBDealNumber("2021-06-12 22:00:05");
        // The first ten digits are the given time's year, month, day and hour (2021, 06, 12, 22);
        // eighteen more digits follow, 28 in all.
        assertTrue(deal, deal.matches("2021061222\\d{18}"));
        // An unreadable time still gives a 28-digit number, dated today.
        assertTrue(MoneyUtil.getZfBDealNumber("6月12日").matches("\\d{28}"));
    }

    @Test
    public void moneyInputKeepsAValidAmount() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.addTextChangedListener(new MoneyTextWatcher<>(et));
        // The watcher cuts the third decimal rather than rounding it: 12.345 becomes 12.34, not
        // 12.35.
        assertEquals("12.34", typed(et, "12.345"));
        // A corrected amount keeps the cursor at its end.
        assertEquals(5, et.getSelectionEnd());
        // A bare leading point gets a 0 in front, a leading zero before a digit is removed, and 0.
        // is kept so typing can go on.
        assertEquals("0.5", typed(et, ".5"));
        assertEquals("5", typed(et, "05"));
        assertEquals("0.", typed(et, "0."));

        EditText rate = new EditText(RuntimeEnvironment.getApplication());
        // setDigits returns the watcher, so it chains; here it allows four decimals instead of
        // two.
        rate.addTextChangedListener(new MoneyTextWatcher<>(rate).setDigits(4));
        assertEquals("1.2345", typed(rate, "1.23456"));
    }

    @Test
    public void cardInputKeepsFourDigits() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.addTextChangedListener(new CardLast4TextWatcher(et));
        // Letters, spaces and every digit past the fourth are dropped.
        assertEquals("1234", typed(et, "12a3 45"));
        assertEquals("", typed(et, "-"));
    }

    private static String typed(EditText et, String text) {
        et.setText(text);
        return et.getText().toString();
    }
}
