/*
 * Draws a radar chart: concentric polygon layers with spokes, a fixed polygon at one third of the
 * radius, a label with an icon beside every vertex, and one polygon per data set scaled against a
 * maximum of 12. addData takes the vertex count and angles from the values, and initData also
 * reads the label list, so setVertexText must be called first; onSizeChanged must have set the
 * centre before any draw that has data. onDraw resets paints and radius each time, then draws web,
 * labels and data in that order. While labels are drawn their boxes go into textRects, and a
 * single tap inside one passes its ScoreBean to the OnItemChoose listener.
 */
package com.jalmeza.android.parent2c.ui.widget.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.WeekAbilityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All chart state lives in fields that onDraw reads; vertex count, angles and centre are set
 * outside onDraw and must be valid before a draw with data.
 */
public class RadarView2 extends View {

    /**
     * Preferred width in pixels when the parent does not fix it; measureHeight then prefers the
     * resulting width, so an unconstrained chart is square.
     */
    private int defaultWH = 500;

    private Context mContext;
    // radar层数，就是蜘蛛网的层数---》固定值 默认5
    private int mLayer;
    // 多边形边数---》由传递过来的数据项定义
    private int mMaxVertex;
    //每个bulk占用的角度
    private double mAngle;
    //第一个点，旋转的角度
    private double mRotateAngle = 0;
    //半径---》由View的高度决定
    private float mRadius;

    // 绘制多边形的path---》每一层的形状（多边形）
    private Path mRadarPath;

    //蜘蛛网线的Paint
    private Paint mLinePaint;

    //蜘蛛网断线的Paint
    private Paint mBrokePaint;
    //正常水平多边形的Paint
    private Paint mNormalPaint;
    //蜘蛛网背景色的Paint
    private Paint mBackgroundPaint;

    //填充Paint
    private Paint mFillPaint;
    //文字的paint
    private Paint mTextPaint;

    //蜘蛛网线的颜色
    private int mLineColor;
    // 顶点圆点的大小
    private float mFillPoitCircle = 5;

    // 雷达图填充颜色
    private int mFillColor;
    //需要填充的点的数据
    private List<RadarData> mRadarData;

    // 数据的动画
    private AnimeUtil mAnimeUtil;

    // 动画时长
    private int duration = 500;
    /**
     * Set by onMeasure; mViewWidth also serves as the preferred height in measureHeight.
     */
    private int mViewHeight;
    private int mViewWidth;

    // Configuration variables
    //缺省的标题，默认缺省值是"no data"
    private String mEmptyHint = "no data";
    //缺省标题的字体大小
    private int emptySize = 16;
    // 文字字体大小
    private float mTextrSize;

    // 文字颜色
    private int mTextColor;
    // 文字相对顶点的偏移量
    private float mVertexTextOffset = 0;

    // 缺省偏移量
    private int defaultTextOffset = 3;
    // 刻度显示用---》固定一个最大值，默认12
    private int mMaxValue = 12;

    // 最长的文字内容
    private String mMaxLengthVertexText;
    // 文字内容
    private List<WeekAbilityBean.RadarBean.ScoreBean> mVertexText;
    //圆心点
    private Point mPointCenter;
    //手势的回调
    private GestureDetector gestureDetector;

    /**
     * Maps a ScoreBean id to the icon drawn beside its label; every id in the label list must be a
     * key here, since a missing key returns null, which fails when unboxed to int while decoding
     * the icon.
     */
    private ArrayMap<Integer, Integer> mIdDrawables;

    // 记录文字区域与对应的数据，用于点击
    private Map<Rect, WeekAbilityBean.RadarBean.ScoreBean> textRects = new HashMap<>();

    private int fixWidth = 75;

    /**
     * 多边形渲染颜色
     */
    private LinearGradient mLinearGradient;

    /**
     * Data vertices with the smallest and largest y, used as the ends of the fill gradient;
     * nothing here clears them, so they keep the extremes from every earlier draw.
     */
    private PointF mTopPoint;
    private PointF mBottomPoint;

    public RadarView2(Context context) {
        this(context, null);
    }

    public RadarView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; attributes are read before init so that mFillColor is known
     * when the background paint is built.
     */
    public RadarView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs) {
        // Reads styled attributes by raw index, with defaults in pixels from dp2px; the array is
        // recycled at the end, as TypedArray requires.
        TypedArray ta
                = mContext.obtainStyledAttributes(attrs, R.styleable.RadarView);

        // 蜘蛛网层数
        mLayer = ta.getInt(2, 5);
        // 字体颜色
        mTextColor = ta.getColor(10, -1);
        // 填充颜色
        mFillColor = ta.getColor(0, 0xffffff00);
        // 边框颜色
        mLineColor = ta.getColor(3, -1);

        // 刻度大小
        mNumberSize = ta.getDimension(12, dp2px(12));

        // 线条宽度
        mLineWidth = ta.getDimension(4, dp2px(0.5f));
        // 文字字体大小
        mTextrSize = ta.getDimension(13, dp2px(14));

        mFillPoitCircle = ta.getDimension(1, dp2px(5));
        ta.recycle();
    }

    /**
     * Creates paints and the shared path once; colours and widths that depend on attributes are
     * applied again on every draw by initPaint.
     */
    private void init() {
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRadarPath = new Path();

        // 数据动画初始化
        mAnimeUtil = new AnimeUtil(this);
        // 数据初始化
        mRadarData = new ArrayList<>();

        // 文字画笔初始化
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);

        // 初始化边框画笔
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);

        // 数值画笔
        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);

        // 手势初始化
        gestureDetector = new GestureDetector(mContext, new RadarView2.MyOnGestureListener());


        mBrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Background fill uses the configured fill colour; drawWeb changes its alpha per layer.
        mBackgroundPaint.setColor(mFillColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        // Capacity matches the seven fixed ids; keys are the values ScoreBean.getId returns.
        mIdDrawables = new ArrayMap(7);

        mIdDrawables.put(1, R.drawable.icon_ability_sport2);
        mIdDrawables.put(54, R.drawable.icon_ability_feel2);
        mIdDrawables.put(85, R.drawable.icon_ability_daily_life);
        mIdDrawables.put(98, R.drawable.icon_ability_mood);
        mIdDrawables.put(109, R.drawable.icon_ability_langue);
        mIdDrawables.put(120, R.drawable.icon_ability_create2);
        mIdDrawables.put(129, R.drawable.icon_ability_cognition);
    }

    /**
     * Only invalidates when something was removed; the next onDraw then draws nothing and leaves
     * no tap targets.
     */
    public void clearData() {
        if (mRadarData != null && mRadarData.size() > 0) {
            mRadarData.clear();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tap targets are cleared before the empty check, so an empty chart answers no taps.
        textRects.clear();
        if (mRadarData.size() == 0) {
            return;
        }
        // 初始化画笔
        initPaint();
        // 计算半径
        calcRadius();
        // 绘制蜘蛛网
        drawRadar(canvas);
        // 绘制数据的变化
        drawData(canvas);
    }


    /**
     * Keeps the point with the smallest y in mTopPoint and the largest y in mBottomPoint; on
     * screen a smaller y is higher. The first call sets both to the same point.
     */
    private void getTopAndBottomPoint(PointF pointF) {
        if (mTopPoint == null) {
            mTopPoint = pointF;
        } else if (mTopPoint.y > pointF.y) {
            mTopPoint = pointF;
        }

        if (mBottomPoint == null) {
            mBottomPoint = pointF;
        } else if (mBottomPoint.y < pointF.y) {
            mBottomPoint = pointF;
        }

    }


    /**
     * 绘制数据区域
     *
     * @param canvas
     */
    private void drawData(Canvas canvas) {
        // Each data set becomes one polygon; value j-1 goes to vertex j at radius mRadius * value
        // / mMaxValue. With mMaxValue 12 and mRadius 200, a value of 6 lands 100 px from the
        // centre, and a value above 12 lands beyond the outer layer.
        RadarData rd;
        for (int i = 0; i < mRadarData.size(); i++) {
            rd = mRadarData.get(i);
            List<Float> list = rd.getValue();
            mRadarPath.reset();
            for (int j = 1; j <= list.size(); j++) {
                float instance = list.get(j - 1);
                // Float division, so fractional scores place vertices between layers.
                double percent = instance / mMaxValue;

                // Same angle formula as drawWeb, so data vertices lie on the spokes.
                float x = (float) (mPointCenter.x - Math.sin(mAngle * j + mRotateAngle) * mRadius * percent);
                float y = (float) (mPointCenter.y - Math.cos(mAngle * j + mRotateAngle) * mRadius * percent);
                if (j == 1) {
                    mRadarPath.moveTo(x, y);
                } else {
                    mRadarPath.lineTo(x, y);
                }

                getTopAndBottomPoint(new PointF(x, y));
            }
            // 第一组数据不填充，只画虚线
            if (i == 0) {
                // Closing draws the dashed edge from the last vertex back to the first; the fill
                // branch does not need it because filling treats the contour as closed.
                mRadarPath.close();
                mFillPaint.setAlpha(255);
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(dp2px(0.5f));
                // 10 px dash, 5 px gap; the effect is removed right after because mFillPaint is
                // reused for the filled sets.
                mFillPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
                canvas.drawPath(mRadarPath, mFillPaint);
                mFillPaint.setPathEffect(null);
            } else {
                mFillPaint.setStyle(Paint.Style.FILL);
                // Alpha 140 of 255 lets the web show through the fill; the shader supplies the
                // colours while the paint alpha still applies.
                mFillPaint.setAlpha(140);
                // 创建一个线性渲染的图像
                mLinearGradient = new LinearGradient(0, mTopPoint.y, 0, mBottomPoint.y, Color.parseColor("#FFC92F"), Color.parseColor("#FF9815"), Shader.TileMode.CLAMP);

                mFillPaint.setShader(mLinearGradient);
                canvas.drawPath(mRadarPath, mFillPaint);
                // Clearing the shader lets later uses of mFillPaint draw with its plain colour.
                mFillPaint.setShader(null);

            }

        }
    }

    //绘制网格区域
    private void drawRadar(Canvas canvas) {
        // Drawing order decides overlap: web, then labels, and after this call onDraw draws the
        // data on top of both.
        drawWeb(canvas);
        drawVertexText(canvas);

    }

    //绘制网格上的数字
    private void drawNum(Canvas canvas) {

        //按照雷达层数，绘制每一层
        for (int i = mLayer; i >= 1; i--) {
            //当前层的半径
            float r = mRadius / mLayer * i;
            // Only the first vertex of each layer gets a number.
            for (int j = 1; j <= mMaxVertex; j++) {
                double angleSin = Math.sin(mAngle * j + mRotateAngle);
                double angleCos = Math.cos(mAngle * j + mRotateAngle);

                float x = (float) (mPointCenter.x - r * angleSin);
                float y = (float) (mPointCenter.y - r * angleCos);
                //第一个点
                if (j == 1) {
                    mTextPaint.setTextSize(mNumberSize);

                    // Layer i is labelled i*2; with five layers the outermost shows 10 and the
                    // innermost 2.
                    String numText = "" + i * 2;
                    float Baseline = mTextPaint.measureText("10");
                    Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                    float textHeight = fm.descent - fm.ascent;

                    // Offset right by a quarter of the width of "10" and down by a third of the
                    // text height, so the number sits beside the vertex rather than on it.
                    canvas.drawText(numText, x + Baseline / 4, y + textHeight / 3, mTextPaint);

                }

            }

        }

    }

    //绘制文字
    private void drawVertexText(Canvas canvas) {
        // Gaps in dp: textPadding above and below the text inside its box, leftRight beside it,
        // startLineHeight between the spoke end and the box.
        int textPadding = 3;
        int leftRight = 2;
        int startLineHeight = 10;
        for (int i = 1; i <= mMaxVertex; i++) {

            double angleSin = Math.sin(mAngle * i + mRotateAngle);
            double angleCos = Math.cos(mAngle * i + mRotateAngle);

            // Anchor point on the spoke just past the outer layer; mVertexTextOffset pushes it
            // further out.
            float x = (float) (mPointCenter.x - (mRadius + mVertexTextOffset * 1.5) * angleSin);
            float y = (float) (mPointCenter.y - (mRadius + mVertexTextOffset * 1.5) * angleCos);

            String text = "";

            // Label i-1 belongs to vertex i, so the label list must hold at least mMaxVertex
            // entries.
            text = mVertexText.get(i - 1).getName();

            mTextPaint.setTextSize(mTextrSize);


            // Width of the label text in pixels; it centres the text on x and sets the box width.
            float Baseline = mTextPaint.measureText(text);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;

            int rectLeft;
            int rectTop;
            int rectBottom;
            int rectRight;


            // Icon is decoded on every draw from the id map.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    mIdDrawables.get(Integer.valueOf(mVertexText.get(i - 1).getId())));
            // Placement depends on which side of the centre the anchor falls. Left-side labels
            // move left and right-side labels move right by half the text width plus the gaps;
            // right-side ones also skip the icon width. Labels exactly on the vertical centre line
            // move up or down instead.
            if (y < mPointCenter.y) {
                if (x < mPointCenter.x) {
                    // Moves x to the centre of the label box. E.g. text 60 px wide at density 2:
                    // 30 + 20.5 + 4.5 = 55 px left of the anchor.
                    x = x - Baseline / 2 - dp2px(startLineHeight) - dp2px(leftRight);
                    // Box is centred on the new x and y: text width plus two leftRight gaps wide,
                    // text height plus two textPadding gaps tall.
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    // Rect compares by its coordinates, so redrawing a label at the same place
                    // replaces its entry. All entries are cleared at the start of each draw, so
                    // only rects drawn last answer taps.
                    textRects.put(rec, mVertexText.get(i - 1));
                    // Icon sits just left of the box and is centred on it vertically; it lies
                    // outside the stored rect, so taps on the icon do not count.
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                } else if (x > mPointCenter.x) {
                    // Also adds the icon width, because the icon is drawn left of the box and
                    // would otherwise cover the spoke end.
                    x = x + Baseline / 2 + dp2px(startLineHeight) + dp2px(leftRight) + bitmap.getWidth();
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                } else {
                    // Anchor straight above the centre: moved up by half the text height plus the
                    // gaps, x unchanged.
                    y = y - textHeight / 2 - dp2px(startLineHeight) - dp2px(textPadding);
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                }
            } else if (y > mPointCenter.y) {
                if (x < mPointCenter.x) {
                    x = x - Baseline / 2 - dp2px(startLineHeight) - dp2px(leftRight);
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                } else if (x > mPointCenter.x) {
                    x = x + Baseline / 2 + dp2px(startLineHeight) + dp2px(leftRight) + bitmap.getWidth();
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                } else {
                    // Straight below the centre: moved down by the same amounts.
                    y = y + textHeight / 2 + dp2px(startLineHeight) + dp2px(textPadding);
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                }
            } else {
                // Anchor level with the centre; an x equal to the centre falls to the right-hand
                // branch.
                if (x < mPointCenter.x) {
                    x = x - Baseline / 2 - dp2px(startLineHeight) - dp2px(leftRight);
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                } else {
                    x = x + Baseline / 2 + dp2px(startLineHeight) + dp2px(leftRight) + bitmap.getWidth();
                    rectLeft = (int) (x - Baseline / 2 - dp2px(leftRight));
                    rectTop = (int) (y - textHeight / 2 - dp2px(textPadding));
                    rectRight = (int) (x + Baseline / 2 + dp2px(leftRight));
                    rectBottom = (int) (y + textHeight / 2 + dp2px(textPadding));
                    Rect rec = new Rect(rectLeft, rectTop, rectRight, rectBottom);
                    Drawable drawable = getContext().getDrawable(R.drawable.rounded_corner_73b);
                    drawable.setBounds(rec);
                    textRects.put(rec, mVertexText.get(i - 1));
                    canvas.drawBitmap(bitmap, rectLeft - bitmap.getWidth(), rectTop - (bitmap.getHeight() - rec.height()) / 2, mTextPaint);
                }
            }

            // Text is drawn from x with the default left alignment, so subtracting half the width
            // centres it on the box; a quarter of the text height brings the baseline near the
            // vertical middle.
            x -= Baseline / 2;
            y += textHeight / 4;

            canvas.drawText(text, x, y, mTextPaint);
        }
    }


    // 线条宽度
    private float mLineWidth;
    // 刻度文字大小
    private float mNumberSize;

    //绘制网格
    private void drawWeb(Canvas canvas) {
        //按照雷达层数，绘制每一层
        for (int i = mLayer; i >= 1; i--) {
            //当前层的半径
            float r = mRadius / mLayer * i;
            // Layers run from outermost to innermost with radius mRadius / mLayer * i, e.g.
            // mRadius 200 and 5 layers give 200, 160, 120, 80, 40.
            mRadarPath.reset();
            //绘制每层的第N个点（第一个点移动到该点，之后的点与上一个点连线）
            for (int j = 1; j <= mMaxVertex; j++) {
                double angleSin = Math.sin(mAngle * j + mRotateAngle);
                double angleCos = Math.cos(mAngle * j + mRotateAngle);

                // The angle mAngle*j + mRotateAngle equals mAngle*(j + n - 1); for j = 1 that is
                // 2π, so vertex 1 is straight above the centre and the rest step counterclockwise,
                // e.g. with n = 6 vertex 2 is 60° left of top.
                float x = (float) (mPointCenter.x - r * angleSin);
                float y = (float) (mPointCenter.y - r * angleCos);

                if (j == 1) {
                    mRadarPath.moveTo(x, y);
                } else {
                    mRadarPath.lineTo(x, y);
                }
                //将圆心点与当前层多边形的点连接
                canvas.drawLine(mPointCenter.x, mPointCenter.y, x, y, mLinePaint);
            }
            //封闭起始点，与最后一个点封闭。
            mRadarPath.close();
            // Odd layers are solid, even layers dashed; with five layers the outer and inner ones
            // are solid.
            if (i % 2 == 1) {
                //绘制每一层蜘蛛网(线)
                canvas.drawPath(mRadarPath, mLinePaint);
            } else {
                //绘制每一层蜘蛛网(断线)
                canvas.drawPath(mRadarPath, mBrokePaint);
            }
            // Outermost layer gets a faint tint of the fill colour; it covers the whole web, and
            // the inner layers are stroked over it afterwards.
            if (i == mLayer) {
                //每层指定颜色，透明度设置
                mBackgroundPaint.setAlpha(26);
                // 最外层
                canvas.drawPath(mRadarPath, mBackgroundPaint);
            }
            // Innermost layer gets a second, slightly stronger tint over the first, so the centre
            // looks darker; with a single layer both tints fall on the same polygon.
            if (i == 1) {
                mBackgroundPaint.setAlpha(38);
                // 最内层
                canvas.drawPath(mRadarPath, mBackgroundPaint);
            }


        }
        // Drawn after the web so the reference polygon lies on top of the layers.
        drawNormal(canvas);
    }


    // 绘制正常水平区域（半径的三分之一）
    private void drawNormal(Canvas canvas) {
        // Reference polygon at one third of the radius; with mMaxValue 12 this matches a value of
        // 4 in drawData.
        float r = mRadius / 3;
        mRadarPath.reset();
        //绘制第N个点（第一个点移动到该点，之后的点与上一个点连线）
        for (int j = 1; j <= mMaxVertex; j++) {
            double angleSin = Math.sin(mAngle * j + mRotateAngle);
            double angleCos = Math.cos(mAngle * j + mRotateAngle);

            float x = (float) (mPointCenter.x - r * angleSin);
            float y = (float) (mPointCenter.y - r * angleCos);
            if (j == 1) {
                mRadarPath.moveTo(x, y);
            } else {
                mRadarPath.lineTo(x, y);
            }
        }
        mRadarPath.close();

        mNormalPaint.setStyle(Paint.Style.FILL);
        mNormalPaint.setColor(Color.parseColor("#FF8780"));
        // setColor also sets alpha from the colour, so setAlpha must follow it; a translucent fill
        // and then an opaque stroke of the same path give a faint area with a solid edge.
        mNormalPaint.setAlpha(30);
        canvas.drawPath(mRadarPath, mNormalPaint);


        mNormalPaint.setStyle(Paint.Style.STROKE);
        mNormalPaint.setAlpha(255);
        canvas.drawPath(mRadarPath, mNormalPaint);


    }

    private void calcRadius() {
        // Uses mTextPaint metrics after initPaint has set the label size. E.g. centre y 250, text
        // height 38, density 2: 250 - 38 - 40.5 = 171.5; the view width is not taken into account.
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        //减去文字高度和20dp，给文字留出空间
        mRadius = mPointCenter.y - textHeight - dp2px(20);
    }

    //初始化画笔
    private void initPaint() {
        //字体颜色
        mTextPaint.setColor(mTextColor);
        //字体大小
        mTextPaint.setTextSize(mTextrSize);
        // 边框线宽设置
        mLinePaint.setStrokeWidth(mLineWidth);
        //边框颜色
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mFillPaint.setColor(mFillColor);
        mFillPaint.setStrokeWidth(dp2px(2));
        mFillPaint.setStyle(Paint.Style.FILL);

        // A new dash effect, 6 px on and 6 px off, is set on every draw.
        mBrokePaint.setStrokeWidth(mLineWidth);
        mBrokePaint.setColor(mLineColor);


        mBrokePaint.setStyle(Paint.Style.STROKE);
        mBrokePaint.setPathEffect(
                new DashPathEffect(new float[]{6, 6}, 0)
        );
    }


    // 设置需要显示的值
    public void setVertexText(List<WeekAbilityBean.RadarBean.ScoreBean> vertexText) {
        // The list is held by reference; initVertexText throws if it is empty.
        mVertexText = vertexText;
        initVertexText();
        invalidate();
    }

    // 数据添加
    public void addData(RadarData data) {
        addData(data, false);
    }

    /**
     * isClear replaces all sets, otherwise the new set is appended; angles come from this set, and
     * drawData walks each set's own values, so sets of a different length do not line up with the
     * web.
     */
    public void addData(RadarData data, boolean isClear) {
        if (isClear) {
            mRadarData.clear();
        }
        mRadarData.add(data);
        initData(data);
        animeValue(duration, data);
    }


    /**
     * 多个数据
     *
     * @param data
     */
    public void addData(List<RadarData> data) {
        // Replaces all sets without starting animations; vertex count and angles come from the
        // first set, and no redraw is requested here.
        if (data == null) {
            return;
        }
        if (mRadarData != null) {
            // 数据初始化
            mRadarData.clear();
        }
        mRadarData.addAll(data);
        if (mRadarData == null || mRadarData.isEmpty()) {
            return;
        }
        // 初始化数据
        initData(mRadarData.get(0));
    }


    public List<RadarData> getData() {
        return mRadarData;
    }

    public void animeValue(int duration, RadarData data) {
        // Skips when AnimeUtil reports this set as already animating, so repeated calls do not
        // restart it.
        if (mAnimeUtil.isPlaying(data)) {
            return;
        }
        mAnimeUtil.animeValue(AnimeUtil.AnimeType.ZOOM, duration, data);
    }


    // 初始化文字内容
    private void initVertexText() {
        // Keeps the name with the most characters; Collections.max throws on an empty list, and a
        // null list or null name throws as well.
        mMaxLengthVertexText = Collections.max(mVertexText, new Comparator<WeekAbilityBean.RadarBean.ScoreBean>() {
            @Override
            public int compare(WeekAbilityBean.RadarBean.ScoreBean lhs, WeekAbilityBean.RadarBean.ScoreBean rhs) {
                return lhs.getName().length() - rhs.getName().length();
            }
        }).getName();
    }


    private void initData(RadarData data) {
        List<Float> list = data.getValue();
        // One vertex per value; mAngle is the spoke spacing, e.g. 7 values give 2π/7 ≈ 0.898 rad,
        // and mRotateAngle makes vertex 1 land at 2π, straight up.
        mMaxVertex = list.size();
        mAngle = 2 * Math.PI / mMaxVertex;
        mRotateAngle = mAngle * (mMaxVertex - 1);

        // Reads the label list, so setVertexText must run before any addData.
        initVertexText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is measured first because measureHeight uses it as the preferred height.
        mViewWidth = measureWidth(widthMeasureSpec);
        mViewHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        int result;
        int specSize;
        int preferred = defaultWH;

        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);

        // E.g. wrap_content with 420 px available gives 420; with 800 px available it gives 500.
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                // This means the width of this view has been given.
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                // Take the minimum of the preferred size and what we were told to be.
                result = Math.min(preferred, specSize);
                break;
            default:
                result = preferred;
                break;
        }

        return result;
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int measureHeight(int measureSpec) {
        int result;
        int specSize;
        // Prefers a square: AT_MOST 800 px with a measured width of 420 gives a height of 420.
        int preferred = mViewWidth;

        int specMode = MeasureSpec.getMode(measureSpec);
        specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(preferred, specSize);
                break;
            default:
                result = preferred;
                break;
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || MotionEvent.ACTION_UP != event.getAction()
                ) {
        }
        // Returning true keeps the rest of the gesture coming after ACTION_DOWN, which the
        // detector needs to recognise a tap.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre in whole pixels, so an odd size such as 501 gives 250; calcRadius and every
        // drawing step measure from here.
        mPointCenter = new Point(w / 2, h / 2);
    }

    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Checks every stored label box and reports each one containing the tap, so
            // overlapping boxes would each report; the false return is ignored by onTouchEvent.
            Iterator<Rect> iterator = textRects.keySet().iterator();
            while (iterator.hasNext()) {
                Rect r = iterator.next();
                int x = (int) e.getX();
                int y = (int) e.getY();
                if (r.contains(x, y)) {
                    WeekAbilityBean.RadarBean.ScoreBean report = textRects.get(r);
                    if (onItemChoose != null) {
                        onItemChoose.onSelectBackData(report);
                    }
                }
            }
            return false;
        }
    }

    /**
     * 使用的时候定义一个被点击的方法出来，使用的时候实现
     */
    public interface OnItemChoose {
        /**
         * Receives the ScoreBean whose label box was tapped.
         */
        void onSelectBackData(WeekAbilityBean.RadarBean.ScoreBean val);
    }

    private OnItemChoose onItemChoose;

    /**
     * dp2px
     *
     * @param dpValue value
     * @return value
     */
    private float dp2px(float dpValue) {
        // Adds half a pixel but stays a float, so nothing is rounded; density 2 turns 10 dp into
        // 20.5.
        float scale = mContext.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    /**
     * With a null listener, taps are still hit-tested but nothing is reported.
     */
    public void setOnItemChoose(OnItemChoose onItemChoose) {
        this.onItemChoose = onItemChoose;
    }
}
