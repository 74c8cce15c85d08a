/*
 * RecyclerView whose scrolling can be switched off: while disabled it reports that it cannot
 * scroll in either direction.
 */
package com.jalmeza.android.parent2c.ui.widget.pullrecycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CanScrollRecyclerView extends RecyclerView {
    public CanScrollRecyclerView(Context context) {
        super(context);
    }

    public CanScrollRecyclerView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    public CanScrollRecyclerView(Context context,@Nullable AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
    }

    /**
     * Starts false, so the view reports no scrolling until setScrollEnable(true) is called.
     */
    private boolean scrollEnable = false;

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // When enabled, defers to RecyclerView, which still answers false at a content edge.
        return scrollEnable && super.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollEnable && super.canScrollHorizontally(direction);
    }
}
