/*
 * Places items by arithmetic: each position maps to a page, row and column in a grid of rows x
 * columns cells per page. mOffset is the single scroll distance along the paging direction,
 * clamped between 0 and the start of the last page. onLayoutChildren recomputes the page count,
 * rescales the offset when the page size changes and calls fill, which attaches only cells
 * overlapping the visible page area. scrollBy moves mOffset and calls fill again.
 * dispatchPageSelect reports the nearest page when scrolling goes idle, after scrollToPosition,
 * and when the selected page is unset or out of range.
 */
package com.jalmeza.android.parent2c.ui.widget.pagerrecycleview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x columns cells, filled row by row, with the pages side by side
 * (HORIZONTAL) or one below the other (VERTICAL). A page is as large as the RecyclerView without
 * its padding; with a wrap_content height the RecyclerView is as tall as rows times the height of
 * the first item. The PageListener hears of the page count when it changes and of the page
 * shown once scrolling stops on another page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private final Rect mDecorInsets = new Rect();
    /**
     * Scroll distance from the start of the first page, along the paging direction.
     */
    private int mOffset;
    /**
     * Page extent used at the last layout, to keep the offset on the same page when it changes.
     */
    private int mLastPageExtent;
    private int mPageCount;
    private int mSelectedPage = -1;
    private PageListener mPageListener;

    /**
     * Rows and columns below 1 become 1; any orientation other than VERTICAL is treated as
     * HORIZONTAL.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation == VERTICAL ? VERTICAL : HORIZONTAL;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    /**
     * A page has the RecyclerView's inner size, and every cell size is derived from it.
     */
    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageExtent() {
        return mOrientation == HORIZONTAL ? getPageWidth() : getPageHeight();
    }

    private int getItemsPerPage() {
        return mRows * mColumns;
    }

    /**
     * Start offset of the last page; for example, 3 pages 1000 wide give 2000. With 0 or 1 pages
     * it is 0.
     */
    private int getMaxOffset() {
        return Math.max(0, (mPageCount - 1) * getPageExtent());
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // Applies only when the height is not exact, the width is bounded, and there are items;
        // otherwise the default measuring is used.
        if (heightMode != View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.UNSPECIFIED
                && state.getItemCount() > 0) {
            // A wrap_content height is taken from one item (a laid-out one if there is one)
            // measured at cell width.
            View item = getChildCount() > 0 ? getChildAt(0) : null;
            // With no attached child, item 0 is taken from the recycler only for measuring and
            // handed back afterward.
            boolean temporary = item == null;
            if (temporary) {
                item = recycler.getViewForPosition(0);
            }
            // For example, a width of 1000 with no padding and 4 columns gives cells 250 wide.
            int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
            measureCell(item, cellWidth, -1);
            int wanted = item.getMeasuredHeight() + mDecorInsets.top + mDecorInsets.bottom;
            if (temporary) {
                recycler.recycleView(item);
            }
            // For example, an item 100 tall with no decorations, 2 rows and 20 of total vertical
            // padding gives 220; under an AT_MOST of 200 the height becomes 200.
            wanted = wanted * mRows + getPaddingTop() + getPaddingBottom();
            height = heightMode == View.MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
            setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Pre-layout passes return at once; only the real layout places views.
        if (state.isPreLayout()) {
            return;
        }
        int itemCount = state.getItemCount();
        // Ceiling division: 10 items at 8 per page give 2 pages, and 0 items give 0.
        int pageCount = (itemCount + getItemsPerPage() - 1) / getItemsPerPage();
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            PagerConfig.log("page count " + pageCount);
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            mSelectedPage = -1;
            return;
        }
        int extent = getPageExtent();
        // Keeps the offset at the same fraction of the pages when the page size changes. For
        // example, offset 2000 at extent 1000 becomes 1600 at extent 800, still the start of page
        // 2. The long product avoids int overflow.
        if (mLastPageExtent > 0 && extent > 0 && extent != mLastPageExtent) {
            mOffset = (int) ((long) mOffset * extent / mLastPageExtent);
        }
        mLastPageExtent = extent;
        // Clamped again, because the item count and page size may have shrunk since the last
        // layout.
        mOffset = Math.max(0, Math.min(mOffset, getMaxOffset()));
        fill(recycler, itemCount);
        // A page is reported here on the first layout, or when the selected page no longer exists;
        // otherwise only when scrolling goes idle.
        if (mSelectedPage < 0 || mSelectedPage >= mPageCount) {
            dispatchPageSelect();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The part of the delta actually applied is returned, which tells RecyclerView that an end
        // was reached. For example, offset 1950, max 2000 and delta 100 give 50.
        int newOffset = Math.max(0, Math.min(mOffset + delta, getMaxOffset()));
        int consumed = newOffset - mOffset;
        mOffset = newOffset;
        if (state.getItemCount() > 0) {
            fill(recycler, state.getItemCount());
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageSelect();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The offset jumps to the page start before layout runs, so dispatchPageSelect already
        // sees the new page.
        mOffset = getPageForPosition(position) * getPageExtent();
        requestLayout();
        dispatchPageSelect();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // getDistanceToPage clamps the page, so a position past the end scrolls to the last page.
        int[] distance = getDistanceToPage(getPageForPosition(position));
        recyclerView.smoothScrollBy(distance[0], distance[1]);
    }

    /**
     * Lays out the items whose cells are at least partly inside the visible page area and
     * recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        // Every view is scrapped first; visible cells take their views back from the scrap, and
        // whatever is left at the end is recycled.
        detachAndScrapAttachedViews(recycler);
        int cellWidth = getPageWidth() / mColumns;
        int cellHeight = getPageHeight() / mRows;
        int visibleStart = mOffset;
        int visibleEnd = mOffset + getPageExtent();
        int perPage = getItemsPerPage();
        // Every position is checked on each fill, so the work grows with the item count, not just
        // the visible cells.
        for (int position = 0; position < itemCount; position++) {
            // For example, with 2 rows and 4 columns, position 13 gives page 1, index 5, row 1 and
            // column 1.
            int page = position / perPage;
            int index = position % perPage;
            int row = index / mColumns;
            int column = index % mColumns;
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = page * getPageWidth() + column * cellWidth;
                top = row * cellHeight;
            } else {
                left = column * cellWidth;
                top = page * getPageHeight() + row * cellHeight;
            }
            int start = mOrientation == HORIZONTAL ? left : top;
            int end = start + (mOrientation == HORIZONTAL ? cellWidth : cellHeight);
            // Cells wholly outside offset..offset+extent are skipped. For example, with an extent
            // of 1000 and an offset of 500, cells from pages 0 and 1 are laid out.
            if (end <= visibleStart || start >= visibleEnd) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureCell(child, cellWidth, cellHeight);
            // Content coordinates are shifted by the padding and, along the paging axis only, by
            // the scroll offset.
            int x = getPaddingLeft() + left - (mOrientation == HORIZONTAL ? mOffset : 0);
            int y = getPaddingTop() + top - (mOrientation == VERTICAL ? mOffset : 0);
            layoutDecorated(child, x, y, x + cellWidth, y + cellHeight);
        }
        // The scrap list is copied because removing views changes it during the loop.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    /**
     * Measures the child to fill a cell; a negative height leaves the height unbounded.
     */
    private void measureCell(View child, int cellWidth, int cellHeight) {
        // Decoration insets are subtracted so that the item plus its decorations fill the cell.
        // mDecorInsets is shared scratch space that onMeasure reads right after this call.
        calculateItemDecorationsForChild(child, mDecorInsets);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                Math.max(0, cellWidth - mDecorInsets.left - mDecorInsets.right), View.MeasureSpec.EXACTLY);
        int heightSpec = cellHeight < 0
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(
                Math.max(0, cellHeight - mDecorInsets.top - mDecorInsets.bottom), View.MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
    }

    private void dispatchPageSelect() {
        int page = getNearestPage();
        // Nothing is reported when there are no pages or the page is unchanged.
        if (mPageCount == 0 || page == mSelectedPage) {
            return;
        }
        mSelectedPage = page;
        PagerConfig.log("page selected " + page);
        if (mPageListener != null) {
            mPageListener.onPageSelect(page);
        }
    }

    int getNearestPage() {
        int extent = getPageExtent();
        if (extent <= 0 || mPageCount == 0) {
            return 0;
        }
        // Rounds to the nearest page. For example, with an extent of 1000, offset 1499 gives page
        // 1 and offset 1500 gives page 2 if it exists.
        return Math.min(mPageCount - 1, (mOffset + extent / 2) / extent);
    }

    int getPageCount() {
        return mPageCount;
    }

    /**
     * The page whose start is at or before the current offset.
     */
    int getPageAtOffset() {
        int extent = getPageExtent();
        // Rounds down instead; offset 1999 at an extent of 1000 gives page 1.
        return extent <= 0 ? 0 : Math.min(Math.max(0, mPageCount - 1), mOffset / extent);
    }

    int getPageForPosition(int position) {
        // Negative positions map to page 0.
        return Math.max(0, position) / getItemsPerPage();
    }

    int getFirstPositionOfPage(int page) {
        return page * getItemsPerPage();
    }

    /**
     * Scroll distance {dx, dy} that brings the page to the start of the view.
     */
    int[] getDistanceToPage(int page) {
        // Clamped to the existing pages; with no pages, the result is page 0.
        page = Math.max(0, Math.min(page, mPageCount - 1));
        // For example, page 2 at an extent of 1000 with offset 500 gives a distance of 1500.
        int delta = page * getPageExtent() - mOffset;
        return mOrientation == HORIZONTAL ? new int[]{delta, 0} : new int[]{0, delta};
    }

    public interface PageListener {
        /**
         * pageSize is the number of pages.
         */
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
