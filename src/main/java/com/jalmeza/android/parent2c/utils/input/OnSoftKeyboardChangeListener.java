/*
 * Callback that receives a soft keyboard top value and whether the keyboard is visible.
 */
package com.jalmeza.android.parent2c.utils.input;

public interface OnSoftKeyboardChangeListener {
    void onSoftKeyBoardChange(int softKeybardTop, boolean visible);
}
