/*
 * Slides a view up while a RecyclerView scrolls down and back down while it scrolls up, keeping
 * the offset between the negated maximum and zero. Each onScrolled call estimates the absolute
 * scroll position with getScrollYDistance, subtracts it from the previous estimate, adds the
 * difference to mHeaderDiffTotal and applies that total as the view's translationY.
 */
package com.jalmeza.android.parent2c.ui.quickreturn;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ClassPlanRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private View mTranslationYView;
    private int mPrevScrollY;
    private int maxScrollY;
    private int mHeaderDiffTotal;
    private int mHeaderItemHeight;
    public ClassPlanRecyclerViewScrollListener(int maxScrollY, int mHeaderItemHeight,View translationView){
        // Stored negated so it can act directly as the lower clamp on the translation; for example
        // 200 becomes -200.
        this.maxScrollY=-maxScrollY;
        this.mHeaderItemHeight=mHeaderItemHeight;
        this.mTranslationYView=translationView;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollY=getScrollYDistance(recyclerView);
        // Positive when the list moves back toward its top, negative when it moves further down.
        int diff=mPrevScrollY-scrollY;
        if(diff!=0){
            if(diff<0){
                mHeaderDiffTotal=Math.max(mHeaderDiffTotal+diff,maxScrollY);
            }else {
                // Clamped to the range maxScrollY to 0, so the view never drops below its resting
                // place; total -50 with diff 80 gives min(30, 0) = 0.
                mHeaderDiffTotal=Math.min(Math.max(mHeaderDiffTotal+diff,maxScrollY),0);
            }
            if(mTranslationYView!=null){
                mTranslationYView.setTranslationY(mHeaderDiffTotal);
            }
        }
        // Saved on every call so the next difference is measured from this position.
        mPrevScrollY=scrollY;
    }

    /**
     * Needs a LinearLayoutManager; with no visible child the last distance is kept. Assumes every item after the
     * header is as tall as the first visible one. For example, position 3, item 100, header 200
     * and top -30 give 2*100+200+30 = 430.
     */
    public int getScrollYDistance(RecyclerView recyclerView){
        LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerView.getLayoutManager();
        int position =layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if(firstVisibleChildView==null){
            // Returning the previous value makes the next difference zero, so the view is left
            // where it is.
            return mPrevScrollY;
        }
        int itemHeight = firstVisibleChildView.getHeight();
        return (position - 1) * itemHeight+mHeaderItemHeight - firstVisibleChildView.getTop();
    }
}
