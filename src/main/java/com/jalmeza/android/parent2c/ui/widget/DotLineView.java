/*
 * Draws a dashed line along the centre axis of the padded content area, choosing the axis on each
 * draw from the shape of that area. The paint is set up once in the constructor and the path is
 * rebuilt in every onDraw, so changes to size or padding need no extra handling.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;

/**
 * A dotted line through the middle of the view: vertical when the view is taller than wide,
 * horizontal otherwise. Used as the connector of a timeline.
 */
public class DotLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public DotLineView(Context context) {
        this(context, null);
    }

    public DotLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dashes and gaps share this length, so they alternate evenly.
        float dot = Utils.dip2px(context, 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.dip2px(context, 1));
        mPaint.setColor(ContextCompat.getColor(context, R.color.line_color));
        // A phase of 0 starts the pattern with a dash at the path's starting point.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dot, dot}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        mPath.reset();
        // A square content area counts as vertical; for example, a 10x40 content area draws a
        // vertical line at x = left + 5.
        if (bottom - top >= right - left) {
            float x = (left + right) / 2f;
            mPath.moveTo(x, top);
            mPath.lineTo(x, bottom);
        } else {
            float y = (top + bottom) / 2f;
            mPath.moveTo(left, y);
            mPath.lineTo(right, y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
