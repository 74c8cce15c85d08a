/*
 * Ruler of ages from minAge to maxAge: a baseline along the bottom, two ticks per age step, and a
 * label above every second tick. onMeasure keeps the height computed in init and splits the width
 * into ruleCount * 2 slots, which drawVerticalLine and drawText use as spacing. setAge changes the
 * range and requests a new layout, so the spacing is computed again.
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

public class AgeRuleView extends View {
    private static final int RULE_COUNT = 6;
    private Paint mTextPaint;
    private float mEachWidth;
    private int mVerticalLineHeight;
    private Rect mTextRect;
    private float marginLeft;
    private int minAge;
    private int maxAge;
    private int ruleCount;
    private int mCalculateHeight;

    public AgeRuleView(Context context) {
        super(context);
        init();
    }


    public AgeRuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AgeRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(Utils.dip2px(getContext(), 12));
        mTextPaint.setStrokeWidth(Utils.dip2px(getContext(), 0.5f));
        mTextRect = new Rect();
        // The reference label "6岁" gives the text height used for the fixed view height.
        mTextPaint.getTextBounds("6岁", 0, 2, mTextRect);
        mVerticalLineHeight = Utils.dip2px(getContext(), 7);
        int mTextMarginBottom = Utils.dip2px(getContext(), 3);
        int mTextMarginTop = Utils.dip2px(getContext(), 2);
        mCalculateHeight = mTextRect.height() + mVerticalLineHeight + mTextMarginBottom + mTextMarginTop;
        marginLeft = Utils.dip2px(getContext(), 10);

        minAge = 0;
        maxAge = 6;
        ruleCount = RULE_COUNT;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(measureWidth, mCalculateHeight);
        mTextPaint.getTextBounds("6岁", 0, 2, mTextRect);

        // For example, a 320 px width with 10 px margins and ruleCount 6 gives 300 / 12 = 25 px
        // per slot, ticks at x = 10, 35, …, 310, and labels every 50 px.
        mEachWidth = ((float) measureWidth - 2 * marginLeft) / (ruleCount * 2);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(getResources().getColor(R.color.white));
        // mTextPaint draws both the lines and the labels, so the line color must be set before the
        // baseline and ticks, and drawText switches it afterward.
        mTextPaint.setColor(getContext().getResources().getColor(R.color.line_color));
        canvas.drawLine(marginLeft, getHeight(), getWidth() - marginLeft, getHeight(), mTextPaint);
        drawVerticalLine(canvas);

        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        mTextPaint.setColor(getContext().getResources().getColor(R.color.color_text_3));
        for (int i = minAge; i <= maxAge; i++) {
            String text = i + "岁";
            mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
            // Age i sits on tick 2 * (i - minAge), moved left by half its width so the label is
            // centered; y is the text height, which puts the baseline near the top.
            float x = marginLeft + mEachWidth * (i - minAge) * 2 - mTextRect.width() / 2;
            float y = mTextRect.height();
            canvas.drawText(text, x, y, mTextPaint);
        }
    }

    private void drawVerticalLine(Canvas canvas) {
        for (int i = 0; i <= ruleCount * 2; i++) {
            float x = i * mEachWidth + marginLeft;
            float y = getHeight() - mVerticalLineHeight;
            canvas.drawLine(x, y, x, getHeight(), mTextPaint);
        }
    }

    public void setAge(int minAge, int maxAge) {
        this.maxAge = maxAge;
        this.minAge = minAge;
        // maxAge must be above minAge, because ruleCount is the divisor for the slot width in
        // onMeasure.
        ruleCount = maxAge - minAge;
        requestLayout();
    }
}
