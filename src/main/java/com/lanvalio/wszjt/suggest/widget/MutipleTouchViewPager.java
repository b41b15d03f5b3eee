/*
 * A ViewPager that still lets gestures with two or more pointers reach it after a child has asked
 * it not to intercept touches. requestDisallowInterceptTouchEvent stores the flag, and
 * dispatchTouchEvent reads it on every event.
 */
package com.lanvalio.wszjt.suggest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MutipleTouchViewPager extends ViewPager {
	/**
	 * Holds the last value passed to requestDisallowInterceptTouchEvent, whether it came from a
	 * child or from dispatchTouchEvent below.
	 */
	private boolean mIsDisallowIntercept = false;

	public MutipleTouchViewPager(Context context) {
		super(context);
	}

	public MutipleTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean isDisallowIntercept) {
		mIsDisallowIntercept = isDisallowIntercept;
		super.requestDisallowInterceptTouchEvent(isDisallowIntercept);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
			// Let multi-touch gestures reach the pager even when a child disallowed interception
			requestDisallowInterceptTouchEvent(false);
			boolean handled = super.dispatchTouchEvent(ev);
			// Puts the child's request back, so later single-pointer events are still handled as
			// the child asked.
			requestDisallowInterceptTouchEvent(true);
			return handled;
		} else {
			return super.dispatchTouchEvent(ev);
		}

	}
}
