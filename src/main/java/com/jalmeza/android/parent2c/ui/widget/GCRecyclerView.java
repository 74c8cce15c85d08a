package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView for a short grid or list nested in another scrolling list. It takes no part in
 * nested scrolling, so a fling on it moves the outer list as one piece.
 */
public class GCRecyclerView extends RecyclerView {

    public GCRecyclerView(Context context) {
        this(context, null);
    }

    public GCRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GCRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}
