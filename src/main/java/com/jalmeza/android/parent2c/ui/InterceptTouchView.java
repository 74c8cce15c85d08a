package com.jalmeza.android.parent2c.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An empty view that takes every touch that lands on it, so while it is visible the views
 * underneath it get none. A click listener set on it still runs.
 */
public class InterceptTouchView extends View {

    public InterceptTouchView(Context context) {
        super(context);
    }

    public InterceptTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }
}
