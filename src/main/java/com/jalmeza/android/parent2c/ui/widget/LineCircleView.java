/*
 * Draws a horizontal bar chart of child scores over a grid of age columns, with a polyline of norm
 * scores on top, and reports taps on bars. setDataItems stores the items, takes the age and score
 * ranges from an ItemScope and the breakpoint scores from a map, works out the child's age, and
 * then requests layout. onMeasure sizes the view from the item count and derives the width of one
 * age column. onDraw then paints the axes, one bar with an end ring per item, and the polyline.
 * getItemEndX turns a score into an x position for both the bars and the polyline, and each drawn
 * bar records a hit rectangle that the gesture listener matches against single taps.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LineCircleView extends View {
    private static final float BAR_WIDTH = 5f;
    /**
     * Vertical space for one bar: the ring's outer diameter (two radii plus one stroke width),
     * since the ring is taller than the bar line.
     */
    private float mBarHeight;
    private int barWidth;
    private float circleRadius;
    private float circleStrokeWidth;
    private int report_bar_end;
    private int report_bar_start;

    private float txtMarginTop;
    private int txtSize;

    private int itemHeight;
    private int innerPaddingLeft;
    private int innerPaddingRight;
    private int hotFeeBackMargin;

    private TextPaint mTxtPaint;
    private Rect mTextRect;
    private int mTextHeight;
    private float mMiddleScore = 300;
    private List<ReportDetailsDataItem> dataItems = new ArrayList<>();
    private int MARGINTOP;
    private int MARGINBOTTOM;
    private int itemMarginTop;
    private int itemMarginBottom;
    private int dotOffSet;
    private int swpieOffsetX;
    private Paint mBarPaint;
    private Paint mCirclePaint;
    private Paint mCoordinatePaint;
    private DashPathEffect mDashPathEffect;
    private Paint mDotLinePaint;
    private Paint mDotCirclePaint;
    private int viewWidth;
    private int viewHeight;
    private Paint mBrokenPaint;
    private int contentWidth;
    /**
     * Width in pixels of one age column, set in onMeasure; it is zero until the first measure
     * pass.
     */
    private int mEachWidth;
    private static final int MAX_AGE = 6;
    /**
     * Number of age columns; starts at MAX_AGE and is replaced by maxAge - minAge in
     * setAgeAndScore.
     */
    private int ageCount;
    private int minAge, maxAge;
    private int halfWidth;
    private int minScore, maxScore;
    private int min_score, max_score;//最小正常参数,最大正常参数
    private int scrope_score;
    private int fourMonth_score;
    private int oneYear_score;
    private int secondStepScore;
    private int thirdStepScore;
    private int threeYear_score;
    private int fourStepScore;
    private int itemCount;
    private GestureDetector gestureDetector;
    /**
     * Hit rectangles of the bars, keyed by Rect (compared by bounds). drawBar fills it, the tap
     * listener searches it, and setDataItems clears it.
     */
    private Map<Rect, ReportDetailsDataItem> reportDetailsMap;
    private OnItemClickListener itemClickListener;
    private int childAge;
    private ReportDetailsDataItem.ItemScope itemScope;

    public LineCircleView(Context context) {
        super(context);
        init();
    }

    public LineCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        reportDetailsMap = new HashMap<>();
        ageCount = MAX_AGE;
        //10 dp   margin_top
        MARGINTOP = Utils.dip2px(getContext(), 10);
        // 25 列表间距
        MARGINBOTTOM = Utils.dip2px(getContext(), 25);

        // item margin top
        itemMarginTop = Utils.dip2px(getContext(), 15);
        itemMarginBottom = Utils.dip2px(getContext(), 0);
        dotOffSet = Utils.dip2px(getContext(), 1f);
        swpieOffsetX = Utils.dip2px(getContext(), 1f);


        barWidth = Utils.dip2px(getContext(), BAR_WIDTH);
        circleStrokeWidth = Utils.dip2px(getContext(), 7.5f);
        circleRadius = Utils.dip2px(getContext(), 5.75f);
        mBarHeight = circleRadius * 2 + circleStrokeWidth;
        innerPaddingRight = Utils.dip2px(getContext(), 10);
        innerPaddingLeft = Utils.dip2px(getContext(), 10);
        hotFeeBackMargin = Utils.dip2px(getContext(), 10);
        txtMarginTop = Utils.dip2px(getContext(), 5);
        txtSize = Utils.dip2px(getContext(), 16);

        mDashPathEffect = new DashPathEffect(new float[]{16, 16}, 0);
        report_bar_start = getResources().getColor(R.color.report_bar_start);
        report_bar_end = getResources().getColor(R.color.report_bar_end);

        mTxtPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTxtPaint.setDither(true);
        mTxtPaint.setTextSize(txtSize);
        mTxtPaint.setColor(getResources().getColor(R.color.color_text_1));
        mTextRect = new Rect();
        // Measures one sample label to fix a single text height for every row; itemHeight below
        // stacks the top margin, the ring height and this text height.
        mTxtPaint.getTextBounds("6岁", 0, 2, mTextRect);
        mTextHeight = mTextRect.height();
        itemHeight = (int) (itemMarginTop + itemMarginBottom + mBarHeight + mTextHeight);
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setDither(true);
        mBarPaint.setStrokeWidth(barWidth);
        mBarPaint.setStyle(Paint.Style.STROKE);
        // Copies the bar paint's anti-alias, dither and stroke style, then overrides width and
        // colour; it is copied before drawBar ever sets a shader, so the ring stays a flat colour.
        mCirclePaint = new Paint(mBarPaint);
        mCirclePaint.setStrokeWidth(circleStrokeWidth);
        mCirclePaint.setColor(report_bar_end);
        mCirclePaint.setStyle(Paint.Style.STROKE);


        mCoordinatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCoordinatePaint.setDither(true);
        mCoordinatePaint.setStrokeWidth(Utils.dip2px(getContext(), 0.5f));
        mCoordinatePaint.setColor(getResources().getColor(R.color.common_system_6d_color));

                // Takes the coordinate paint's thin stroke and adds the 16-on/16-off dash, for the
                // inner age lines.
                mDotLinePaint = new Paint(mCoordinatePaint);
        mDotLinePaint.setPathEffect(mDashPathEffect);
        mDotLinePaint.setColor(getResources().getColor(R.color.common_system_6d_color));

        mDotCirclePaint = new Paint(mDotLinePaint);
        mDotCirclePaint.setPathEffect(mDashPathEffect);
        mDotCirclePaint.setStrokeWidth(Utils.dip2px(getContext(), 0.5f));
        mDotCirclePaint.setStyle(Paint.Style.STROKE);
        mDotCirclePaint.setColor(getResources().getColor(R.color.color_text_3));

        mBrokenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBrokenPaint.setColor(getResources().getColor(R.color.black10));
        mBrokenPaint.setStyle(Paint.Style.STROKE);
        mBrokenPaint.setStrokeWidth(Utils.dip2px(getContext(), 2));


        // Touches are passed to this detector in onTouchEvent, so taps reach MyOnGestureListener.
        gestureDetector = new GestureDetector(getContext(), new MyOnGestureListener());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setDataItems has run; the default list is empty.
        if (dataItems == null || dataItems.isEmpty()) {
            GLogger.eSuper("dataItems is null ");
            return;
        }
        // Axes are painted first so the bars and the polyline paint over them.
        drawCoordinate(canvas);
        drawBar(canvas);
        drawNormalModel(canvas);
    }


    private void drawBar(Canvas canvas) {
        int itemCount = getItemCount();
        for (int index = 0; index < itemCount; index++) {
            ReportDetailsDataItem reportDetailsDataItem = dataItems.get(index);
            // The row top is MARGINTOP plus all rows above; the bar centre sits itemMarginTop plus
            // half the ring height below it. For example, with MARGINTOP 30, itemHeight 100,
            // itemMarginTop 45 and mBarHeight 56, row 2 is centred at 30+200+45+28 = 303.
            int currentTopY = MARGINTOP + itemHeight * index;
            final int centerY = (int) (itemMarginTop + currentTopY + mBarHeight / 2);

            int startX = innerPaddingLeft;
            int centerX = getItemEndX(reportDetailsDataItem.getClient_child_score());
            // Moves centerX left by the ring's radius plus half its stroke. The ring is drawn back
            // at centerX plus the same amount, so it stays centred on the score position while the
            // bar stops at the ring's edge; endX overlaps the ring by swpieOffsetX so no gap
            // shows.
            centerX = (int) (centerX - (circleRadius + circleStrokeWidth / 2));
            int endX = centerX + swpieOffsetX;
            float circleRadisuAStrokeWidthhalf = circleRadius + circleStrokeWidth / 2;
            // When the score is so low that the shifted point falls left of the padding, only the
            // ring is drawn, pinned at the left edge, with no bar.
            if (centerX < startX) {
                centerX = startX;
                canvas.drawCircle(centerX + circleRadisuAStrokeWidthhalf, centerY, circleRadius, mCirclePaint);
            } else {
                // The gradient runs from the padding to the ring, so every bar goes from the start
                // colour to the end colour over its own length, whatever its score.
                LinearGradient linearGradient = new LinearGradient(startX, centerY, centerX, centerY,
                        report_bar_start, report_bar_end, Shader.TileMode.CLAMP);
                mBarPaint.setShader(linearGradient);
                canvas.drawLine(startX, centerY, endX, centerY, mBarPaint);
                canvas.drawCircle(centerX + circleRadisuAStrokeWidthhalf, centerY, circleRadius, mCirclePaint);
            }
            Paint.FontMetrics fontMetrics = mTxtPaint.getFontMetrics();
            float txtWidth = mTxtPaint.measureText(reportDetailsDataItem.getName());
            // The label is right-aligned to end where the bar meets the ring, but is pushed right
            // to the padding if the name is wider than the bar.
            int startX_text = (int) (centerX - txtWidth);
            if (startX_text < startX) {
                startX_text = startX;
            }
            // The baseline sits below the ring by txtMarginTop plus half the font's
            // ascent-to-descent height.
            int baseLineY = (int) (centerY + mBarHeight / 2 + txtMarginTop + (fontMetrics.descent - fontMetrics.ascent) / 2);
            canvas.drawText(reportDetailsDataItem.getName(), startX_text, baseLineY, mTxtPaint);
            // 计算Rect 区域
            Rect rect = new Rect();
            //左上右下        Rect(insetLeft,insetTop,insetRight,insetBottom)
            rect.set(startX, (int) (centerY - mBarHeight / 2 - hotFeeBackMargin), (int) (centerX + circleRadius * 2 + circleStrokeWidth + hotFeeBackMargin), (int) (centerY + mBarHeight / 2 + hotFeeBackMargin));
            // The tap area spans from the left padding to beyond the ring, and the ring's height,
            // each widened by hotFeeBackMargin. A Rect with the same bounds replaces the earlier
            // entry, so redraws do not grow the map.
            reportDetailsMap.put(rect, reportDetailsDataItem);
        }
    }

    private float getDataModelScore(int index) {
        ReportDetailsDataItem reportDetailsDataItem = dataItems.get(index);
        // A null item counts as score 0, which getItemEndX maps to the left edge.
        return reportDetailsDataItem != null ? reportDetailsDataItem.getNorm_score() : 0;
    }

    private void drawNormalModel(Canvas canvas) {
        if (dataItems == null || dataItems.isEmpty()) {
            throw new IllegalArgumentException("dataItems is null or empty , draw abort ");
        }
        // The path starts at the top edge (y 0) at the first item's norm x, passes through each
        // row's centre at that row's norm x, and ends at the bottom edge at the last item's norm
        // x, so it spans the full height.
        int startX = getItemEndX(getDataModelScore(0));
        int startY = 0;
        Path path = new Path();
        path.moveTo(startX, startY);
        for (int i = 0; i < getItemCount(); i++) {
            int currentTopY = MARGINTOP + itemHeight * i;
            final int centerY = (int) (itemMarginTop + currentTopY + mBarHeight / 2);
            int endX = getItemEndX(getDataModelScore(i));
            int endY = centerY;
            path.lineTo(endX, endY);
        }
        int finalEndX = getItemEndX(getDataModelScore(itemCount - 1));
        int finalEndY = viewHeight;
        path.lineTo(finalEndX, finalEndY);
        canvas.drawPath(path, mBrokenPaint);
    }

    /**
     * 绘制横坐标，纵坐标线
     */
    private void drawCoordinate(Canvas canvas) {
        drawVerticalLine(canvas);
        drawHorizonalLine(canvas);
    }

    private void drawHorizonalLine(Canvas canvas) {
        // The bottom axis is ageCount column widths long; because mEachWidth comes from integer
        // division, this can be a few pixels shorter than contentWidth.
        canvas.drawLine(innerPaddingLeft, viewHeight, ageCount * mEachWidth + innerPaddingLeft, viewHeight, mCoordinatePaint);
    }

    /**
     * 画竖直的线
     */
    private void drawVerticalLine(Canvas canvas) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, mDotLinePaint);
        // One line for each whole age from minAge to maxAge, ageCount+1 lines at mEachWidth steps.
        // The two end lines are solid, the inner ones dashed, and the line at childAge is left
        // out.
        for (int age = minAge; age <= maxAge; age++) {
            float startX = (age - minAge) * mEachWidth + innerPaddingLeft;
            float startY = 0;
            float stopY = viewHeight;
            if (age == minAge || age == maxAge) {
                canvas.drawLine(startX, startY, startX, stopY, mCoordinatePaint);
            } else {
                if (age != childAge)
                    canvas.drawLine(startX, startY, startX, stopY, mDotLinePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父布局给的宽，高

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The preferred height is the top and bottom margins plus one itemHeight per item.
        int h = MARGINTOP + MARGINBOTTOM + getItemHeight() * getItemCount();
        viewHeight = measureHeight(heightMeasureSpec, h);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
        contentWidth = viewWidth - innerPaddingLeft - innerPaddingRight;
        // Integer division: for example, contentWidth 1000 and ageCount 6 give mEachWidth 166 and
        // halfWidth 500.
        mEachWidth = contentWidth / ageCount;
        halfWidth = contentWidth / 2;
    }

    private int getItemHeight() {
        GLogger.dSuper("getItemHeight", "itemHeight: " + itemHeight);
        return itemHeight;
    }


    private int measureHeight(int measureSpec, int preferred) {
        return getMeasurement(measureSpec, preferred);
    }

    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                // This means the width of this view has been given.
                measurement = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Take the minimum of the preferred size and what
                // we were told to be.
                measurement = Math.min(preferred, specSize);
                break;
            // Covers UNSPECIFIED, where the parent sets no limit.
            default:
                measurement = preferred;
                break;
        }
        return measurement;
    }

    /**
     * 1 校验数据
     * 2 设置年龄范围、分数范围及正常参数
     * 3 计算孩子当前年龄
     * 4 重新布局，在onDraw 方法中完成绘制
     */
    public void setDataItems(int birthday, Map<Integer, Integer> normalModelMap, ReportDetailsDataItem.ItemScope itemScope, List<ReportDetailsDataItem> dataItems) {
        // Items, ranges and breakpoints must all be set before requestLayout, because onMeasure
        // reads itemCount and ageCount, and getItemEndX reads the breakpoint scores while drawing.
        // filterData throws before anything is assigned if the list is null or empty.
        this.dataItems = filterData(dataItems);
        itemCount = this.dataItems.size();
        this.itemScope = setAgeAndScore(itemScope);
        setNormalMapData(normalModelMap);
        setChildCurrentAge(birthday);
        // Old hit rectangles are discarded; the next drawBar refills them.
        reportDetailsMap.clear();
        requestLayout();
    }

    public ReportDetailsDataItem.ItemScope setAgeAndScore(ReportDetailsDataItem.ItemScope itemScope) {
        // For example, ages 0 to 6 give 6 columns.
        ageCount = itemScope.getMaxAge() - itemScope.getMinAge();
        minAge = itemScope.getMinAge();
        maxAge = itemScope.getMaxAge();
        maxScore = itemScope.getMaxScore();
        minScore = itemScope.getMinScore();
        GLogger.dSuper("setAgeAndScore", "minAge： " + minAge + " maxAge： " + maxAge + " maxScore： " + maxScore + " minScore：" + minScore);
        return itemScope;
    }


    public int getItemCount() {
        return itemCount;
    }

    private List<ReportDetailsDataItem> filterData(List<ReportDetailsDataItem> dataItems) {
        if (dataItems == null || dataItems.isEmpty()) {
            throw new IllegalArgumentException("dataItems is null or empty , draw abort");
        }
        return dataItems;
    }

    /**
     * 设置正常历史数据，变量作为界面显示的依据
     */
    public void setNormalMapData(Map<Integer, Integer> normalModelMap) {
        if (normalModelMap == null || normalModelMap.isEmpty()) {
            throw new IllegalArgumentException("normalMapDataList is null or empty , draw abort");
        }

        // The map needs keys 0 and Integer.MAX_VALUE for the normal minimum and maximum, and keys
        // 3, 5, 7 and 9 for the breakpoints. A missing key returns null, and unboxing it throws
        // NullPointerException.
        min_score = normalModelMap.get(0);
        max_score = normalModelMap.get(Integer.MAX_VALUE);
        scrope_score = max_score - min_score;
        GLogger.dSuper("setNormalMapData", "scrope_score: " + scrope_score);
        if (scrope_score < 0) {
            throw new IllegalArgumentException("max_score is smaller than min_score");
        }
        // 4个月
        fourMonth_score = normalModelMap.get(3);
        // 1年
        oneYear_score = normalModelMap.get(5);
        // secondStepScore shares key 5 with oneYear_score, and fourStepScore shares key 9 with
        // threeYear_score; they are compared against minScore to pick the layout branch in
        // getItemEndX.
        secondStepScore = normalModelMap.get(5);
        thirdStepScore = normalModelMap.get(7);
        // 3 年
        threeYear_score = normalModelMap.get(9);
        fourStepScore = normalModelMap.get(9);
        GLogger.dSuper("setNormalMapData", "min_score: " + min_score);
        GLogger.dSuper("setNormalMapData", "max_score: " + max_score);
        GLogger.dSuper("setNormalMapData", "fourMonth_score: " + fourMonth_score);
        GLogger.dSuper("setNormalMapData", "oneYear_score: " + oneYear_score);
        GLogger.dSuper("setNormalMapData", "threeYear_score: " + threeYear_score);
    }

    /**
     * 根据分数计算该点的横坐标
     * 小于 min_score 的分数归 0，结果小于 0 的按 0 处理
     */
    private int getItemEndX(float item_child_score) {
        if (item_child_score < min_score) {
            item_child_score = 0;
        }
        float centerX = 0f;
        // The outer choice depends on where the scope's minimum score falls among the breakpoints.
        // The nested chain below ends with its own else, so the following else-if belongs to this
        // outer if.
        if(minScore <= min_score)
        if (item_child_score <= fourMonth_score) {
            centerX = ((item_child_score - min_score) * mEachWidth / 2f) / ((float) (fourMonth_score - min_score));
        } else if (item_child_score <= oneYear_score) {
            centerX = mEachWidth / 2 + (item_child_score - fourMonth_score) * mEachWidth / 2f / (float) (oneYear_score - fourMonth_score);
        } else if (item_child_score <= threeYear_score) {
            centerX = mEachWidth + (item_child_score - oneYear_score) * mEachWidth * 2f / (threeYear_score - oneYear_score);
        } else {
            // Reduces to (score - threeYear_score) * (contentWidth - 3 columns) / (maxScore -
            // threeYear_score), plus 3 columns.
            centerX = ((maxScore - threeYear_score) - (maxScore - item_child_score)) * (contentWidth - (mEachWidth * 3)) / (float) (maxScore - threeYear_score) + mEachWidth * 3;
        } else if(minScore == secondStepScore){
            if (item_child_score < threeYear_score) {
                centerX = ((item_child_score - secondStepScore) / ((float) (threeYear_score - minScore))) * (mEachWidth) * 2f;
            } else {
                centerX = ((maxScore - threeYear_score) - (maxScore - item_child_score)) * (contentWidth - (mEachWidth * 2)) / (float) (maxScore - threeYear_score) + mEachWidth * 2;
            }
        }else if (minScore == thirdStepScore){
            if (item_child_score < threeYear_score) {
                centerX = ((item_child_score - thirdStepScore) / (threeYear_score - minScore)) * (mEachWidth);
            } else {
                centerX = ((maxScore - threeYear_score) - (maxScore - item_child_score)) * (contentWidth - (mEachWidth )) / (float) (maxScore - threeYear_score) + mEachWidth;
            }
        }else if(minScore >= fourStepScore){
            centerX = ((item_child_score - threeYear_score) / ((float) (maxScore - threeYear_score))) * (contentWidth);
        }

        // Negative results, for example from scores below min_score that were reset to 0, are
        // clamped to the left padding.
        if (centerX < 0) centerX = 0;
        return (int) (centerX + innerPaddingLeft);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of each gesture coming to this view, so the detector can
        // see the up event of a tap.
        return true;
    }

    private class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (itemClickListener != null) {
                // The first rectangle that contains the tap wins. HashMap iteration order is
                // unspecified, so when rectangles overlap, the item reported is not fixed.
                Iterator<Rect> iterator = reportDetailsMap.keySet().iterator();
                ReportDetailsDataItem reportDetailsDataItem = null;
                while (iterator.hasNext()) {
                    Rect next = iterator.next();
                    if (next.contains((int) e.getX(), (int) e.getY())) {
                        reportDetailsDataItem = reportDetailsMap.get(next);
                        itemClickListener.onItemClickListener(reportDetailsDataItem);
                        return true;
                    }
                }
            }
            return false;
        }
    }


    /**
     * 根据生日（秒级时间戳）计算孩子当前的周岁
     */
    public void setChildCurrentAge(long birthday) {
        // Converts seconds to milliseconds, counts whole days since birth, and divides by 365,
        // ignoring leap days; for example, 1000 days gives age 2. A birthday in the future gives
        // 0.
        birthday = birthday * 1000L;
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        if (timeInMillis > birthday) {
            int i = (int) ((timeInMillis - birthday) / (1000 * 60 * 60 * 24));
            final int age = i / 365;
            GLogger.dSuper("setChildCurrentAge ", "age: " + age + " days: " + i);
            childAge = age;
        } else {
            childAge = 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(ReportDetailsDataItem reportDetailsDataItem);
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
