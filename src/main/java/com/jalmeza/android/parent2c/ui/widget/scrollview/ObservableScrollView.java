/*
 * Reports scroll changes of a ScrollView. Every onScrollChanged is first passed to the
 * ScrollViewListener with the new and old offsets. For vertical moves it is then checked against
 * the edges, which raises onScrolledToTop or onScrolledToBottom on the second listener. Both
 * listeners are optional and are read again on each change.
 */
package com.jalmeza.android.parent2c.ui.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll change to its ScrollViewListener, and tells its
 * ISmartScrollChangedListener each time a scroll reaches the top or the bottom.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    private ISmartScrollChangedListener smartScrollChangedListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null removes the listener.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        this.smartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        // A change that leaves y unchanged, which is horizontal only, never reaches the edge
        // checks.
        if (smartScrollChangedListener != null && y != oldy) {
            View child = getChildAt(0);
            // The top test runs first. Otherwise the bottom is reached when y plus the inner
            // height covers the child's measured height: with a child of 1000, a view of 400 and
            // no padding, y = 600 gives 1000 and fires.
            if (y <= 0) {
                smartScrollChangedListener.onScrolledToTop();
            } else if (child != null && y + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getMeasuredHeight()) {
                smartScrollChangedListener.onScrolledToBottom();
            }
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
