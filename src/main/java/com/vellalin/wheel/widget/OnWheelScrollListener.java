package com.vellalin.wheel.widget;

/**
 * Wheel scrolled listener interface.
 * <p>The onStarted() and onFinished() methods are called
 * when wheel view is scrolled by touch gesture.
 * <p>The onStarted() method is called after user touches wheel view.
 * The onFinished() method is called after wheel stops scrolling.
 */
public interface OnWheelScrollListener {

	/**
	 * Callback method to be invoked when scrolling is started
	 * @param wheel the wheel view whose state has changed
	 */
	public void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling is finished.
	 * @param wheel the wheel view whose state has changed
	 */
	public void onScrollingFinished(WheelView wheel);
	
	
	/**
	 * Callback method to be invoked when scrolling is started
	 * @param wheel the wheel view whose state has changed
	 */
	public void onScrollingStarted(WheelTimerView wheel);
	
	/**
	 * Callback method to be invoked when scrolling is finished.
	 * @param wheel the wheel view whose state has changed
	 */
	public void onScrollingFinished(WheelTimerView wheel);
}
