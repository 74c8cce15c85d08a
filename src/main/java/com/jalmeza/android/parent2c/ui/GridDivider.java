package com.jalmeza.android.parent2c.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmeza.android.parent2c.ui.widget.Utils;

/**
 * Equal gaps between the cells of a GridLayoutManager grid, none on the outer edges. Every
 * column keeps the same width: with 3 columns and a 4dp gap each cell gives up 8/3dp in total.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridDivider(Context context) {
        mSpace = Utils.dip2px(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        outRect.top = position >= spanCount ? mSpace : 0;
        outRect.bottom = 0;
    }
}
