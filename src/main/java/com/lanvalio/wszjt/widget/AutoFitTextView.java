/*
 * Keeps one line of text within the view's width by shrinking the font 1 px at a time, starting
 * from the size the view had when it was built. A text change refits against the current width,
 * and a width change refits the current text. Each fit measures with a copy of the view's paint,
 * so the drawn text size is only set once, at the end.
 */
package com.lanvalio.wszjt.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行显示：文字过长时缩小字号直到放得下
 */
public class AutoFitTextView extends AppCompatTextView {
    private float maxTextSize;
    private Paint testPaint;

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML text size is the upper bound that every fit starts from, so a shorter text grows
        // back to it.
        maxTextSize = getTextSize();
        testPaint = new Paint();
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int width) {
        // maxTextSize is 0 while the super constructor sets the first text.
        if (width <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Steps down while the text is wider than the padded width, never below 1 px; e.g. a 40 px
        // start whose text first fits at 33 px ends at 33 px.
        while (size > 1 && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
