/*
 * Shows one indicator made of two overlaid views, one for the selected look and one for the
 * unselected look. Calling selected or unselected swaps which of them is visible.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmeza.android.parent2c.R;

public class IndexView extends FrameLayout {
    private View mUnselected;
    private View mSelectedV;

    public IndexView(@NonNull Context context) {
        super(context);
        init();
    }

    public IndexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the root attaches view_index directly to this frame, and the returned
        // view is this frame.
        View view = inflate(getContext(), R.layout.view_index,this);
        mSelectedV = view.findViewById(R.id.selected_v);
        mUnselected = view.findViewById(R.id.unselected_v);
    }

    /**
     * INVISIBLE, not GONE, keeps both views in layout, so switching state never changes the
     * indicator's size. Until either method is called, both views keep the visibility set in the
     * layout.
     */
    public void selected() {
        mSelectedV.setVisibility(View.VISIBLE);
        mUnselected.setVisibility(View.INVISIBLE);
    }

    public void unselected() {
        mSelectedV.setVisibility(View.INVISIBLE);
        mUnselected.setVisibility(View.VISIBLE);
    }
}
