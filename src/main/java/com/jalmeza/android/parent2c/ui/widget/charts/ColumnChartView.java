/*
 * Draws a bar chart from a list of floats, with a left Y axis of caller-supplied labels, dashed
 * grid lines, X labels rotated 45 degrees under the bars, a thin line joining the bar tops, and
 * each value printed on its bar. The setters store the data, and every onDraw re-derives the whole
 * layout through initData from the current view size before drawing axes, labels, path and bars in
 * that order. Bar i takes the x of label i, so barData may not be longer than xAxleData.
 */
package com.jalmeza.android.parent2c.ui.widget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 柱状图 (可配置  左Y 轴  下面表示列的具体文字说明 , 以及每列的具体值)
 */
public class ColumnChartView extends View {


    private int defaultWidth = 500;
    private int defaultHeight = 500;
    private TextPaint mTextPaint;
    private Paint mAxlePaint;
    private List<String> xAxleData = new ArrayList<>();
    private List<String> yAxleData = new ArrayList<>();
    private String xAxleMaxStr;
    private String yAxleMaxStr;

    //数据
    private List<Float> barData = new ArrayList<>();
    private String noDataText = "bar charts is empty ";
    private PointF centerPoint;
    private float xAxleMaxHeight;
    //与底部边界的距离
    private int barBottomMargin;

    private float baseBarStartX;

    //与右侧边界的距离
    private int barRightMargin;
    //距离顶部的距离
    private int barTopMargin;
    private float tempXWidth;
    private float tempYHeight;

    private List<PointF> xAxlePoints = new ArrayList<>();

    private float tempYkdHeight;
    private float baseStartX;
    private float baseStartY;
    private float xAxleTextH;
    private float rotatedrgree;
    private Float maxBarData;
    private Float minStartData;
    private Paint mScaleBarPaint;
    private Paint mNormalLinePaint;

    private static final float DEFAULT_BAR_WIDTH = 10f;
    private static final float DEFAULT_NORMAL_WIDTH = 1f;


    private DashPathEffect effects;
    private Path normalPath;

    private boolean isNeedSkip;

    /**
     * Bar colours, chosen by bar index modulo the array length, so the fifth bar reuses the first
     * colour.
     */
    private static final int[] bar_colors = {R.color.theme_color_green,
            R.color.theme_color_dark,
            R.color.red,
            android.R.color.holo_blue_light};

    private boolean isShowTopTxt = true;

    public ColumnChartView(Context context) {
        this(context, null);
    }

    public ColumnChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(Utils.sp2px(context,13));
        mTextPaint.setColor(Color.RED);



        mAxlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxlePaint.setColor(Color.DKGRAY);
        mAxlePaint.setDither(true);
        mAxlePaint.setTextSize(Utils.sp2px(context,13));


        mScaleBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleBarPaint.setColor(Color.GREEN);
        mScaleBarPaint.setDither(true);
        mScaleBarPaint.setStrokeWidth(Utils.dip2px(context, DEFAULT_BAR_WIDTH));
        mScaleBarPaint.setTextSize(Utils.sp2px(context,13));

        int color = Color.RED;

        // Dash pattern of 5px on and 5px off, applied to every horizontal grid line except the
        // baseline.
        effects = new DashPathEffect(
                new float[]{5, 5, 5, 5}, 1);

        mNormalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalLinePaint.setColor(color);
        mNormalLinePaint.setDither(true);
        mNormalLinePaint.setStyle(Paint.Style.STROKE);
        mNormalLinePaint.setStrokeWidth(Utils.dip2px(context, DEFAULT_NORMAL_WIDTH));
        mNormalLinePaint.setStrokeJoin(Paint.Join.ROUND);
        normalPath = new Path();


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barData.isEmpty()) {
            float emptyWidth = mTextPaint.measureText(noDataText);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // Moves the baseline so the text's full top-to-bottom box is centred on centerPoint.y
            // instead of resting on it; centerPoint comes from onSizeChanged.
            float textY = centerPoint.y + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            canvas.drawText(noDataText, centerPoint.x - emptyWidth / 2, textY, mTextPaint);
        } else {
            // Layout is recomputed on every frame, and the Y label list must already be set
            // because initData measures its longest entry.
            initData();

            //左侧Y 轴
            canvas.drawLine(baseStartX, baseStartY, baseStartX, Utils.dip2px(getContext(), 5), mAxlePaint);

            // Walks half-steps (tempYkdHeight is half a grid step) and draws only odd ones, so
            // ticks fall midway between grid lines: with 5 Y labels i runs 0 to 8 and ticks sit at
            // 0.5, 1.5, 2.5 and 3.5 steps.
            for (int i = 0; i < (yAxleData.size() * 2 - 1); i++) {
                if (i % 2 == 1) {
                    canvas.drawLine(baseStartX, baseStartY - tempYkdHeight * i, baseStartX - Utils.dip2px(getContext(), 3)
                            , baseStartY - tempYkdHeight * i, mAxlePaint);
                }
            }
            for (int i = 0; i < yAxleData.size(); i++) {
                PathEffect pathEffect = mAxlePaint.getPathEffect();
                // Index 0 is the solid baseline at baseStartY; the previous path effect is
                // restored right after each line so labels and later lines are not dashed.
                if (i != 0) {

                    mAxlePaint.setPathEffect(effects);
                }
                canvas.drawLine(baseStartX, baseStartY - tempYHeight * i, getWidth(), baseStartY - tempYHeight * i
                        , mAxlePaint);
                mAxlePaint.setPathEffect(pathEffect);
                float tempYTxtwith = mAxlePaint.measureText(yAxleData.get(i));

                Paint.FontMetrics fontMetrics = mAxlePaint.getFontMetrics();
                // The label baseline sits half a text height below its grid line, and the label's
                // right edge is 5dp left of the axis.
                float tempYTextY = (baseStartY - tempYHeight * i + (fontMetrics.descent - fontMetrics.ascent) / 2);
                float tempYTextX = baseStartX - tempYTxtwith - Utils.dip2px(getContext(), 5);
                canvas.drawText(yAxleData.get(i), tempYTextX, tempYTextY, mAxlePaint);

            }

            //x轴坐标写轴
            xAxlePoints.clear();
            for (int i = 0; i < xAxleData.size(); i++) {
                canvas.save();
                float tempXTxtwith = mAxlePaint.measureText(xAxleData.get(i));

                Paint.FontMetrics fontMetrics = mAxlePaint.getFontMetrics();
                // Each label is turned -45 degrees (rotatedrgree is PI/4) around a pivot near its
                // bar; save and restore keep the rotation from reaching the next label or the
                // bars.
                canvas.rotate((float) -Math.toDegrees(rotatedrgree),
                        tempXWidth * (i) + baseBarStartX + (tempXTxtwith / 2 - mScaleBarPaint.getStrokeWidth() / 2),
                        (float) (baseStartY + xAxleTextH + (tempXTxtwith / 2 ) * Math.sin(Math.toDegrees(rotatedrgree))));
                canvas.drawText(xAxleData.get(i), baseBarStartX + tempXWidth * (i )-tempXTxtwith / 2
                        , baseStartY - fontMetrics.top, mAxlePaint);

                canvas.restore();
                // Records each bar's x with y 0; the bar loop fills in y, so this loop must run
                // first.
                xAxlePoints.add(new PointF(baseBarStartX + tempXWidth * (i), 0));

            }

            // One grid step is held back as the base of every bar. With 5 labels and 400px between
            // baseStartY and barTopMargin, tempYHeight is 100 and maxHeight 300.
            float maxHeight = baseStartY - barTopMargin - tempYHeight;

            float scaleCapRadius = mScaleBarPaint.getStrokeWidth() / 2;
            float maxDrawheight = maxHeight;
            if (includeMin && isNeedSkip){
                maxDrawheight = maxHeight - tempYHeight;
            }

            float leftScore;
            if (isNeedSkip){
                leftScore = maxBarData - minStartData;
            }else {
                leftScore = maxBarData;
            }

            // Pixels per data unit; a zero range gives 0, so every bar collapses to its one-step
            // base instead of dividing by zero.
            float perScoreWidthPix = leftScore == 0 ? 0 : maxDrawheight / leftScore;

            GLogger.dSuper("", "perScoreWidthPix " + perScoreWidthPix);

            for (int i = 0; i < barData.size(); i++) {
                float yheight;
                // Worked case with the numbers above and values from 7.4 to 10: minStartData is
                // 6.4, range 3.6, maxDrawheight 200, scale about 55.6, so 10 rises 300px and 7.4
                // about 156px above the baseline.
                if (includeMin && isNeedSkip){
                    yheight = baseStartY - ((barData.get(i) -minStartData) * perScoreWidthPix + tempYHeight);
                }else{
                    yheight = baseStartY - (barData.get(i) * perScoreWidthPix + tempYHeight);
                }
                // The joining path starts at the Y axis at the first bar's height, passes through
                // each bar top and after the last bar runs to the right edge.
                if (i == 0) {
                    normalPath.reset();
                    normalPath.moveTo(baseStartX, yheight);
                }
                normalPath.lineTo(xAxlePoints.get(i).x, yheight);
                if (i == barData.size() - 1) {
                    normalPath.lineTo(getWidth(), yheight);
                }
                canvas.drawPath(normalPath, mNormalLinePaint);
                xAxlePoints.get(i).y = yheight;

                if (isShowTopTxt) {
                    float tempBarTxtwith = mScaleBarPaint.measureText("" + String.valueOf(barData.get(i)));
                    Paint.FontMetrics fontMetrics = mScaleBarPaint.getFontMetrics();
                    canvas.drawText("" + String.valueOf(barData.get(i)), xAxlePoints.get(i).x - tempBarTxtwith / 2
                            , xAxlePoints.get(i).y + scaleCapRadius - (fontMetrics.descent - fontMetrics.ascent) / 2, mAxlePaint);
                }

                GLogger.dSuper("onDraw", "yheight->> " + xAxlePoints.get(i).y);
                final int base = mScaleBarPaint.getColor();
                mScaleBarPaint.setColor(getResources().getColor(bar_colors[i%bar_colors.length]));
                // The stroke ends one cap radius below yheight and a circle of that radius sits
                // there, so the rounded top peaks exactly at yheight.
                canvas.drawLine(xAxlePoints.get(i).x, baseStartY, xAxlePoints.get(i).x, xAxlePoints.get(i).y + scaleCapRadius, mScaleBarPaint);
                canvas.drawCircle(xAxlePoints.get(i).x, xAxlePoints.get(i).y + scaleCapRadius, scaleCapRadius, mScaleBarPaint);
                mScaleBarPaint.setColor(base);
            }
        }
    }

    private boolean includeMin = true;

    /**
     * Picks the value the bar scale starts from and sets isNeedSkip. With includeMin and a minimum
     * whose floor is at least 3, e.g. 7.4, it returns 6.4 and turns skipping on; a minimum of 2.9
     * comes back unchanged with skipping off, so onDraw scales from zero. Without includeMin it
     * returns 0.
     */
    private Float offsetMinStart() {
        Float min;
        if (includeMin) {
            min = Collections.min(barData);
            GLogger.dSuper("offsetMinStart", "min: " + min);
            double min_floor = Math.floor(min);
            GLogger.dSuper("offsetMinStart", "min_floor: " + min_floor);
            if (min_floor >= 3) {
                isNeedSkip = true;
                min = min - 1;
            } else {
                isNeedSkip = false;
            }
        } else {
            isNeedSkip = false;
            min = 0f;
        }
        return min;
    }

    /**
     * Each axis list needs at least two entries, since its size minus one divides the vertical or
     * horizontal space.
     */
    private void initData() {
        float maxyAxleWidth = mAxlePaint.measureText(yAxleMaxStr);
        baseStartX = Utils.dip2px(getContext(), 5) + maxyAxleWidth;
        Paint.FontMetrics fontMetrics = mAxlePaint.getFontMetrics();
        xAxleTextH = fontMetrics.descent - fontMetrics.ascent;
        float maxWidth = getXAxleMaxWidth();
        rotatedrgree = (float) (Math.PI / 4);
        // Height of the widest X label turned 45 degrees: its width times sin 45 plus its text
        // height times cos 45, so a 100px by 20px label needs about 85px.
        xAxleMaxHeight = (float) (maxWidth * Math.sin(rotatedrgree) + xAxleTextH * Math.sin(Math.PI / 2 - rotatedrgree));
        barTopMargin = Utils.dip2px(getContext(), 15);
        barBottomMargin = Utils.dip2px(getContext(), 0);
        baseStartY = getHeight() - xAxleMaxHeight - barBottomMargin;

        tempYHeight = (baseStartY - barTopMargin) / (yAxleData.size() - 1);

        tempYkdHeight = tempYHeight / 2;
        minStartData = offsetMinStart();
        GLogger.dSuper("initData", "minStartData: " + minStartData);
        barLeftMargin = Utils.dip2px(getContext(), 15);
        barRightMargin = Utils.dip2px(getContext(), 15);
        // Spacing between bar centres, from barLeftMargin right of the axis to barRightMargin
        // before the edge: at 500px width, baseStartX 40 and 30px margins, five labels give
        // (500-40-60)/4 = 100px.
        tempXWidth = (getWidth() - baseStartX - barLeftMargin - barRightMargin) / (xAxleData.size() - 1);
        baseBarStartX = baseStartX + barLeftMargin;
        maxBarData = Collections.max(barData);
        GLogger.dSuper("initData", "maxBarData-->>" + maxBarData);

    }

    private float barLeftMargin = 0;

    /**
     * Measures pixel widths, while maxAxleDataStr compares character counts.
     */
    private Float getXAxleMaxWidth() {
        float max = 0;
        float measurewidth;
        for (String str : xAxleData) {
            measurewidth = mAxlePaint.measureText(str);
            if (measurewidth > max) {
                max = measurewidth;
                GLogger.dSuper("getXAxleMaxWidth", "str" + str);
            }
        }
        return max;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerPoint = new PointF(w / 2f, h / 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = measureWidth(widthMeasureSpec);
        int defaultHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    private int measureHeight(int heightMeasureSpec) {
        return getMeasureMent(heightMeasureSpec, defaultHeight);
    }

    private int measureWidth(int widthMeasureSpec) {
        return getMeasureMent(widthMeasureSpec, defaultWidth);
    }


    /**
     * AT_MOST yields min(specSize, prefered) and UNSPECIFIED yields prefered. Only EXACTLY takes
     * the spec size as is.
     */
    private int getMeasureMent(int originMeasure, int prefered) {
        int specSize = MeasureSpec.getSize(originMeasure);
        int specMode = MeasureSpec.getMode(originMeasure);
        int mesuredResult;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                mesuredResult = Math.min(specSize, prefered);
                break;
            case MeasureSpec.EXACTLY:
                mesuredResult = specSize;
                break;
            default:
                mesuredResult = prefered;
                break;
        }

        return mesuredResult;
    }


    /**
     * Keeps the caller's list object itself, so later changes to it appear on the next draw.
     */
    public void setBarData(List<Float> barData) {
        this.barData = barData;
        invalidate();
    }

    /**
     * The axis setters do not invalidate, so new labels show on the next draw, such as the one
     * setBarData triggers; an empty list makes Collections.max throw NoSuchElementException.
     */
    public void setxAxleData(List<String> xAxleData) {
        this.xAxleData = xAxleData;
        xAxleMaxStr = maxAxleDataStr(xAxleData);
    }

    private String maxAxleDataStr(List<String> xAxleData) {
        return Collections.max(xAxleData, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.length() - o2.length();
            }
        });
    }

    public void setyAxleData(List<String> yAxleData) {
        this.yAxleData = yAxleData;
        yAxleMaxStr = maxAxleDataStr(yAxleData);
    }
}
