/*
 * Callback told a WheelView's value changed, with old and new values.
 */
package com.jalmeza.android.parent2c.ui.widget.wheelView;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
