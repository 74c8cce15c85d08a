/*
 * Lays out a row's content child and its menu children side by side, and reveals the menu by
 * scrolling this view horizontally between 0 and mMenuWidth. onMeasure computes mMenuWidth, and
 * onLayout, dragging and smoothOpen all use it as the scroll limit. A gesture starts in
 * startGesture. checkStartDrag turns a mostly horizontal move into a drag, and onTouchEvent then
 * follows the finger. On release, a fling or the half-way point picks smoothOpen or smoothClose,
 * and mScroller animates the result through computeScroll. The static sOpenedMenu is shared by all
 * instances and names the single open row.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose menu is revealed by swiping left. The first child is the row content and fills
 * the width; the other children are the menu, laid out in order to the right of it and as tall as
 * the content. Only one row is open at a time: touching another row closes the open one. While
 * a row is open, a tap on its content closes it instead of reaching the content.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The row that is open or opening, shared across all instances; it is cleared by that row's
     * own close or detach.
     */
    private static SwipeMenuLayout sOpenedMenu;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Sum of the widths and horizontal margins of the menu children that are not GONE, set in
     * onMeasure. The scroll range is 0 to this value.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    /**
     * X of the previous drag event, so that each move scrolls by the distance since the last one
     * rather than since the down point.
     */
    private float mLastX;
    private boolean mDragging;
    /**
     * Set at down when the row is open and the touch lands on the visible content. The down is
     * then intercepted so the content never sees the tap, and up closes the row unless a drag
     * started meanwhile.
     */
    private boolean mCloseOnUp;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mScroller = new Scroller(context);
    }

    /**
     * Closes the menu at once, without animation.
     */
    public void quickClose() {
        // Aborting first keeps a running animation from scrolling the view away from 0 again on
        // the next computeScroll.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, 0);
        if (sOpenedMenu == this) {
            sOpenedMenu = null;
        }
    }

    /**
     * Slides the menu closed.
     */
    public void smoothClose() {
        smoothScrollTo(0);
        if (sOpenedMenu == this) {
            sOpenedMenu = null;
        }
    }

    private void smoothOpen() {
        // Closing any other open row keeps sOpenedMenu pointing at one row only.
        if (sOpenedMenu != null && sOpenedMenu != this) {
            sOpenedMenu.smoothClose();
        }
        sOpenedMenu = this;
        smoothScrollTo(mMenuWidth);
    }

    private void smoothScrollTo(int x) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // The animation starts from the current scroll, so a reversal mid-animation continues from
        // where the row is. For example, from scrollX 40 toward 0 the delta is -40 over 250 ms.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller is active it moves to the next x and invalidates
        // to ask for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        // The content is measured against the full parent spec with no width used, so it can fill
        // the row and the menu sits past the visible width.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams contentLp = (MarginLayoutParams) content.getLayoutParams();
        int contentHeight = content.getMeasuredHeight() + contentLp.topMargin + contentLp.bottomMargin;
        int width = resolveSize(content.getMeasuredWidth() + contentLp.leftMargin + contentLp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);

        mMenuWidth = 0;
        // Menu children get exactly this height minus their vertical margins, so they match the
        // content row. For example, a height of 120 with margins of 10 and 10 gives 100. Their
        // width is capped at the row width.
        int menuHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, menuHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
            // For example, menu children 80 and 100 wide with no margins give mMenuWidth 180, the
            // largest scrollX.
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from the left padding, each one after the previous
        // child's right margin, so the menu starts just past the content's right edge and is off
        // screen at scroll 0.
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(),
                    top + lp.topMargin + child.getMeasuredHeight());
            x = left + child.getMeasuredWidth() + lp.rightMargin;
        }
        // If the menu shrank while the row was open, the scroll is pulled back so no empty space
        // shows after the last menu child.
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down is taken only when mCloseOnUp is set, and a move only once it becomes a
        // horizontal drag; after that onTouchEvent receives the rest of the gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return mCloseOnUp;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev);
            default:
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created lazily for each gesture and recycled on up or cancel.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until a drag starts, moves are consumed without scrolling; checkStartDrag may
                // start the drag from this same event.
                if (!mDragging && !checkStartDrag(event)) {
                    return true;
                }
                float dx = event.getX() - mLastX;
                mLastX = event.getX();
                // Moving the finger right (positive dx) lowers scrollX, which closes the row. The
                // result is clamped to 0..mMenuWidth; for example, with a menu of 180 at scrollX
                // 170 and dx -30, the target is 180.
                int target = (int) Math.max(0, Math.min(mMenuWidth, getScrollX() - dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Velocity is in pixels per second. A fling must exceed ten times the system
                    // minimum: leftward opens and rightward closes. Otherwise the row opens only
                    // if more than half the menu shows, so 100 of 180 opens and 90 of 180 closes.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    if (velocityX < -mMinFlingVelocity * 10) {
                        smoothOpen();
                    } else if (velocityX > mMinFlingVelocity * 10) {
                        smoothClose();
                    } else if (getScrollX() > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (mCloseOnUp) {
                    smoothClose();
                }
                // Cleared so the next gesture starts fresh.
                mDragging = false;
                mCloseOnUp = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    /**
     * May run twice for one down, from onInterceptTouchEvent and again from onTouchEvent when no
     * child takes the event; both runs set the same values.
     */
    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mLastX = mDownX;
        mDragging = false;
        if (sOpenedMenu != null && sOpenedMenu != this) {
            sOpenedMenu.smoothClose();
        }
        // Open, and the touch is on the part of the content still showing.
        mCloseOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
    }

    /**
     * A row without menu width never drags. Otherwise the move must pass the touch slop and be
     * more horizontal than vertical. After that, the parent is told not to intercept, so it cannot
     * take the gesture to scroll vertically.
     */
    private boolean checkStartDrag(MotionEvent ev) {
        if (mMenuWidth <= 0) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mCloseOnUp = false;
            mLastX = ev.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the scroll and clears the shared reference before the view leaves the window.
        if (sOpenedMenu == this) {
            quickClose();
        }
        super.onDetachedFromWindow();
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so each of these
     * methods produces that type and checkLayoutParams rejects any other.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
