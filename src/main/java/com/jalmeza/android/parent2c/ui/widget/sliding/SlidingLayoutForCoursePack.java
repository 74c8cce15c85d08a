package com.jalmeza.android.parent2c.ui.widget.sliding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Elastic over-scroll for a scrolling child. When the child (the first view from the layout) is
 * at its top and is pulled further down, or at its bottom and is pushed further up, it follows
 * the finger at half speed, up to the sliding distance, uncovering the background view set
 * behind it; on release it springs back. setSlidingMode picks the edges.
 */
public class SlidingLayoutForCoursePack extends FrameLayout {

    private static final int MODE_BOTH = 0;
    private static final int MODE_TOP = 1;
    private static final int MODE_BOTTOM = 2;
    private static final float SLIDE_RATIO = 0.5f;

    private View mTargetView;
    private View mBackgroundView;
    private int mSlidingMode = MODE_BOTH;
    private int mSlidingDistance = Integer.MAX_VALUE;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mSliding;

    public SlidingLayoutForCoursePack(Context context) {
        this(context, null);
    }

    public SlidingLayoutForCoursePack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayoutForCoursePack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mTargetView = getChildAt(0);
        }
    }

    /**
     * Puts the view behind the sliding child, replacing any earlier background view. It keeps
     * its own layout params when they are FrameLayout ones.
     */
    public void setBackgroundView(View view) {
        if (mBackgroundView != null) {
            removeView(mBackgroundView);
        }
        mBackgroundView = view;
        addView(view, 0);
    }

    /**
     * @param mode 0 both edges, 1 top edge only, 2 bottom edge only
     */
    public void setSlidingMode(int mode) {
        mSlidingMode = mode;
    }

    /**
     * @param distance furthest the child may be moved, in pixels
     */
    public void setSlidingDistance(int distance) {
        mSlidingDistance = distance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTargetView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mSliding = false;
                mTargetView.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartSliding(ev.getY() - mDownY)) {
                    mDownY = ev.getY() - mTargetView.getTranslationY() / SLIDE_RATIO;
                    mSliding = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean shouldStartSliding(float dy) {
        boolean topAllowed = mSlidingMode == MODE_BOTH || mSlidingMode == MODE_TOP;
        boolean bottomAllowed = mSlidingMode == MODE_BOTH || mSlidingMode == MODE_BOTTOM;
        if (dy > mTouchSlop && topAllowed && !mTargetView.canScrollVertically(-1)) {
            return true;
        }
        return dy < -mTouchSlop && bottomAllowed && !mTargetView.canScrollVertically(1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTargetView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mSliding = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mSliding) {
                    if (!shouldStartSliding(event.getY() - mDownY)) {
                        return true;
                    }
                    mDownY = event.getY();
                    mSliding = true;
                }
                float offset = (event.getY() - mDownY) * SLIDE_RATIO;
                boolean topAllowed = mSlidingMode == MODE_BOTH || mSlidingMode == MODE_TOP;
                boolean bottomAllowed = mSlidingMode == MODE_BOTH || mSlidingMode == MODE_BOTTOM;
                float max = topAllowed && !mTargetView.canScrollVertically(-1) ? mSlidingDistance : 0;
                float min = bottomAllowed && !mTargetView.canScrollVertically(1) ? -mSlidingDistance : 0;
                mTargetView.setTranslationY(Math.max(min, Math.min(max, offset)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSliding = false;
                mTargetView.animate().translationY(0).setDuration(300).start();
                return true;
            default:
                return true;
        }
    }
}
