package com.jalmeza.android.parent2c.ui.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A small ScrollView placed inside a pull-to-refresh list. While a finger is down on it and its
 * content can scroll, isTarget() is true and its parents are asked not to take the gesture, so
 * the drag scrolls this view instead of the outer list or the refresh.
 */
public class HomeScrollView extends ScrollView {

    private boolean mTarget;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isTarget() {
        return mTarget;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTarget = canScrollVertically(-1) || canScrollVertically(1);
                if (mTarget) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTarget = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
