/*
 * Snaps a RecyclerView that uses a PagerGridLayoutManager to whole pages. It maps an item position
 * to its page and then asks the manager for the scroll distance to that page. After a slow drag,
 * the settle goes through findSnapView and calculateDistanceToFinalSnap. A fast fling is taken
 * over by onFling, which picks its page through findTargetSnapPosition and starts the scroll
 * itself. With any other layout manager, each method reports that nothing is to be done.
 */
package com.jalmeza.android.parent2c.ui.widget.pagerrecycleview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Makes a RecyclerView with a PagerGridLayoutManager stop on whole pages: a fling moves one page
 * in its direction, and a slow drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    /**
     * Kept because onFling receives only velocities and still needs the layout manager and a way
     * to scroll.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            // Gives {0, 0}, so no snap movement happens.
            return new int[2];
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // View to adapter position to page; the returned pair is x then y in pixels.
        return manager.getDistanceToPage(manager.getPageForPosition(manager.getPosition(targetView)));
    }

    /**
     * Any laid-out item of the nearest page; the distance is worked out from its page.
     */
    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getNearestPage();
        // Only attached children are scanned; if no laid-out child belongs to that page, null
        // means no snap.
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPageForPosition(manager.getPosition(child)) == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.getPageCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Only the velocity along the scroll axis counts.
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        int page = manager.getPageAtOffset();
        // A forward fling goes one page past the page at the current offset, and any other fling
        // stays on it: page 2 with velocity 800 gives page 3, and with -800 gives page 2.
        if (velocity > 0) {
            page++;
        }
        // Clamps to 0..pageCount-1: with 3 pages, a forward fling on page 2 gives 3, which becomes
        // 2.
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return manager.getFirstPositionOfPage(page);
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        if (mRecyclerView == null || !(mRecyclerView.getLayoutManager() instanceof PagerGridLayoutManager)) {
            return false;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) mRecyclerView.getLayoutManager();
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // Returning false lets RecyclerView run its own fling.
        if (Math.abs(velocity) < mRecyclerView.getMinFlingVelocity()) {
            return false;
        }
        int position = findTargetSnapPosition(manager, velocityX, velocityY);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int[] distance = manager.getDistanceToPage(manager.getPageForPosition(position));
        // Returning true consumes the fling, so RecyclerView does not fling as well.
        mRecyclerView.smoothScrollBy(distance[0], distance[1]);
        return true;
    }
}
