/*
 * Horizontal RecyclerView that paints a fixed grid behind its items: a light band across the
 * middle third of a set height, with dashed lines at the top and at both band edges. Every
 * constructor calls init, which builds the two paints and installs a horizontal
 * LinearLayoutManager. onDraw runs before the children are drawn, so the items appear over the
 * band.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AbilityRecyclerView extends RecyclerView {

    private Paint mBgPaint;
    private Paint mLineParent;
    private int mHeight;

    public AbilityRecyclerView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ViewGroups skip onDraw unless this flag is cleared, so without it neither the band nor
        // the lines would appear.
        setWillNotDraw(false);
        mLineParent = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineParent.setStyle(Paint.Style.STROKE);
        mLineParent.setColor(Color.parseColor("#999999"));
        mLineParent.setStrokeWidth(1);
        mBgPaint.setColor(Color.parseColor("#F8F8F8"));

        // Dashes of 8 px drawn and 8 px skipped, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{8, 8}, 0);
        mLineParent.setPathEffect(effects);

        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layout);
    }

    public AbilityRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbilityRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // mHeight is not the measured height: every pass sets it to Utils.dip2px(getContext(),
        // 180), so the band does not follow the view's actual size.
        mHeight = Utils.dip2px(getContext(), 180);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The band runs from one third to two thirds of mHeight; for example, an mHeight of 540
        // gives 180 to 360, with integer division truncating first.
        canvas.drawRect(0, mHeight / 3, getWidth(), mHeight * 2 / 3, mBgPaint);
        canvas.drawLine(1, 0, getWidth(), 1, mLineParent);
        canvas.drawLine(0, mHeight / 3, getWidth(), mHeight / 3, mLineParent);
        canvas.drawLine(0, mHeight * 2 / 3, getWidth(), mHeight * 2 / 3, mLineParent);
    }
}
