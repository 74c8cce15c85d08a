/*
 * Keeps a horizontal row of tabs in step with a ViewPager. setViewPager registers one page
 * listener and rebuilds the tabs. From then on, that listener's callbacks drive three pieces of
 * shared state: mCurrentPosition and mCurrentPositionOffset record where the pager is mid-scroll,
 * and mSelectedPosition records which tab is styled as selected. onDraw reads the first two to
 * place the indicator bar, and scrollToChild moves the strip so that the tab under the pager stays
 * near the left edge. The text size and colour setters restyle every existing tab, and a later
 * rebuild applies them again, so they can be called before or after a pager is bound.
 */
package com.jalmeza.android.parent2c.ui.pagerslidetab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

/**
 * Tabs for a ViewPager: one TextView (id tab_title) per page, titled from the adapter's
 * getPageTitle, inside a LinearLayout that is this view's only child. Tabs share out any spare
 * width and scroll sideways when they do not fit. A click on a tab selects its page; the
 * selected tab is in the selected state (so a colour state list can mark it) and an indicator
 * bar under the tabs follows the pager as it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of this scroll view; its children are the tabs, indexed by page position,
     * which onDraw and scrollToChild rely on.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnderlinePaint = new Paint();
    /**
     * A single instance, so setViewPager can detach it from a previous pager before attaching it
     * to the new one.
     */
    private final PageListener mPageListener = new PageListener();
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mTabPadding;
    /**
     * How far from the left edge the selected tab is kept while scrolling.
     */
    private final int mScrollOffset;
    private ViewPager mPager;
    /**
     * Page at the left of the pager's current scroll and the fraction toward the next page, both
     * as reported by onPageScrolled; onDraw uses them to place the indicator.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * Changes only in onPageSelected or on a rebuild, so during a swipe it can differ from
     * mCurrentPosition.
     */
    private int mSelectedPosition;
    /**
     * The last x passed to scrollTo; repeated page callbacks with the same target skip the scroll
     * call.
     */
    private int mLastScrollX;
    private int mTextSize;
    private ColorStateList mTextColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to at least the strip's width, so the tab weights have spare
        // width to share out.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Needed so that onDraw runs for this container and the underline and indicator get
        // painted.
        setWillNotDraw(false);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);

        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels and rounds to the nearest pixel: at density 1.5, 2 * 1.5 + 0.5 =
        // 3.5, which casts to 3.
        mIndicatorHeight = (int) (2 * density + 0.5f);
        // A fixed 1 pixel at every density, unlike the other sizes.
        mUnderlineHeight = 1;
        mTabPadding = (int) (12 * density + 0.5f);
        // At density 2 this is 52 * 2 + 0.5 = 104.5, which casts to 104 px.
        mScrollOffset = (int) (52 * density + 0.5f);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        mTextColor = ContextCompat.getColorStateList(context, R.color.tab_top_text);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
        mUnderlinePaint.setColor(ContextCompat.getColor(context, R.color.line_color));
    }

    /**
     * Throws if the pager has no adapter, because the tabs are built from it.
     */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    private void notifyDataSetChanged() {
        // Old tabs are dropped first, so a new adapter with fewer pages leaves no stale tabs.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // The indicator starts exactly on the pager's current page, with no offset.
        mCurrentPosition = mPager.getCurrentItem();
        mCurrentPositionOffset = 0f;
        mSelectedPosition = mCurrentPosition;
        updateTabStyles();
        // Posted because the new tabs have no real left positions until they are laid out, and
        // scrollToChild depends on them.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(mCurrentPosition, 0);
                invalidate();
            }
        });
    }

    /**
     * position is captured per tab, so each click selects that tab's own page.
     */
    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setId(R.id.tab_title);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPager != null) {
                    mPager.setCurrentItem(position);
                }
            }
        });
        // The weight hands out spare width when the tabs are narrower than the strip.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Every child gets the selected flag, but only TextViews get the size and colour; a null
     * colour list leaves a tab's current colour as it is.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            child.setSelected(i == mSelectedPosition);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                // Pixel units, because mTextSize is already in pixels.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                if (mTextColor != null) {
                    tab.setTextColor(mTextColor);
                }
            }
        }
    }

    /**
     * Tab text size in pixels.
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    /**
     * Tab text colours from a colour state list resource; the selected tab has the selected state.
     */
    public void setTextColorStateListResource(int resId) {
        mTextColor = ContextCompat.getColorStateList(getContext(), resId);
        updateTabStyles();
    }

    /**
     * The target is the tab's left plus offset, moved back by mScrollOffset except for the first
     * tab at rest. For example, a tab at left 300 with offset 0 and mScrollOffset 104 scrolls to
     * 196, while tab 0 at rest scrolls to its own left.
     */
    private void scrollToChild(int position, int offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        int newScrollX = tab.getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or when there are no tabs.
        int count = mTabsContainer.getChildCount();
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // The underline spans the container's full width, which includes any tabs scrolled out of
        // view.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mUnderlinePaint);

        // Math.min keeps the index within the tabs that exist.
        View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Between two pages the bar slides and stretches toward the next tab.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            // Linear blend of the two tabs' edges. With offset 0.25, current tab 0 to 100 and next
            // tab 100 to 300, the left edge becomes 25 and the right edge 0.25 * 300 + 0.75 * 100
            // = 150.
            left = mCurrentPositionOffset * next.getLeft() + (1f - mCurrentPositionOffset) * left;
            right = mCurrentPositionOffset * next.getRight() + (1f - mCurrentPositionOffset) * right;
        }
        // Drawn after the underline, so the bar covers it.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            View tab = mTabsContainer.getChildAt(position);
            if (tab != null) {
                // Scrolls by the same fraction of the current tab's width; offset 0.5 on a 200 px
                // tab adds 100 px.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // The selected styling changes when the pager picks a page, not while it is being
            // dragged.
            mSelectedPosition = position;
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the strip snaps to the current tab with no fractional offset
            // left over.
            if (state == ViewPager.SCROLL_STATE_IDLE && mPager != null) {
                scrollToChild(mPager.getCurrentItem(), 0);
            }
        }
    }
}
