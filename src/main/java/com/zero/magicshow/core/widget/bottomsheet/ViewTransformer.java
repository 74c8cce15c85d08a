package com.zero.magicshow.core.widget.bottomsheet;

import android.view.View;

/**
 * Interface definition for transforming views based on the position of BottomSheetLayout. The BottomSheetLayout is
 * going to call this interface every time when the user tries to move the sheet up/down or when user
 * closes/opens the sheet. The user needs to implement {@link #transformView(float, float, float, com.zero.magicshow.core.widget.bottomsheet.BottomSheetLayout, android.view.View)}
 * method in order to apply the animation of his liking. The BottomSheetLayout will provide necessary parameters such
 * as {@link com.zero.magicshow.core.widget.bottomsheet.BottomSheetLayout} itself, {@link android.view.View}, current y position of the sheet's top edge, minimum
 * top edge position, and maximum top edge position.
 *
 */
public interface ViewTransformer {
    /**
     * Invoked when BottomSheetLayout has been resized.
     * @param y the current y position of BottomSheetLayout's top edge.
     * @param minY the minimum y position that the sheet can move.
     * @param maxY the maximum y position that the sheet can move.
     * @param bottomSheetLayout the BottomSheetLayout instance that calls this method
     * @param view the View that's currently being transformed.
     */
    public void transformView(float y, float minY, float maxY, BottomSheetLayout bottomSheetLayout, View view);

    /**
     * Invoked when {@link com.zero.magicshow.core.widget.bottomsheet.BottomSheetLayout} wants to know the alpha to apply to the dimmed
     * view. If needed, you can ignore the y, minY, and maxY parameters and provide the alpha values.
     * @param y the current y position of BottomSheetLayout's top edge.
     * @param minY the minimum y position that the sheet can move.
     * @param maxY the maximum y position that the sheet can move.
     * @param bottomSheetLayout the BottomSheetLayout instance that calls this method
     * @param backgroundDim the dimmed view. Note that this view has 0 alpha by default. The developer is
     *                      expected to modify this view's alpha value to achieve the desired behavior.
     * @return the alpha value between 0.0f (fully transparent) and 1.0f (fully opaque).
     */
    public float getDimAlpha(float y, float minY, float maxY, BottomSheetLayout bottomSheetLayout, View backgroundDim);
}
