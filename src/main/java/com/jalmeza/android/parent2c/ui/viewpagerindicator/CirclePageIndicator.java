/*
 * Draws one dot per adapter page and follows a bound ViewPager by acting as its page change
 * listener, passing every callback on to an optional listener set with setOnPageChangeListener.
 * mCurrentPage and mPageOffset place the filled dot. onPageScrolled feeds them during swipes, and
 * onPageSelected or setCurrentItem feed them otherwise. mScrollState decides whether
 * onPageSelected may move the dot. notifyDataSetChanged re-measures the view, because its wanted
 * width depends on the page count.
 */
package com.jalmeza.android.parent2c.ui.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager, centred in the view. The selected page's dot is
 * filled and follows the pager while it scrolls; the others are drawn faint.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius of 4 dp and an edge-to-edge gap of 8 dp, both in pixels.
     */
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    /**
     * Receives each pager callback after this view has handled it.
     */
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    private float mPageOffset;
    /**
     * The last state from onPageScrollStateChanged; onPageSelected checks it to know whether a
     * scroll is running.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mGap = 8 * density;
        mPagePaint.setStyle(Paint.Style.FILL);
        // Half-alpha white (alpha 0x80) for the unselected dots.
        mPagePaint.setColor(0x80FFFFFF);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early, so the listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        // The value is read back from the pager because ViewPager clamps an out-of-range item to
        // its pages.
        mViewPager.setCurrentItem(item);
        mCurrentPage = mViewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * Returns 0 when no pager or adapter is bound, so measuring and drawing work before
     * setViewPager.
     */
    private int getPageCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Three pages with radius 8, gap 16 and no padding want 3 * 16 + 2 * 16 + 1 = 81 px; the
        // +1 offsets the cast dropping fractions.
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
                + Math.max(0, count - 1) * mGap + 1);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // The distance between the centres of neighbouring dots.
        float step = 2 * mRadius + mGap;
        float rowWidth = count * 2 * mRadius + (count - 1) * mGap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row in the padded area. With width 100, no padding, radius 8, gap 16 and 3
        // pages, rowWidth is 80 and step is 32, so the centres are 18, 50 and 82.
        float startX = getPaddingLeft() + (contentWidth - rowWidth) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, cy, mRadius, mPagePaint);
        }
        // Drawn last, over the faint dots. With page 1 and offset 0.5, the centre lands at startX
        // + 1.5 * step, halfway between two dots.
        canvas.drawCircle(startX + (mCurrentPage + mPageOffset) * step, cy, mRadius, mFillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keeps the dot moving continuously with the pager during a swipe.
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled keeps the dot in place.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
