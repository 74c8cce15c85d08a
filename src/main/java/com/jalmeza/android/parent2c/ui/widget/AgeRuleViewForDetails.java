/*
 * Age ruler fed by a ReportDetailsDataItem.ItemScope, drawing a bottom baseline, two ticks per age
 * step, and one label per age, with age 0 written as plain "0". It keeps separate left and right
 * padding and whole-pixel slot widths. onMeasure fixes the height from init and the slot width,
 * and onDraw draws the lines before the labels with one shared paint. setAge keeps the step count
 * at one or more.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;

public class AgeRuleViewForDetails extends View {
    private static final int RULE_COUNT = 6;
    private Paint mTextPaint;
    private int mEachWidth;
    private int mVerticalLineHeight;
    private Rect mTextRect;
    private int innerPaddingLeft;
    private int innerPaddingRight;
    private int minAge;
    private int maxAge;
    private int ruleCount;
    private int mCalculateHeight;
    private int mTextMarginBottom;
    private int mTextMarginTop;

    public AgeRuleViewForDetails(Context context) {
        super(context);
        init();
    }


    public AgeRuleViewForDetails(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgeRuleViewForDetails(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(Utils.dip2px(getContext(), 12));
        mTextPaint.setStrokeWidth(Utils.dip2px(getContext(), 0.5f));
        mTextRect = new Rect();
        mTextPaint.getTextBounds("6岁", 0, 2, mTextRect);
        mVerticalLineHeight = Utils.dip2px(getContext(), 7);
        mTextMarginBottom = Utils.dip2px(getContext(), 3);
        mTextMarginTop = Utils.dip2px(getContext(), 2);
        // Height is the reference label height plus the tick length and both text margins; it is
        // fixed in init and reused by every onMeasure.
        mCalculateHeight = mTextRect.height() + mVerticalLineHeight + mTextMarginBottom + mTextMarginTop;
        innerPaddingLeft = Utils.dip2px(getContext(), 10);
        innerPaddingRight = Utils.dip2px(getContext(), 10);
        minAge = 0;
        maxAge = RULE_COUNT;
        ruleCount = maxAge;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measureWidth, mCalculateHeight);
        // Integer division drops the remainder: a 325 px width with 10 px paddings and ruleCount 6
        // gives 305 / 12 = 25, so the last tick is at 310 while the baseline runs to 315.
        mEachWidth = (measureWidth - innerPaddingLeft - innerPaddingRight) / (ruleCount * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(getResources().getColor(R.color.white));
        // The line color is set before the baseline and ticks are drawn; drawText then switches
        // the shared paint to the label color.
        mTextPaint.setColor(getContext().getResources().getColor(R.color.line_color));
        canvas.drawLine(innerPaddingLeft, getHeight(), getWidth() - innerPaddingRight, getHeight(), mTextPaint);
        drawVerticalLine(canvas);

        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        mTextPaint.setColor(getContext().getResources().getColor(R.color.color_text_3));
        for (int i = minAge; i <= maxAge; i++) {
            // Age 0 gets no suffix; each label is centered on tick 2 * (i - minAge) using an
            // integer half-width.
            String text = i==0 ? "0" : i + "岁";
            mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
            int x = innerPaddingLeft + mEachWidth * (i - minAge) * 2 - mTextRect.width() / 2;
            int y = mTextRect.height();
            canvas.drawText(text, x, y, mTextPaint);
        }
    }

    private void drawVerticalLine(Canvas canvas) {
        for (int i = 0; i <= ruleCount * 2; i++) {
            float x = i * mEachWidth + innerPaddingLeft;
            float y = getHeight() - mVerticalLineHeight;
            canvas.drawLine(x, y, x, getHeight(), mTextPaint);
        }
    }

    /**
     * A null scope keeps the current range but still requests a layout.
     */
    public void setAge(ReportDetailsDataItem.ItemScope itemScope) {
        if (itemScope != null){
            maxAge = itemScope.getMaxAge();
            minAge = itemScope.getMinAge();
            // Equal ages, or a maxAge below minAge, give ruleCount 1, so the slot width never
            // divides by zero. Labels still follow the raw range, so a reversed range draws none.
            ruleCount = Math.max(1, maxAge - minAge);
        }
        requestLayout();
    }
}
