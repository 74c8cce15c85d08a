/*
 * Draws a horizontal score chart for a list of report items as a vertical stack of RowView rows.
 * setData stores the items and a map of reference scores, then rebuilds the rows; with no items it
 * uses ten placeholder rows from the built-in titles and icons. It also decides whether to show
 * the no-data box. Each row asks getRightPosition to turn its score into a bar length.
 * dispatchDraw then draws dashed vertical grid lines over the rows, a polyline through each row's
 * reference score, and the no-data box when needed.
 */
package com.jalmeza.android.parent2c.ui.widget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.ui.widget.Utils;

import java.util.Calendar;
import java.util.List;

public class RowLayout extends LinearLayout {

    // 图表默认的最大年龄（横向格数）
    private static final int MAX_AGE = 6;
    // 子项名称内容
    private String[] titles = new String[] {"创造力", "感官", "科学文化", "社会性情情感", "生活", "数学", "艺术", "英语", "语言", "运动"};
    // 子项的图标资源
    private int[] icons = new int[] {R.drawable.icon_ability_create, R.drawable.icon_ability_feel, R.drawable.icon_ability_science,
     R.drawable.icon_ability_feeling, R.drawable.icon_ability_life, R.drawable.icon_ability_math, R.drawable.icon_ability_art,
            R.drawable.icon_ability_english, R.drawable.icon_ability_chinese, R.drawable.icon_ability_sport};

    private Paint mPaint2;
    /**
     * Width of one grid cell in pixels, set in onMeasure as the measured width divided by
     * ageCount; for 600 px and 6 cells it is 100.
     */
    private float mEachWidth;
    /**
     * Year-based age of the current child; the grid line at this index is left out, so the gap
     * marks the child's age.
     */
    private int mChildAge;
    private Paint mNormPaint;
    private float mChildHeight;
    private float mChildMarginTop;
    /**
     * Number of horizontal cells; starts at MAX_AGE and is replaced by maxAge - minAge in
     * setAgeAndScore.
     */
    private int ageCount;
    private Paint mNoDataPaint;
    private float mChildViewHeight;
    private List<ReportDetailsDataItem> mData;
    /**
     * Reference scores looked up by keys 1, 3, 5, 7 and 9; getRightPosition uses them as segment
     * boundaries, and each item's norm selects one for the polyline.
     */
    private ArrayMap<Integer,Integer> mNormalMap;
    private Path mPath;
    /**
     * Score bounds for the x axis; unless minScore equals the map value at key 1, 5 or 7, or is at
     * least the value at key 9, every score maps to x = 0.
     */
    private int maxScore;
    private int minScore;
    private View.OnClickListener mChildClickListener;
    private boolean isDrawNoData;//是否绘制"没有数据"的提示


    public RowLayout(Context context) {
        this(context, null);
    }

    public RowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);

        mPath = new Path();
        // 默认为0到6岁的图表
        ageCount = MAX_AGE;

        // 分格线的画笔
        mPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint2.setStrokeWidth(Utils.dip2px(getContext(), 0.5f));
        mPaint2.setColor(getResources().getColor(R.color.black_20alpha));
        // Dashes and gaps of 16 px each.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{16, 16}, 0);
        mPaint2.setPathEffect(dashPathEffect);

        // 根据当前选择的孩子的生日计算年龄
        mChildAge = getCurrentChildAge(AppContext.getInstance().getCurrentChoosedChild().getBirthday());

        // 正常范围折线的画笔初始化
        mNormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormPaint.setColor(getResources().getColor(R.color.black_20alpha));
        mNormPaint.setStrokeWidth(Utils.dip2px(getContext(), 2));
        mNormPaint.setStyle(Paint.Style.STROKE);

        // Each row takes mChildViewHeight, a 15 dp gap plus a 45 dp bar, 60 dp in all; this
        // matches RowView's 60 dp row whose bar starts 15 dp down, so polyline points land on the
        // bars' vertical centres.
        mChildMarginTop = Utils.dip2px(getContext(), 15f);
        mChildHeight = Utils.dip2px(getContext(), 45f);
        mChildViewHeight = mChildHeight + mChildMarginTop;

        mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNoDataPaint.setTextSize(Utils.sp2px(getContext(), 16));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 每一格的宽度
        mEachWidth = width / (float) ageCount;
    }

    public void setAgeAndScore(int minAge, int maxAge, int minScore, int maxScore) {
        // The new count only reaches mEachWidth on the next measure pass, so this should run
        // before layout or be followed by a new layout.
        ageCount = maxAge - minAge;
        this.maxScore = maxScore;
        this.minScore = minScore;
    }

    public void setData(List<ReportDetailsDataItem> data, ArrayMap<Integer,Integer> normalMap, OnClickListener onRowClickListener) {
        mChildClickListener = onRowClickListener;
        mData = data;
        mNormalMap = normalMap;

        // Rows are rebuilt on every call, because addChildren starts with removeAllViews.
        addChildren();

        //判断是否需要画"没有数据"的提示
        isDrawNoData = isDataEmpty(data);
    }

    /**
     * 判断返回回来的数据是否为空 ， 为空就显示没有数据的标记
     * @param basics
     * @return
     */
    private boolean isDataEmpty(List<ReportDetailsDataItem> basics) {
        // Starts true so an empty list counts as empty; the loop stops at the first nonzero score.
        boolean isNull = true;
        for (int i = 0; i < basics.size(); i++) {
            if(basics.get(i).getClient_child_score()!=0){
                isNull=false;
                break;
            }
            else {
                isNull=true;
            }
        }
        return isNull;
    }

    public void addChildren() {
        removeAllViews();

        if (mData != null && mData.size() > 0) {
            isDrawNoData = false;
            int childCount = mData.size();
            addChildren(childCount);
        } else {
            // 当数据为空时，显示"没有数据"的内容
            isDrawNoData = true;
            // Placeholder rows use the ten built-in titles and icons with a score of 0, so they
            // show only the grey background and the inactive arrow.
            addChildren(titles.length);
        }
    }

    private void addChildren(int childCount) {
        for (int i = 0; i < childCount; i++) {
            RowView child;
            if (mData != null && mData.size() > 0) {
                ReportDetailsDataItem item = mData.get(i);
                // The item becomes the row's tag, so the shared click listener receives a view
                // that carries its item.
                child = new RowView(getContext(), item, item.getIcon(), RowLayout.this);
                child.setTag(item);
                child.setOnClickListener(mChildClickListener);
            } else {
                child = new RowView(getContext(), titles[i], icons[i], RowLayout.this);
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            LayoutParams params = new LayoutParams(-1, -2);
            child.setLayoutParams(params);
            addView(child);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the grid, polyline and no-data box appear on top of the rows.
        super.dispatchDraw(canvas);
        // 垂直分格线
        drawVerticalLine(canvas);

        if (mData != null && !mData.isEmpty()) {
            // 正常范围折线
            drawNormLine(canvas);
        }

        if (isDrawNoData) {
            drawNoDataText(canvas);
        }
    }

    private void drawNoDataText(Canvas canvas) {
        mNoDataPaint.setColor(getResources().getColor(R.color.white_90));
        String text = getResources().getString(R.string.report_no_data_text);
        // The box is 250 by 60 dp, centred in the whole layout.
        float width = Utils.dip2px(getContext(), 250);
        float height = Utils.dip2px(getContext(), 60);
        RectF rectf = new RectF();
        rectf.left = (getWidth() - width) / 2;
        rectf.top = (getHeight() - height) / 2;
        rectf.right = rectf.left + width;
        rectf.bottom = rectf.top + height;
        canvas.drawRoundRect(rectf, Utils.dip2px(getContext(), 5), Utils.dip2px(getContext(), 5), mNoDataPaint);
        Rect rect = new Rect();
        mNoDataPaint.getTextBounds(text, 0, text.length(), rect);
        mNoDataPaint.setColor(getResources().getColor(R.color.color_text_2));
        // getTextBounds gives the string's width and height. With the baseline at (height +
        // textHeight) / 2 the text sits roughly centred vertically: 40 px tall text in a 600 px
        // view sits on y = 320.
        canvas.drawText(text, (getWidth() - rect.width()) / 2, (getHeight() + rect.height()) / 2, mNoDataPaint);
    }

    /**
     * 根据分数计算对应的横坐标
     *
     * @param item 分数
     * @return 对应的横坐标，不小于0
     */
    public float getRightPosition(float item) {
        float rightX = 0f;
        // Piecewise-linear scale: the map values are breakpoints, and each segment between two of
        // them gets a fixed share of the width. Which breakpoints apply depends on which one
        // equals minScore.
        if (minScore == mNormalMap.get(1)) {
            // Example with ageCount 6, width 600 (100 px cells), values 0, 20, 40, 80 at keys 1,
            // 3, 5, 9 and maxScore 120: score 10 gives 25, 60 gives 100 + 200 * 0.5 = 200, and 100
            // gives 100 * 0.5 * 3 + 300 = 450.
            if (item <= mNormalMap.get(3)) {
                // Up to the key-3 value the score fills the first half cell; the next segment
                // fills the second half.
                rightX = mEachWidth / 2f * (item - mNormalMap.get(1)) / (mNormalMap.get(3) - mNormalMap.get(1));
            } else if (item <= mNormalMap.get(5)) {
                rightX = mEachWidth / 2f + mEachWidth / 2f * (item - mNormalMap.get(3)) / (mNormalMap.get(5) - mNormalMap.get(3));
            } else if (item <= mNormalMap.get(9)) {
                // From the key-5 value to the key-9 value the bar spans two cells, starting at the
                // end of the first.
                rightX = getWidth() / (float) ageCount + getWidth() * 2f / ageCount * ((item - mNormalMap.get(5)) / (mNormalMap.get(9) - mNormalMap.get(5)));
            } else {
                // Scores above the key-9 value share the remaining ageCount - 3 cells up to
                // maxScore; a score above maxScore reaches past the right edge.
                rightX = getWidth() / (float) ageCount * ((item - mNormalMap.get(9)) / (maxScore - mNormalMap.get(9))) * (ageCount - 3) + getWidth() * 3 / ageCount;
            }
        } else if (minScore == mNormalMap.get(5)) {
            if (item <= mNormalMap.get(9)) {
                rightX = getWidth() * 2f / ageCount * ((item - mNormalMap.get(5)) / (mNormalMap.get(9) - mNormalMap.get(5)));
            } else {
                rightX = getWidth() / (float) ageCount * ((item - mNormalMap.get(9)) / (maxScore - mNormalMap.get(9))) * (ageCount - 2) + getWidth() * 2 / ageCount;
            }
        } else if (minScore == mNormalMap.get(7)) {
            // Starting at the key-7 value, the segment up to the key-9 value takes one cell.
            if (item <= mNormalMap.get(9)) {
                rightX = getWidth() / (float) ageCount * ((item - mNormalMap.get(7)) / (mNormalMap.get(9) - mNormalMap.get(7)));
            } else {
                rightX = getWidth() / (float) ageCount * ((item - mNormalMap.get(9)) / (maxScore - mNormalMap.get(9))) * (ageCount - 1) + getWidth() / ageCount;
            }
        } else if (minScore >= mNormalMap.get(9)) {
            // With minScore at or above the key-9 value, the whole width is one linear scale from
            // minScore to maxScore.
            rightX = getWidth() * ((item - minScore) / (maxScore - minScore));
        }

        // Scores below the scale's start give a negative x, so they are clamped to the left edge.
        rightX = rightX < 0 ? 0f : rightX;

        return rightX;
    }

    /**
     * 画各行正常范围位置的连线
     *
     * @param canvas
     */
    private void drawNormLine(Canvas canvas) {
        if (mData != null&&mData.size()!=0) {
            mPath.reset();
            //如果正常范围标签为0，则按照1处理
            mPath.moveTo(getRightPosition(mNormalMap.get(mData.get(0).getNorm() == 0 ? 1 : mData.get(0).getNorm())), 0f);
            float nx = 0f;
            for (int i = 0; i < mData.size(); i++) {
                nx = getRightPosition(mNormalMap.get(mData.get(i).getNorm() == 0 ? 1 : mData.get(i).getNorm()));
                // Centre of row i's bar: for i = 1 it is 60 + 15 + 22.5 = 97.5 dp.
                float ny = i * mChildViewHeight + mChildHeight / 2 + mChildMarginTop;
                mPath.lineTo(nx, ny);
            }

            // Ends straight down to the bottom edge at the last row's x.
            mPath.lineTo(nx, getHeight());
            canvas.drawPath(mPath, mNormPaint);
        }
    }

    /**
     * 画垂直方向的分割线
     *
     * @param canvas
     */
    private void drawVerticalLine(Canvas canvas) {
        // Draws MAX_AGE + 1 lines, both edges included, whatever ageCount is.
        for (int i = 0; i <= MAX_AGE; i++) {
            // Skipping the line at the child's age leaves a gap there; an age outside 0 to 6 skips
            // none.
            if (i != mChildAge) {
                float x = i * mEachWidth;
                canvas.drawLine(x, 0, x, getHeight(), mPaint2);
            }
        }
    }

    /**
     * 根据生日（秒）计算孩子的年龄（按年份相减）
     *
     * @return 年龄
     */
    public int getCurrentChildAge(long birthday) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The birthday is in seconds, so it is scaled to milliseconds.
        calendar.setTimeInMillis(1000L * birthday);
        int ageyear = calendar.get(Calendar.YEAR);
        // Only calendar years are subtracted, so a child born in December of last year counts as
        // 1.
        int age = currentYear - ageyear;
        return age;
    }
}
