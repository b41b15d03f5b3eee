/*
 * Rewrites the bound EditText after every edit so that it holds at most four digits, and writes
 * back only when the text actually changed, so the setText it triggers does not loop.
 */
package com.lanvalio.wszjt.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡后四位输入：只保留数字，最多 4 位
 */
public class CardLast4TextWatcher implements TextWatcher {
    private EditText editText;

    public CardLast4TextWatcher(EditText editText) {
        this.editText = editText;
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
        // Non-digits are stripped first, then the text is cut: "12a345" becomes "12345" here and
        // "1234" below.
        String fixed = text.replaceAll("\\D", "");
        if (fixed.length() > 4) {
            fixed = fixed.substring(0, 4);
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            // Moves the caret to the end of the rewritten text.
            editText.setSelection(fixed.length());
        }
    }
}
