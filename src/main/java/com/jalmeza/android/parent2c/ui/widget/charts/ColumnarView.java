/*
 * Draws a column chart from RadarData value lists: horizontal grid lines labelled top-down by the
 * Y strings, X labels in equal-width column slots, and one bar per column with its value printed
 * above. Colours and sizes are read from styled attributes in the constructor; each onDraw
 * reapplies them in initPaint, recomputes layout in calcData, then drawBg rebuilds the column
 * points that drawData uses. Bars and values stay hidden until startAni runs, which needs at least
 * one added data set.
 */
package com.jalmeza.android.parent2c.ui.widget.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 柱状图 (可配置  左Y 轴  下面表示列的具体文字说明 , 以及每列的具体值)
 */

public class ColumnarView  extends View {
    private Paint mLinePaint;                         //网格画笔
    private Paint mScalePaint;                        //比例画笔
    private TextPaint mAxlePaint;                        //轴画笔
    private TextPaint mTextPaint;                        //文字画笔

    private int mViewWidth;                           //view宽度
    private int mViewHeight;                          //view高度

    private int defaultWH = 500;

    private List<String> mAxleScaleX;                 //x轴刻度
    private List<String> mAxleScaleY;                 //y轴刻度
    private List<RadarData> mRadarData;               //雷达数据
    private String mEmptyHint = "no data";            //无数据提示
    /**
     * Value mapped onto the top grid line; 0 maps to the bottom line and larger values land above
     * the grid.
     */
    private float mMaxLimit = 30;                     //占比基数

    private List<Point> dataPoints;

    private Point mPointCenter;                       //中心点
    private int tempHeight;
    private int tempWidth;

    //画笔的颜色
    private int mAxleColor;
    private int mScaleColor;
    private int mTextColor;
    private int mLineColor;


    private float mAxleSize;
    private float mTextSize;
    private float mLineScaleWidth;
    private float mLineWidth;               //网格画笔宽度
    private float mPointCircle;               //原点画笔宽度

    private String mMaxAxleScaleX;
    private String mMaxAxleScaleY;

    private float  heightY;
    private float  heightX;
    private float  widthY;
    private float  widthX;
    private float  bottomY;
    private float  bottomX;
    private int lineX;

    private AnimeUtil mAnimeUtil; //属性动画

    private int duration = 500;
    private int anInt = 0;
    private Context mContext;

    public ColumnarView(Context context) {
        this(context, null);
    }

    public ColumnarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ColumnarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initAttrs must run first because init copies mLineWidth and mLineColor into the grid
        // paint; swapped, that paint would get their default zero values.
        initAttrs(attrs);
        init();
    }

    private void init() {
        dataPoints = new ArrayList<>();
        mAxleScaleX = new ArrayList<>();
        mAxleScaleY = new ArrayList<>();
        mRadarData = new ArrayList<>();

        mAxlePaint = new TextPaint();     //轴刻度画笔
        mAxlePaint.setAntiAlias(true);            //设置笔刷的圆滑度
        mScalePaint = new Paint();
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mLinePaint = new Paint();                 //网格画笔
        mLinePaint.setStrokeWidth(mLineWidth);    //设置描边宽度
        mLinePaint.setColor(mLineColor);      //设置画笔颜色
        mAnimeUtil = new AnimeUtil(this);         //动画管理器

    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LineView);

        mAxleColor = typedArray.getColor(0, Color.GRAY);
        mScaleColor = typedArray.getColor(6, Color.GREEN);
        mTextColor = typedArray.getColor(9, Color.BLACK);
        mLineColor = typedArray.getColor(3, Color.GRAY);

        mAxleSize = typedArray.getDimension(1, dp2px(12));
        mTextSize = typedArray.getDimension(10, dp2px(12));
        mLineScaleWidth = typedArray.getDimension(8, dp2px(2));
        mLineWidth = typedArray.getDimension(11, dp2px(0.5F));
        mPointCircle = typedArray.getDimension(7, dp2px(5));
        typedArray.recycle();
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    public void addData(RadarData data) {
        mRadarData.add(data);
        invalidate();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        if (mRadarData != null) {
            mRadarData.clear();
            invalidate();
        }
    }


    /**
     * 开始动画
     */
    public void startAni() {

        // anInt moves from 0 to 1 only here, so the animation starts at most once and bar drawing
        // in onDraw stays enabled afterwards; only the first data set is animated.
        if (anInt < 1) {
            anInt = 1;
            animeValue(duration, mRadarData.get(0));
        }
    }

    /**
     * @param duration 时间毫秒
     * @param data     数据
     */
    public void animeValue(int duration, RadarData data) {
        // Does not start a second animation for data that is already playing.
        if (!mAnimeUtil.isPlaying(data)) {
            mAnimeUtil.animeValue(AnimeUtil.AnimeType.ZOOM, duration, data);
        }
    }

    public void setmAxleScaleX(List<String> mAxleScaleX) {
        this.mAxleScaleX = mAxleScaleX;
        mMaxAxleScaleX = maxStrList(mAxleScaleX);
    }

    public void setmAxleScaleY(List<String> mAxleScaleY) {
        this.mAxleScaleY = mAxleScaleY;
        mMaxAxleScaleY = maxStrList(mAxleScaleY);
    }

    public void setmMaxLimit(float mMaxLimit) {
        this.mMaxLimit = mMaxLimit;
    }

    private String maxStrList(List<String> strList) {
        String ret = Collections.max(strList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.length() - rhs.length();
            }
        });
        return ret;
    }

    private float offsetY = 0;

    private void calcData() {
        widthY = mAxlePaint.measureText(mMaxAxleScaleY);
        Paint.FontMetrics fontMetricsY = mAxlePaint.getFontMetrics();
        heightY = fontMetricsY.descent - fontMetricsY.ascent;
        bottomY = fontMetricsY.bottom;
        offsetY = heightY;
        widthX = mAxlePaint.measureText(mMaxAxleScaleX);
        Paint.FontMetrics fontMetricsX = mAxlePaint.getFontMetrics();
        heightX = fontMetricsX.descent - fontMetricsX.ascent;
        bottomX = fontMetricsX.bottom;

        lineX = (int) (widthY + dp2px(5));
        // Grid step in whole pixels: height minus half a Y-label height and offsetY at the top and
        // the X-label row plus 5dp at the bottom, split into one fewer gap than Y labels. At
        // 500px, 20px text, 5 labels and 10.5px for 5dp: (500-10-20-10.5-20)/4 truncates to 109.
        tempHeight = (int) ((mViewHeight - heightY/2  - heightX - dp2px(5) - offsetY ) / (mAxleScaleY.size() - 1));

        // Each X label owns an equal slot right of lineX; 460px across 5 labels gives 92px slots.
        tempWidth = (mViewWidth - lineX) / mAxleScaleX.size();
    }

    private void initPaint() {
        mAxlePaint.setTextSize(mAxleSize);
        mAxlePaint.setColor(mAxleColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);
        mScalePaint.setColor(mScaleColor);
        mScalePaint.setAntiAlias(true);
        // Bars are stroked lines, so this is their thickness: five times the scale-width
        // attribute, 10dp by default.
        mScalePaint.setStrokeWidth(mLineScaleWidth * 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mRadarData.size() == 0) {
            mTextPaint.setTextSize(mTextSize);
            float hintWidth = mTextPaint.measureText(mEmptyHint);//提示部分的宽度
            // The hint baseline sits at the view centre, so the text appears just above it.
            canvas.drawText(mEmptyHint, mPointCenter.x - hintWidth / 2, mPointCenter.y, mTextPaint);
        } else {
            initPaint();
            calcData();
            //画网格和刻度
            drawBg(canvas);
            if (anInt == 1) {
                //画数据
                drawData(canvas);
            }
        }
    }

    /**
     * 画数据区域
     *
     * @param canvas 画布
     */
    private void drawData(Canvas canvas) {
        // Pixel span from the top grid line down to the bottom one.
        int maxHeight = tempHeight * (mAxleScaleY.size() - 1);
        int maxValueCount = 0;
        for (int i = 0; i < mRadarData.size(); i++) {
            RadarData radarData = mRadarData.get(i);
            List<Float> values = radarData.getValue();    //获取各列的值
            maxValueCount = Math.max(maxValueCount, values.size());
            for (int j = 0; j < values.size(); j++) {
                // Values beyond the number of X labels have no column and are skipped. A later
                // data set overwrites the y of the same column, so each bar shows the last set
                // with a value there, while every set prints its values.
                if (j < dataPoints.size()) {
                    Point temp = dataPoints.get(j);
                    // With mMaxLimit 30 and maxHeight 300, a value of 15 lands 150px below the top
                    // line, 30 on it and 0 on the bottom line.
                    temp.y = (int) (((mMaxLimit - values.get(j)) / mMaxLimit) * maxHeight + heightY/2 + offsetY);
                    // The int cast truncates toward zero, so 14.9 prints as 14.
                    int num = (int) (0 + values.get(j).floatValue());
                    String str = "" + num;
                    float width = mTextPaint.measureText(str);
                    canvas.drawText(str, temp.x - width / 2 - tempWidth / 2, temp.y - bottomY, mTextPaint);
                }
            }
        }

        // Only columns that received a value get a bar.
        for (int i = 1; i <= Math.min(dataPoints.size(), maxValueCount); i++) {
            Point temp = dataPoints.get(i - 1);
            // Bars rise from the bottom grid line, view height minus the X-label row and 5dp, at
            // each slot centre up to the stored y.
            canvas.drawLine(lineX + tempWidth * i - tempWidth / 2, mViewHeight - heightX - dp2px(5),
                   temp.x - tempWidth / 2, temp.y,
                    mScalePaint);
        }

    }

    private void drawBg(Canvas canvas) {
        for (int i = 0; i < mAxleScaleY.size(); i++) {
            // 画网格的的线
            canvas.drawLine(lineX,
                    heightY / 2 + tempHeight * i + offsetY,
                    mViewWidth,
                    heightY / 2 + tempHeight * i + offsetY,
                    mLinePaint);
            //写刻度文字
            canvas.drawText(mAxleScaleY.get(i), 0, heightY - bottomY + tempHeight * i + offsetY, mAxlePaint);

        }
        // dataPoints is rebuilt with y 0 on every draw, so drawData must follow drawBg in the same
        // pass.
        dataPoints.clear();


        for (int i = 1; i <= mAxleScaleX.size(); i++) {

            // Every label starts half the widest label's width left of its slot centre, so shorter
            // labels sit left of centre.
            canvas.drawText(mAxleScaleX.get(i - 1), lineX + tempWidth * i - widthX / 2 - tempWidth / 2,
                    mViewHeight - bottomX, mAxlePaint);

            // Stores the right edge of each slot; drawData subtracts half a slot to reach the
            // centre.
            Point point = new Point(lineX + tempWidth * i, 0);
            dataPoints.add(point);
        }


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        mPointCenter = new Point(w / 2, h / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mViewWidth = measureWidth(widthMeasureSpec);
        mViewHeight = measureHeight(heightMeasureSpec);

        GLogger.eSuper("me", "==mViewWidth==" + mViewWidth);
        GLogger.eSuper("me", "==mViewHeight==" + mViewHeight);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    private int measureWidth(int measureSpec) {
        int preferred = defaultWH;
        return getMeasurement(measureSpec, preferred);
    }

    private int measureHeight(int measureSpec) {
        // Preferred height is the width just measured, so without an exact height the view tends
        // to be square; onMeasure must measure width first.
        int preferred = mViewWidth;
        return getMeasurement(measureSpec, preferred);
    }

    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;

        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                measurement = specSize;
                break;
            case MeasureSpec.AT_MOST:
                measurement = Math.min(preferred, specSize);
                break;
            default:
                measurement = preferred;
                break;
        }
        return measurement;
    }

    /**
     * dp 2 px
     *
     * @param dpValue dp值
     * @return px值
     */
    private float dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 without rounding, so 5dp at density 2 gives 10.5px.
        return dpValue * scale + 0.5f;
    }

}
