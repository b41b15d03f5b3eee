/*
 * Normalises an amount typed into an EditText after each edit. afterTextChanged applies its rules
 * in order (leading dot, leading zeros, decimal cut) and writes back only when something changed;
 * setDigits can be chained after the constructor to change the decimal limit.
 */
package com.lanvalio.wszjt.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：最多 digits 位小数（默认 2 位），开头的 "." 补成 "0."，开头的 0 后面只能跟 "."
 */
public class MoneyTextWatcher<T extends EditText> implements TextWatcher {
    private T editText;
    private int digits = 2;

    public MoneyTextWatcher(T editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher<T> setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        // ".5" becomes "0.5" before the zero rule runs.
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // "05" becomes "5"; "0." and "0" stay.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // With digits 2, "3.456" has the dot at 1 and three decimals, so it is cut to "3.45"; with
        // digits 0 the dot is kept and the result is "3.".
        if (dot >= 0 && fixed.length() - dot - 1 > digits) {
            fixed = fixed.substring(0, dot + digits + 1);
        }
        if (!fixed.equals(text)) {
            // Setting the text calls this again with a valid value, which changes nothing.
            editText.setText(fixed);
            // Moves the caret to the end after the rewrite.
            editText.setSelection(fixed.length());
        }
    }
}
