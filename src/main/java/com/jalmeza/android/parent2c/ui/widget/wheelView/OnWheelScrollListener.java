/*
 * Callback marking the start and the end of a WheelView's scrolling.
 */
package com.jalmeza.android.parent2c.ui.widget.wheelView;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);
	

	void onScrollingFinished(WheelView wheel);
}
