package com.jalmeza.android.parent2c.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid (or the rows of a list): space dp between neighbouring
 * columns and between rows, none at the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public SpaceItemDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int space = DensityUtils.dp2px(view.getContext(), spaceDp);
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int column = position % spanCount;
        // Each cell gives up the same total width: with 3 columns and space 15 px the insets are
        // (0,10), (5,5), (10,0).
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
