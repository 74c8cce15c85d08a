package com.jalmeza.android.parent2c.ui.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Extends OnPageChangeListener so the indicator receives the pager's page events itself. Other
 * interested code gets them through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     *
     * @param view The ViewPager to bind
     */
     void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     *
     * @param view The ViewPager to bind
     * @param initialPosition The position to initially select.
     */
     void setViewPager(ViewPager view, int initialPosition);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     * 
     * @param item The item to select
     */
     void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     *
     * @param listener The OnPageChangeListener to notify
     */
     void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
     void notifyDataSetChanged();
 
}
