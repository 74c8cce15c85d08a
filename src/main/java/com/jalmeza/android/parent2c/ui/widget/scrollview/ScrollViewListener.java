/*
 * Callback receiving a ScrollView's new and previous scroll offsets, x and y.
 */
package com.jalmeza.android.parent2c.ui.widget.scrollview;

import android.widget.ScrollView;

public interface ScrollViewListener
{
    void onScrollChanged(ScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
