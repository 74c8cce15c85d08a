/*
 * Draws a growth chart as one wide inner ChartView inside a horizontal scroller, and paints a
 * fixed value axis over the scroller's left edge in dispatchDraw. Both views share the outer
 * fields. setBaseData fixes the value range, the grid step and the normal-range curves. setDataSet
 * turns time-stamped measurements into month-of-age points. monthToX and valueToY map both into
 * pixels, so the labels, grid, curves and tap tests all line up. A data change closes open pop-ups
 * and remeasures the chart, whose width grows with the last month shown, and setDataSet also
 * queues a scroll to today that runs on the next layout.
 */
package com.jalmeza.android.parent2c.ui.health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A growth chart that scrolls sideways: month of age along the bottom, the measurement up the
 * side. It shades the normal range between the min and max curves of setBaseData and draws the
 * child's measurements from setDataSet as a line of points. The value axis stays in place while
 * the months scroll. Tapping a point shows its value in a small pop-up.
 */
public class HealthScrollView extends HorizontalScrollView {

    /**
     * The weight type; the other types (height, head circumference) are in centimetres.
     */
    private static final int TYPE_WEIGHT = 2;
    /**
     * The average month in seconds: 86400 seconds per day times 30.4375 days (365.25 / 12) gives
     * 2,629,800.
     */
    private static final float SECONDS_PER_MONTH = 86400f * 30.4375f;
    /**
     * The chart always spans at least 12 months, even with no data.
     */
    private static final int MIN_MONTHS = 12;

    private final ChartView mChartView;
    private final Paint mAxisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisBackgroundPaint = new Paint();
    /**
     * Holds the open pop-ups; showValuePopup keeps this to one by closing the others before it
     * adds its own.
     */
    private final List<PopupWindow> mPopups = new ArrayList<>();
    /**
     * The pattern 0.# keeps at most one decimal and drops a trailing zero: 12.0 shows as 12, and
     * 12.34 as 12.3.
     */
    private final DecimalFormat mValueFormat = new DecimalFormat("0.#");
    private final float mDensity;
    /**
     * Pixels kept on the left for the value labels; the month axis starts after them.
     */
    private final int mAxisWidth;
    /**
     * Pixels per month along the x axis.
     */
    private final int mMonthWidth;
    private final int mTopPadding;
    /**
     * Room below the chart area for the month labels.
     */
    private final int mBottomPadding;

    private int mHealthType;
    /**
     * Until setBaseData is called, the axis runs from 0 to 100 with a grid line every 10.
     */
    private int mMaxValue = 100;
    private int mMinValue = 0;
    private int mStep = 10;
    private List<Pair<Integer, Float>> mMinDataset = new ArrayList<>();
    private List<Pair<Integer, Float>> mMaxDataset = new ArrayList<>();
    /**
     * Birthday in seconds, or -1 before setDataSet.
     */
    private long mBirthday = -1;
    /**
     * x: month of age, y: value.
     */
    private final List<PointF> mPoints = new ArrayList<>();
    /**
     * Set by scrollTodayPosition and used up by the next onLayout, because the scroll target needs
     * the measured widths.
     */
    private boolean mScrollToTodayPending;

    public HealthScrollView(Context context) {
        this(context, null);
    }

    public HealthScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mAxisWidth = dp(36);
        mMonthWidth = dp(40);
        mTopPadding = dp(12);
        mBottomPadding = dp(28);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mAxisTextPaint.setColor(ContextCompat.getColor(context, R.color.color_text_3));
        mAxisTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        mAxisTextPaint.setTextAlign(Paint.Align.RIGHT);
        mAxisBackgroundPaint.setColor(Color.WHITE);
        mChartView = new ChartView(context);
        // WRAP_CONTENT width lets ChartView choose its own width in onMeasure, while its height
        // fills the scroller.
        addView(mChartView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; for example, 36dp at
        // density 2.75 is 99.0 + 0.5 = 99.5, which gives 99.
        return (int) (value * mDensity + 0.5f);
    }

    /**
     * @param healthType 1 height, 2 weight, 3 head circumference
     * @param maxValue   top of the value axis
     * @param minValue   bottom of the value axis
     * @param step       distance between value grid lines
     * @param minDataset lower bound of the normal range, (month of age, value)
     * @param maxDataset upper bound of the normal range, (month of age, value)
     */
    public void setBaseData(int healthType, Integer maxValue, Integer minValue, Integer step,
                            List<Pair<Integer, Float>> minDataset, List<Pair<Integer, Float>> maxDataset) {
        mHealthType = healthType;
        // maxValue, minValue and step must be non-null, because they are unboxed here.
        mMaxValue = maxValue;
        mMinValue = minValue;
        // A step below 1 becomes 1, so the grid and label loops always move forward.
        mStep = Math.max(1, step);
        // An empty or inverted range is widened by one step, which keeps the divisor in valueToY
        // positive; for example, max 50, min 50 and step 5 become 50 to 55.
        if (mMaxValue <= mMinValue) {
            mMaxValue = mMinValue + mStep;
        }
        // Non-null lists are stored as given rather than copied, so later changes to them show on
        // the next draw.
        mMinDataset = minDataset == null ? new ArrayList<Pair<Integer, Float>>() : minDataset;
        mMaxDataset = maxDataset == null ? new ArrayList<Pair<Integer, Float>>() : maxDataset;
        // Open pop-ups show values and positions from the old scale, so they are closed.
        dismissAllPopUp();
        mChartView.requestLayout();
        mChartView.invalidate();
        invalidate();
    }

    /**
     * @param birthday seconds since the epoch
     * @param dataset  measurements as (record time in seconds since the epoch, value)
     */
    public void setDataSet(long birthday, List<Pair<Integer, Float>> dataset) {
        mBirthday = birthday;
        mPoints.clear();
        if (dataset != null) {
            for (Pair<Integer, Float> pair : dataset) {
                // Pairs with a null time or value are skipped rather than drawn.
                if (pair.first == null || pair.second == null) {
                    continue;
                }
                // Converts a record time to fractional months of age; for example, a record 60
                // days after birth is 5,184,000 / 2,629,800, about 1.97 months.
                mPoints.add(new PointF((pair.first - birthday) / SECONDS_PER_MONTH, pair.second));
            }
        }
        dismissAllPopUp();
        mChartView.requestLayout();
        mChartView.invalidate();
        // Every new dataset queues a scroll to today's month.
        scrollTodayPosition();
    }

    /**
     * The child's points as drawn: x month of age, y value.
     */
    public List<PointF> getPoints() {
        // Returns a copy of the list, but the PointF objects inside it are the same ones the chart
        // draws.
        return new ArrayList<>(mPoints);
    }

    /**
     * The upper bound of the normal range as drawn, (month of age, value).
     */
    public List<Pair<Integer, Float>> getMaxDataset() {
        return new ArrayList<>(mMaxDataset);
    }

    /**
     * Scrolls so that today's month of age is in the middle, once the chart is laid out. Before
     * setDataSet the birthday is unknown and the chart goes to its last measurement, or to birth.
     */
    public void scrollTodayPosition() {
        mScrollToTodayPending = true;
        // requestLayout triggers onLayout, where the scroll runs once the widths are known.
        requestLayout();
    }

    /**
     * Closes every value pop-up of the chart.
     */
    public void dismissAllPopUp() {
        for (PopupWindow popup : mPopups) {
            popup.dismiss();
        }
        mPopups.clear();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollToTodayPending) {
            mScrollToTodayPending = false;
            float month;
            // The scroll target is, in order of preference, today's age, the last point in list
            // order, or birth.
            if (mBirthday >= 0) {
                // Today's age in months from the current time in seconds; for example, 365 days
                // after birth is 31,536,000 / 2,629,800, about 11.99.
                month = (System.currentTimeMillis() / 1000f - mBirthday) / SECONDS_PER_MONTH;
            } else if (!mPoints.isEmpty()) {
                // Without a birthday, the last point in list order is used, which is the latest
                // only when the dataset came sorted by time.
                month = mPoints.get(mPoints.size() - 1).x;
            } else {
                month = 0;
            }
            // Subtracting half the scroller width centres that month; for example, month 12 with a
            // 36px axis and 40px months sits at 36 + 20 + 480 = 536, so a 400px-wide view targets
            // 336.
            int target = (int) (monthToX(month) - getWidth() / 2f);
            int maxScroll = Math.max(0, mChartView.getMeasuredWidth() - getWidth());
            // Clamped to 0..maxScroll, so the scroll never runs past either end of the chart.
            scrollTo(Math.max(0, Math.min(maxScroll, target)), 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A pop-up does not move with the chart.
        if (l != oldl) {
            dismissAllPopUp();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissAllPopUp();
        super.onDetachedFromWindow();
    }

    /**
     * Draws the value axis over the left edge of whatever part of the chart is showing.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The canvas here is in content coordinates that move with the scroll, so adding
        // getScrollX keeps the axis at the visible left edge.
        int left = getScrollX();
        // The white strip hides grid lines and curves as they scroll under the labels.
        canvas.drawRect(left, 0, left + mAxisWidth, getHeight(), mAxisBackgroundPaint);
        Paint.FontMetrics metrics = mAxisTextPaint.getFontMetrics();
        // A shift of minus half of ascent plus descent puts the vertical centre of the text on the
        // grid line.
        float shift = -(metrics.ascent + metrics.descent) / 2f;
        // Labels climb from the min value by step, so a top that is not a whole number of steps
        // above the min gets no label; for example, 0 to 25 with step 10 labels 0, 10 and 20.
        for (int value = mMinValue; value <= mMaxValue; value += mStep) {
            canvas.drawText(String.valueOf(value), left + mAxisWidth - dp(6), valueToY(value) + shift, mAxisTextPaint);
        }
    }

    /**
     * Takes the largest of 12, every month in either normal-range curve, every point's month and,
     * once a birthday is known, today's age, then rounds it up; for example, a last point at 13.2
     * months gives 14.
     */
    private int getLastMonth() {
        float last = MIN_MONTHS;
        for (Pair<Integer, Float> pair : mMinDataset) {
            last = Math.max(last, pair.first);
        }
        for (Pair<Integer, Float> pair : mMaxDataset) {
            last = Math.max(last, pair.first);
        }
        for (PointF point : mPoints) {
            last = Math.max(last, point.x);
        }
        if (mBirthday >= 0) {
            last = Math.max(last, (System.currentTimeMillis() / 1000f - mBirthday) / SECONDS_PER_MONTH);
        }
        return (int) Math.ceil(last);
    }

    private float monthToX(float month) {
        // Month 0 sits half a month past the axis strip, so its centre is clear of the labels;
        // with a 36px axis and 40px months, month 0 is at 56 and month 1 at 96.
        return mAxisWidth + mMonthWidth / 2f + month * mMonthWidth;
    }

    private float valueToY(float value) {
        // A linear map that puts the max value at mTopPadding and the min value at the bottom of
        // the chart area; for example, with a height of 400, paddings of 12 and 28, and a range of
        // 0..100, the value 50 maps to 12 + 0.5 × 360 = 192.
        float chartHeight = getHeight() - mTopPadding - mBottomPadding;
        return mTopPadding + (mMaxValue - value) / (mMaxValue - mMinValue) * chartHeight;
    }

    private void showValuePopup(PointF point, float x, float y) {
        dismissAllPopUp();
        TextView textView = new TextView(getContext());
        // Weight is shown in kg and every other type in cm.
        String unit = mHealthType == TYPE_WEIGHT ? "kg" : "cm";
        textView.setText(mValueFormat.format(point.y) + unit);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dp(8), dp(4), dp(8), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(getContext(), R.color.theme_color_dark));
        background.setCornerRadius(dp(4));
        textView.setBackground(background);

        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new GradientDrawable());
        // Measured before showing, so its size is known for centring it above the point.
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        mChartView.getLocationOnScreen(location);
        // Centres the pop-up on the point and puts its bottom 8dp above it. The point is turned
        // into screen coordinates through the chart's on-screen position, which already includes
        // the scroll.
        int popupX = (int) (location[0] + x - textView.getMeasuredWidth() / 2f);
        int popupY = (int) (location[1] + y - textView.getMeasuredHeight() - dp(8));
        popup.showAtLocation(this, Gravity.NO_GRAVITY, popupX, popupY);
        mPopups.add(popup);
    }

    /**
     * The scrolling content: grid, month labels, normal range and the child's line.
     */
    private class ChartView extends View {

        private final Paint mGridPaint = new Paint();
        private final Paint mRangeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mRangeLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mDataLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mPointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private float mDownX;
        private float mDownY;

        ChartView(Context context) {
            super(context);
            int theme = ContextCompat.getColor(context, R.color.theme_color);
            int themeDark = ContextCompat.getColor(context, R.color.theme_color_dark);
            mGridPaint.setColor(ContextCompat.getColor(context, R.color.line_color));
            mGridPaint.setStrokeWidth(1);
            mRangeFillPaint.setStyle(Paint.Style.FILL);
            mRangeFillPaint.setColor((theme & 0x00FFFFFF) | 0x33000000);
            mRangeLinePaint.setStyle(Paint.Style.STROKE);
            mRangeLinePaint.setStrokeWidth(dp(1));
            mRangeLinePaint.setColor(theme);
            mDataLinePaint.setStyle(Paint.Style.STROKE);
            mDataLinePaint.setStrokeWidth(dp(2));
            mDataLinePaint.setColor(themeDark);
            mPointFillPaint.setStyle(Paint.Style.FILL);
            mPointFillPaint.setColor(Color.WHITE);
            mMonthTextPaint.setColor(ContextCompat.getColor(context, R.color.color_text_3));
            mMonthTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                    context.getResources().getDisplayMetrics()));
            mMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width reaches the centre of the last month plus one more month width; for
            // example, month 14 with a 36px axis and 40px months gives 36 + 20 + 560 + 40 = 656.
            int width = (int) monthToX(getLastMonth()) + mMonthWidth;
            // Takes whatever height the parent offers.
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int lastMonth = getLastMonth();
            float right = monthToX(lastMonth);
            for (int value = mMinValue; value <= mMaxValue; value += mStep) {
                float y = valueToY(value);
                // Grid lines stop half a month past the centre of the last month.
                canvas.drawLine(mAxisWidth, y, right + mMonthWidth / 2f, y, mGridPaint);
            }
            // Centres the month labels vertically in the bottom padding band.
            float labelY = getHeight() - mBottomPadding / 2f - (mMonthTextPaint.ascent() + mMonthTextPaint.descent()) / 2f;
            for (int month = 0; month <= lastMonth; month++) {
                // One label per whole month, from 0 up to lastMonth inclusive.
                canvas.drawText(month + "月", monthToX(month), labelY, mMonthTextPaint);
            }
            drawNormalRange(canvas);
            drawData(canvas);
        }

        private void drawNormalRange(Canvas canvas) {
            // Both curves are needed to close the band, so with either one empty, neither the band
            // nor the curves are drawn.
            if (mMinDataset.isEmpty() || mMaxDataset.isEmpty()) {
                return;
            }
            mPath.reset();
            // The band path runs forward along the max curve and then backward along the min
            // curve, so close() joins them into one polygon; this works only when both are in
            // month order.
            for (int i = 0; i < mMaxDataset.size(); i++) {
                Pair<Integer, Float> pair = mMaxDataset.get(i);
                float x = monthToX(pair.first);
                float y = valueToY(pair.second);
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            for (int i = mMinDataset.size() - 1; i >= 0; i--) {
                Pair<Integer, Float> pair = mMinDataset.get(i);
                mPath.lineTo(monthToX(pair.first), valueToY(pair.second));
            }
            mPath.close();
            canvas.drawPath(mPath, mRangeFillPaint);
            // The outlines are drawn after the fill so that they stay on top.
            drawCurve(canvas, mMaxDataset);
            drawCurve(canvas, mMinDataset);
        }

        private void drawCurve(Canvas canvas, List<Pair<Integer, Float>> dataset) {
            mPath.reset();
            for (int i = 0; i < dataset.size(); i++) {
                Pair<Integer, Float> pair = dataset.get(i);
                if (i == 0) {
                    mPath.moveTo(monthToX(pair.first), valueToY(pair.second));
                } else {
                    mPath.lineTo(monthToX(pair.first), valueToY(pair.second));
                }
            }
            canvas.drawPath(mPath, mRangeLinePaint);
        }

        private void drawData(Canvas canvas) {
            if (mPoints.isEmpty()) {
                return;
            }
            mPath.reset();
            for (int i = 0; i < mPoints.size(); i++) {
                PointF point = mPoints.get(i);
                if (i == 0) {
                    mPath.moveTo(monthToX(point.x), valueToY(point.y));
                } else {
                    mPath.lineTo(monthToX(point.x), valueToY(point.y));
                }
            }
            canvas.drawPath(mPath, mDataLinePaint);
            float radius = dp(3.5f);
            for (PointF point : mPoints) {
                float x = monthToX(point.x);
                float y = valueToY(point.y);
                // Each point is a white-filled circle with a dark outline drawn over the line, so
                // the line does not show through the marker.
                canvas.drawCircle(x, y, radius, mPointFillPaint);
                canvas.drawCircle(x, y, radius, mDataLinePaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getX();
                    mDownY = event.getY();
                    // Returning true on down is what delivers the later up event to this view,
                    // while the scroller can still take over a drag.
                    return true;
                case MotionEvent.ACTION_UP:
                    // A tap is an up within 8dp of the down in both directions; anything larger
                    // counts as a drag and is ignored.
                    if (Math.abs(event.getX() - mDownX) < dp(8) && Math.abs(event.getY() - mDownY) < dp(8)) {
                        onTap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }

        /**
         * Shows the value of the point nearest the tap, if one is within 20dp; otherwise closes
         * any open pop-up.
         */
        private void onTap(float x, float y) {
            PointF nearest = null;
            // Only points within 20dp count, and each closer one replaces the choice; at equal
            // distance the later point wins, because the test uses <=.
            float best = dp(20);
            for (PointF point : mPoints) {
                float distance = (float) Math.hypot(monthToX(point.x) - x, valueToY(point.y) - y);
                if (distance <= best) {
                    best = distance;
                    nearest = point;
                }
            }
            if (nearest == null) {
                // A tap away from every point closes any open value.
                dismissAllPopUp();
            } else {
                showValuePopup(nearest, monthToX(nearest.x), valueToY(nearest.y));
            }
        }
    }
}
