package com.zero.magicshow.core.widget.bottomsheet;

/**
 *
 * This interface is a callback that can be used for detecting when the
 * BottomSheetLayout has been completely dismissed.
 *
 */
public interface OnSheetDismissedListener {
    /**
     * Called when the bottom sheet is dismissed.
     * @param bottomSheetLayout The BottomSheetLayout instance that dismissed.
     */
    public void onDismissed(BottomSheetLayout bottomSheetLayout);
}
