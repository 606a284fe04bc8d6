package com.vellalin.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The timer's wheel: a WheelView whose listeners get the WheelTimerView overloads.
 */
public class WheelTimerView extends WheelView {

	public WheelTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * As setCurrentItem(index, animated); with shortest, a cyclic wheel scrolls the short way
	 * round (0 to 59 goes back one item).
	 */
	public void setCurrentItem(int index, boolean animated, boolean shortest) {
		setItem(index, animated, shortest);
	}

	@Override
	protected void notifyChanged(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	@Override
	protected void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	@Override
	protected void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}
}
