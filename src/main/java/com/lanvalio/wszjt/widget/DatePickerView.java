/*
 * Draws a vertical wheel of strings, with the selected one in the centre and three rows on each
 * side, each scaled and faded by its distance from the centre. Touch moves shift all rows by
 * mMoveLen. Each time the offset passes half a row, mCurrentSelected steps by one and the offset
 * is pulled back by one row height. On release the offset snaps to zero and the listener gets the
 * selected text; setData() and setSelected() change the selection without calling the listener.
 * With looping, indexes wrap around the list; without it, the first and last rows stop the drag.
 */
package com.lanvalio.wszjt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间一行为选中项，上下拖动切换，松手后回调选中的文字
 */
public class DatePickerView extends View {
    /**
     * Rows drawn above and below the selected one.
     */
    private static final int SHOWN_SIDE_ROWS = 3;

    private List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList of the centred row; setSelected() range-checks it and onTouchEvent()
     * wraps it, so it stays valid for the current list.
     */
    private int mCurrentSelected;
    private Paint mPaint;
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * One seventh of the view height, set in onSizeChanged(); it is 0 before the first layout, and
     * onDraw() and onTouchEvent() do nothing while it is 0.
     */
    private float mItemHeight;
    /**
     * How far the rows are dragged from their resting place, in px.
     */
    private float mMoveLen = 0;
    /**
     * The y of the previous touch event, not only of the down event, so each move adds just its
     * own distance.
     */
    private float mLastDownY;
    private boolean isLoop = true;
    private onSelectListener mSelectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        // The list is kept by reference, and the selection goes back to the first row.
        mDataList = datas;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Indexes out of range, including the -1 that indexOf gives for missing text, are ignored
        // and the old selection stays.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a 700 px tall view gives 100 px rows, 60 px text in the centre and 30 px at the
        // edges.
        mItemHeight = h / (2f * SHOWN_SIDE_ROWS + 1);
        mMaxTextSize = mItemHeight * 0.6f;
        mMinTextSize = mMaxTextSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || mItemHeight == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = -SHOWN_SIDE_ROWS; i <= SHOWN_SIDE_ROWS; i++) {
            int index = mCurrentSelected + i;
            if (isLoop) {
                // The double modulo keeps negative indexes in range: with 12 items, index -2
                // becomes 10.
                index = ((index % mDataList.size()) + mDataList.size()) % mDataList.size();
            } else if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            // Rows sit one row height apart around the centre and all shift by the drag offset.
            float y = centerY + i * mItemHeight + mMoveLen;
            // Rows shrink and fade with their distance from the centre.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            // Alpha runs from 80 at the edges up to 255 in the centre.
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Centres the glyphs on y: top is negative and bottom is positive, so half their sum
            // is the offset of the text's middle from the baseline.
            float baseline = y - (fm.bottom + fm.top) / 2f;
            canvas.drawText(mDataList.get(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty() || mItemHeight == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds only the distance since the previous event.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragging down by more than half a row selects the row above, and up the one
                // below.
                while (mMoveLen > mItemHeight / 2) {
                    // Without looping the first row cannot move further down; the offset is capped
                    // at half a row, so the drag stops there.
                    if (!isLoop && mCurrentSelected == 0) {
                        mMoveLen = mItemHeight / 2;
                        break;
                    }
                    // Adding the size before the modulo wraps index 0 back to the last row.
                    mCurrentSelected = (mCurrentSelected - 1 + mDataList.size()) % mDataList.size();
                    mMoveLen -= mItemHeight;
                }
                while (mMoveLen < -mItemHeight / 2) {
                    if (!isLoop && mCurrentSelected == mDataList.size() - 1) {
                        mMoveLen = -mItemHeight / 2;
                        break;
                    }
                    mCurrentSelected = (mCurrentSelected + 1) % mDataList.size();
                    mMoveLen += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Drops any leftover offset so the selected row snaps to the centre, then reports
                // it even if the selection did not change.
                mMoveLen = 0;
                invalidate();
                performSelect();
                break;
        }
        return true;
    }

    private void performSelect() {
        if (mSelectListener != null) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }
}
