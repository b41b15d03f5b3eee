/*
 * Draws its text in the paint's link colour with the underline turned off; as an UnderlineSpan and
 * not a ClickableSpan, it adds no click handling.
 */
package com.lanvalio.wszjt.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 链接颜色、无下划线、不可点击
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
