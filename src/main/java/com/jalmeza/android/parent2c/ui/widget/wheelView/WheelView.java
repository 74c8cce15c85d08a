/*
 * Draws a vertical picker fed by a WheelAdapter. The selection lives in mCurrentItem, and movement
 * between items lives in mScrollingOffset. Drags feed doScroll directly. Flings, taps and animated
 * setCurrentItem calls start the Scroller, and computeScroll passes its steps on to doScroll frame
 * by frame. doScroll folds each whole item height of offset into a change of the current item and
 * reports it to the listeners. When an animation ends, or when a drag is released without one,
 * justify animates the leftover offset so an item rests between the lines.
 */
package com.jalmeza.android.parent2c.ui.widget.wheelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.jalmeza.android.parent2c.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A picker wheel showing VISIBLE_ITEMS items of a WheelAdapter in a column, the current item in
 * the middle between two lines, with an optional label beside it. Dragging, flinging or tapping
 * an item above or below turns the wheel; it always comes to rest on an item. Each change of
 * the current item, by touch or by setCurrentItem, is reported to the OnWheelChangedListeners.
 */
public class WheelView extends View {

    /**
     * Rows the measured height holds; onDraw paints one extra row on each side for items that are
     * partly scrolled in.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * setAlignmentType type for the alignment of the values.
     */
    private static final int ALIGNMENT_TYPE_VALUES = 1;
    private static final int TYPE_FLAG_MONTH = 4;
    /**
     * Which Scroller run is active. computeScroll ignores NONE, stops after JUSTIFY, and follows a
     * finished FLING or TO_ITEM run with justify.
     */
    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_FLING = 1;
    private static final int SCROLL_JUSTIFY = 2;
    private static final int SCROLL_TO_ITEM = 3;

    private final TextPaint mItemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mSelectedColor;
    private final int mNormalColor;
    private final int mItemHeight;
    private final int mLabelGap;
    private final int mHorizontalPadding;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Pixels the items are moved down from their rest position while the wheel turns.
     */
    private int mScrollingOffset;
    private int mScrollMode = SCROLL_NONE;
    /**
     * Scroller position already applied. Each run starts at 0, so computeScroll passes on only the
     * difference.
     */
    private int mLastScrollerY;
    private boolean mCanScroll = true;
    private String mLabel;
    private int mTypeFlag;
    private Layout.Alignment mValuesAlignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Cached width of the widest item text; -1 means recompute. It is reset when the adapter, its
     * data or the type flag change.
     */
    private float mMaxItemWidth = -1;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding: density 2.75 gives 40 * 2.75 + 0.5 = 110.5, which
        // becomes 110.
        mItemHeight = (int) (40 * density + 0.5f);
        mLabelGap = (int) (4 * density + 0.5f);
        mHorizontalPadding = (int) (10 * density + 0.5f);
        mSelectedColor = ContextCompat.getColor(context, R.color.color_text_1);
        mNormalColor = ContextCompat.getColor(context, R.color.color_text_3);
        mItemPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mLabelPaint.setColor(mSelectedColor);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.line_color));
        // At least 1 px; half a dp on screens denser than 2.
        mLinePaint.setStrokeWidth(Math.max(1f, density / 2f));
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch halts any animation, and NONE makes computeScroll ignore the halted
                // Scroller.
                mScroller.forceFinished(true);
                mScrollMode = SCROLL_NONE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y, so it is negated: a finger
                // moving down gives a positive delta and moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollerY = 0;
                mScrollMode = SCROLL_FLING;
                // Starts at 0 with wide bounds, so the Scroller itself does not clamp; doScroll's
                // end limit stops the fling.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                ViewCompat.postInvalidateOnAnimation(WheelView.this);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the middle turns the wheel to that item.
                int rows = Math.round((e.getY() - getHeight() / 2f - mScrollingOffset) / mItemHeight);
                // Example: with a height of 200, items of 40, an offset of 0 and a tap at y 180,
                // (180 - 100) / 40 = 2 rows, so the item two below is chosen. setCurrentItem
                // clamps a choice past either end.
                if (rows != 0) {
                    setCurrentItem(mCurrentItem + rows, true);
                } else {
                    justify();
                }
                return true;
            }
        });
        // With long press off, a finger that rests before dragging still produces onScroll.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        // Unregisters from the old adapter so its changes stop reaching this wheel.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A running animation and the offset belong to the old items, so both are dropped.
        mScroller.forceFinished(true);
        mScrollMode = SCROLL_NONE;
        mScrollingOffset = 0;
        mMaxItemWidth = -1;
        int count = getItemsCount();
        // A selection past the new end moves to the last item and notifies the listeners; with an
        // empty adapter the index is left unchanged.
        if (count > 0 && mCurrentItem >= count) {
            changeCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Selects the item; out-of-range indexes are brought into range, and the current item is
     * left as it is. With animated the wheel turns to it and the listeners hear of each item
     * passed on the way.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index == mCurrentItem) {
            // Already selected; a wheel still turning comes to rest on it by itself.
            return;
        }
        // Animating needs a laid-out view; otherwise the selection jumps at once.
        if (animated && mItemHeight > 0 && getHeight() > 0) {
            // A positive distance moves items down toward lower indexes, hence (current - target)
            // items minus the offset already there. Current 2, target 5, items of 40 and an offset
            // of 10 give -120 - 10 = -130.
            int distance = (mCurrentItem - index) * mItemHeight - mScrollingOffset;
            mScroller.forceFinished(true);
            mLastScrollerY = 0;
            mScrollMode = SCROLL_TO_ITEM;
            // 150 ms plus 50 ms per item, capped at 600: 3 items take 300 ms, and 9 or more take
            // 600.
            int duration = Math.min(600, 150 + 50 * Math.abs(mCurrentItem - index));
            mScroller.startScroll(0, 0, 0, distance, duration);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mScroller.forceFinished(true);
            mScrollMode = SCROLL_NONE;
            mScrollingOffset = 0;
            changeCurrentItem(index);
            invalidate();
        }
    }

    /**
     * Text drawn beside the current item, e.g. a unit.
     */
    public void setLabel(String label) {
        mLabel = label;
        requestLayout();
        invalidate();
    }

    /**
     * With false the wheel ignores touches; setCurrentItem still works.
     */
    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /**
     * Marks a month wheel (4) or a day wheel (Calendar.DATE): their one-digit numbers are shown
     * with a leading zero.
     */
    public void setTypeFlag(int typeFlag) {
        mTypeFlag = typeFlag;
        mMaxItemWidth = -1;
        requestLayout();
        invalidate();
    }

    /**
     * @param type      1 for the values (the only type)
     * @param alignment ALIGN_NORMAL puts the values and label at the left edge, ALIGN_OPPOSITE
     *                  at the right edge, ALIGN_CENTER in the middle
     */
    public void setAlignmentType(int type, Layout.Alignment alignment) {
        if (type == ALIGNMENT_TYPE_VALUES && alignment != null) {
            mValuesAlignment = alignment;
            invalidate();
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String getItemText(int index) {
        String text = mAdapter.getItem(index);
        if (text == null) {
            return "";
        }
        if ((mTypeFlag == TYPE_FLAG_MONTH || mTypeFlag == Calendar.DATE)
                && text.length() == 1 && Character.isDigit(text.charAt(0))) {
            return "0" + text;
        }
        return text;
    }

    private void changeCurrentItem(int index) {
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // Iterates over a copy, so a listener may add listeners during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private void onDataChanged() {
        mMaxItemWidth = -1;
        int count = getItemsCount();
        if (count > 0 && mCurrentItem >= count) {
            mScroller.forceFinished(true);
            mScrollMode = SCROLL_NONE;
            mScrollingOffset = 0;
            changeCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Moves the items by delta pixels (down when positive), changing the current item for every
     * whole item passed. At the first and last item the wheel stops half an item past the end.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        mScrollingOffset += delta;
        // Integer division truncates toward zero, so only whole items move the selection and the
        // remainder keeps its sign. With items of 40, an offset of 95 gives passed = 2 and leaves
        // 15.
        int passed = mScrollingOffset / mItemHeight;
        int position = mCurrentItem - passed;
        // The wheel cannot pass the first or last item. passed is cut to what remains, and the
        // extra offset is left for the limit below.
        if (position < 0) {
            passed = mCurrentItem;
            position = 0;
        } else if (position >= count) {
            passed = mCurrentItem - count + 1;
            position = count - 1;
        }
        mScrollingOffset -= passed * mItemHeight;
        // Beyond the first item only a downward offset is capped, and beyond the last item only an
        // upward one, at half an item: with items of 40 at the first item, 35 becomes 20.
        int limit = mItemHeight / 2;
        if ((position == 0 && mScrollingOffset > limit)
                || (position == count - 1 && mScrollingOffset < -limit)) {
            mScrollingOffset = mScrollingOffset > 0 ? limit : -limit;
            if (mScrollMode == SCROLL_FLING) {
                // A fling that hits an end stops there. computeScroll then finds the Scroller
                // finished and calls justify.
                mScroller.forceFinished(true);
            }
        }
        // Last, so a listener that reads or sets the wheel sees a consistent state.
        changeCurrentItem(position);
        invalidate();
    }

    /**
     * Turns the wheel the short way to the nearest item, so it rests with an item in the middle.
     */
    private void justify() {
        int count = getItemsCount();
        if (count == 0 || mScrollingOffset == 0) {
            mScrollMode = SCROLL_NONE;
            return;
        }
        int distance = -mScrollingOffset;
        // Past half an item it finishes the move instead of returning. With items of 40, an offset
        // of 25 scrolls 15 more, and doScroll lands on the previous item. At the first or last
        // item it always returns.
        if (mScrollingOffset > mItemHeight / 2 && mCurrentItem > 0) {
            distance = mItemHeight - mScrollingOffset;
        } else if (mScrollingOffset < -mItemHeight / 2 && mCurrentItem < count - 1) {
            distance = -mItemHeight - mScrollingOffset;
        }
        mLastScrollerY = 0;
        mScrollMode = SCROLL_JUSTIFY;
        mScroller.startScroll(0, 0, 0, distance, 200);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (mScrollMode == SCROLL_NONE) {
            return;
        }
        // doScroll adds to the offset, so only the change since the last frame is fed to it.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollerY;
            mLastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
        }
        // Frames are requested until the Scroller ends. A justify run then just stops, and any
        // other run is followed by a justify.
        if (!mScroller.isFinished()) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (mScrollMode == SCROLL_JUSTIFY) {
            mScrollMode = SCROLL_NONE;
        } else {
            justify();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || !isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Keeps parent views from intercepting the vertical drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Runs only when no animation was started, as in a plain drag release; a fling or tap has
        // already started its own.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mScrollMode == SCROLL_NONE) {
            justify();
        }
        // UP and CANCEL are claimed even when the detector did not handle them.
        return handled || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    private float getMaxItemWidth() {
        if (mMaxItemWidth < 0) {
            mMaxItemWidth = 0;
            // Measures every item once per cache reset, so the cost grows with the item count.
            for (int i = 0; i < getItemsCount(); i++) {
                mMaxItemWidth = Math.max(mMaxItemWidth, mItemPaint.measureText(getItemText(i)));
            }
        }
        return mMaxItemWidth;
    }

    private float getLabelWidth() {
        return mLabel == null || mLabel.isEmpty() ? 0 : mLabelGap + mLabelPaint.measureText(mLabel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the widest value plus the label, padding on both sides, and VISIBLE_ITEMS rows;
        // resolveSize applies the parent's limits.
        int wantedWidth = (int) Math.ceil(getMaxItemWidth() + getLabelWidth())
                + 2 * mHorizontalPadding + getPaddingLeft() + getPaddingRight();
        int wantedHeight = VISIBLE_ITEMS * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Middle of the content area; the two selection lines sit half an item above and below it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, mLinePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // The values form a column as wide as the widest value, with the label after it; the
        // alignment places that block in the view.
        float valuesWidth = getMaxItemWidth();
        float blockWidth = valuesWidth + getLabelWidth();
        float left = getPaddingLeft() + mHorizontalPadding;
        float right = getWidth() - getPaddingRight() - mHorizontalPadding;
        float blockLeft;
        if (mValuesAlignment == Layout.Alignment.ALIGN_NORMAL) {
            blockLeft = left;
        } else if (mValuesAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
            blockLeft = right - blockWidth;
        } else {
            blockLeft = (left + right - blockWidth) / 2f;
        }

        Paint.FontMetrics metrics = mItemPaint.getFontMetrics();
        // Shifts the baseline so the text is centred on itemCenter.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // 3 rows on each side, one more than the 2 visible, so items scrolling in are drawn.
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            float itemCenter = centerY + i * mItemHeight + mScrollingOffset;
            // Distance from the centre in rows, fractional while the wheel turns.
            float distance = Math.abs(itemCenter - centerY) / mItemHeight;
            String text = getItemText(index);
            float textWidth = mItemPaint.measureText(text);
            float x;
            if (mValuesAlignment == Layout.Alignment.ALIGN_NORMAL) {
                x = blockLeft;
            } else if (mValuesAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
                x = blockLeft + valuesWidth - textWidth;
            } else {
                x = blockLeft + (valuesWidth - textWidth) / 2f;
            }
            // Within half a row the selected colour is used. Alpha is set after the colour,
            // because setColor replaces it, and fades to no less than 0.2: at 2 rows, 1 - 2 / 3.5
            // ≈ 0.43, or 109 of 255.
            mItemPaint.setColor(distance < 0.5f ? mSelectedColor : mNormalColor);
            mItemPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (range + 0.5f))));
            canvas.drawText(text, x, itemCenter + baselineShift, mItemPaint);
        }
        if (mLabel != null && !mLabel.isEmpty()) {
            Paint.FontMetrics labelMetrics = mLabelPaint.getFontMetrics();
            // The label is drawn once on the centre row, right of the value column, and does not
            // move with the items.
            canvas.drawText(mLabel, blockLeft + valuesWidth + mLabelGap,
                    centerY - (labelMetrics.ascent + labelMetrics.descent) / 2f, mLabelPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any animation so that no scrolling continues after the view leaves the window.
        mScroller.forceFinished(true);
        mScrollMode = SCROLL_NONE;
        super.onDetachedFromWindow();
    }
}
