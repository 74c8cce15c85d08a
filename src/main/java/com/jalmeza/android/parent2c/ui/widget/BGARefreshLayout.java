package com.jalmeza.android.parent2c.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container for one scrolling child (a list or a scroll view). When the child is
 * at its top, pulling down reveals the header of the JalmeZaRefreshViewHolder; releasing after
 * the whole header is shown starts a refresh and calls the delegate's onRefreshing, and the
 * header stays until endRefreshing. When load-more is on (the holder allows it and
 * setIsShowLoadingMoreView(true)), pushing up at the child's bottom calls onLoadingMore.
 */
public class BGARefreshLayout extends LinearLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    /**
     * The header moves half as far as the finger.
     */
    private static final float PULL_RATIO = 0.5f;

    private JalmeZaRefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mContentView;
    private int mHeaderHeight;
    /**
     * The header's own top padding, kept under the padding that hides it.
     */
    private int mHeaderPaddingTop;
    private BGARefreshLayoutDelegate mDelegate;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mLoadingMoreCalled;
    private int mState = STATE_IDLE;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void setRefreshViewHolder(JalmeZaRefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderPaddingTop = mHeaderView.getPaddingTop();
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        addView(mHeaderView, 0);
        setHeaderVisibleHeight(0);
        mState = STATE_IDLE;
    }

    /**
     * Shows the header in the refreshing state and calls the delegate's onRefreshing, as if the
     * user had pulled. Does nothing while a refresh is running or before setRefreshViewHolder.
     */
    public void beginRefreshing() {
        if (mHeaderView == null || mState == STATE_REFRESHING) {
            return;
        }
        changeToRefreshing();
    }

    /**
     * Hides the header of a running refresh.
     */
    public void endRefreshing() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_IDLE;
        mRefreshViewHolder.changeToIdle();
        animateHeaderTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeaderView == null || mContentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                mLoadingMoreCalled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts a pull when the finger has moved down past the touch slop while the content is at
     * its top; a move up past the slop checks for load-more instead.
     */
    private boolean startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && mState != STATE_REFRESHING && !mContentView.canScrollVertically(-1)) {
            // The pull is measured from here, so the header does not jump by the slop.
            mDownY = ev.getY();
            mDragging = true;
            cancelAnimation();
            return true;
        }
        if (dy < -mTouchSlop) {
            checkLoadingMore();
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHeaderView == null || mContentView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch, e.g. an empty area.
                mDownY = event.getY();
                mDragging = false;
                mLoadingMoreCalled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfPulled(event)) {
                    return true;
                }
                // The header can be pulled to at most twice its height.
                int visible = (int) Math.max(0, Math.min(2 * mHeaderHeight, (event.getY() - mDownY) * PULL_RATIO));
                setHeaderVisibleHeight(visible);
                if (visible >= mHeaderHeight) {
                    if (mState != STATE_RELEASE_REFRESH) {
                        mState = STATE_RELEASE_REFRESH;
                        mRefreshViewHolder.changeToReleaseRefresh();
                    }
                } else {
                    if (mState != STATE_PULL_DOWN) {
                        mState = STATE_PULL_DOWN;
                        mRefreshViewHolder.changeToPullDown();
                    }
                    mRefreshViewHolder.handleScale(mHeaderHeight == 0 ? 1f : (float) visible / mHeaderHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                if (mState == STATE_RELEASE_REFRESH) {
                    changeToRefreshing();
                } else {
                    mState = STATE_IDLE;
                    mRefreshViewHolder.changeToIdle();
                    animateHeaderTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void changeToRefreshing() {
        mState = STATE_REFRESHING;
        mRefreshViewHolder.changeToRefreshing();
        animateHeaderTo(mHeaderHeight);
        if (mDelegate != null) {
            mDelegate.onRefreshing(this);
        }
    }

    /**
     * Calls onLoadingMore once per gesture when the content cannot scroll further down.
     */
    private void checkLoadingMore() {
        if (mLoadingMoreCalled || mDelegate == null || mState == STATE_REFRESHING
                || !mIsShowLoadingMoreView || mRefreshViewHolder == null
                || !mRefreshViewHolder.isLoadingMoreEnabled() || mContentView.canScrollVertically(1)) {
            return;
        }
        mLoadingMoreCalled = true;
        mDelegate.onLoadingMore(this);
    }

    private int getHeaderVisibleHeight() {
        return mHeaderHeight + mHeaderView.getPaddingTop() - mHeaderPaddingTop;
    }

    /**
     * A negative top padding hides the part of the header above the visible height; a height
     * beyond the header's own adds space above it.
     */
    private void setHeaderVisibleHeight(int visible) {
        mHeaderView.setPadding(mHeaderView.getPaddingLeft(), mHeaderPaddingTop + visible - mHeaderHeight,
                mHeaderView.getPaddingRight(), mHeaderView.getPaddingBottom());
    }

    private void animateHeaderTo(int visible) {
        cancelAnimation();
        mAnimator = ValueAnimator.ofInt(getHeaderVisibleHeight(), visible);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    public interface BGARefreshLayoutDelegate {
        /**
         * The user released a full pull, or beginRefreshing was called. End with endRefreshing.
         */
        void onRefreshing(BGARefreshLayout refreshLayout);

        /**
         * The user pushed up at the bottom of the content while load-more is on.
         *
         * @return whether more items are being loaded
         */
        boolean onLoadingMore(BGARefreshLayout refreshLayout);
    }
}
