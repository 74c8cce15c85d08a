package com.jalmeza.android.parent2c.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of one colour between the cells of a GridLayoutManager grid: a vertical line right of
 * every cell except the last column, a horizontal line below every cell except the last row.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final Paint mPaint = new Paint();

    /**
     * @param dividerWidth line thickness in pixels
     * @param color        line colour
     */
    public GridDividerItemDecoration(int dividerWidth, int color) {
        mDividerWidth = dividerWidth;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        // Shares the vertical line between neighbours so all columns keep the same width.
        outRect.left = column * mDividerWidth / spanCount;
        outRect.right = mDividerWidth - (column + 1) * mDividerWidth / spanCount;
        outRect.top = 0;
        outRect.bottom = isLastRow(position, spanCount, itemCount) ? 0 : mDividerWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        if (spanCount <= 0) {
            return;
        }
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (position % spanCount < spanCount - 1) {
                // Covers the gap to the next column and the row gap below it.
                c.drawRect(right, top, right + mDividerWidth, bottom + mDividerWidth, mPaint);
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                c.drawRect(left, bottom, right, bottom + mDividerWidth, mPaint);
            }
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 0;
    }

    private static boolean isLastRow(int position, int spanCount, int itemCount) {
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount >= rows - 1;
    }
}
