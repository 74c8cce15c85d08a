/*
 * Draws one node of a horizontal timeline: a line running in from each edge with a circle at the
 * centre, styled by the type given to setType. Width follows the measure spec with defaultW as the
 * preferred size, while height is always defaultH. onDraw picks the radius, circle style and line
 * colour from the type and from whether the app reports a logged-in user. The current node is
 * drawn as three concentric circles of rising opacity, and every other node as one small circle.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.common.AppContext;

public class CriticalStatusView extends View {
    private Paint linePaint, circlePaint;
    private int defaultH = Utils.dip2px(getContext(), 39);
    private int defaultW = Utils.dip2px(getContext(), 78);
    private int viewWidth, viewHeight;
    private int strokeHeight = Utils.dip2px(getContext(), 2);
    private int unitRadius = Utils.dip2px(getContext(), 3);
    private int roundRadius = Utils.dip2px(getContext(), 4);
    private int circleRadius = Utils.dip2px(getContext(), 11);
    public static final int TYPE_YOUNG = 0;
    public static final int TYPE_CURRENT = 1;
    public static final int TYPE_OLD = 2;
    /**
     * Meant to hold one of the three TYPE constants; any other value makes onDraw leave radius at
     * 0 and the paints as the previous draw left them.
     */
    private int type;

    public CriticalStatusView(Context context) {
        super(context);
        init();
    }

    public CriticalStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CriticalStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    private void init() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke width only shows when the circle uses STROKE style, as for the young and old
        // types.
        circlePaint.setStrokeWidth(strokeHeight);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(strokeHeight);
        linePaint.setColor(getContext().getResources().getColor(R.color.color_FFE));
        circlePaint.setColor(getContext().getResources().getColor(R.color.color_FFE));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureWidth(widthMeasureSpec);
        // The height spec is ignored; the view is always defaultH tall.
        viewHeight = defaultH;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    private int measureWidth(int measureSpec) {
        int preferred = defaultW;
        return getMeasurement(measureSpec, preferred);
    }

    private int measureHeight(int measureSpec) {
        int preferred = defaultH;
        return getMeasurement(measureSpec, preferred);
    }

    /**
     * Returns the spec size for EXACTLY, the smaller of preferred and spec size for AT_MOST, and
     * preferred otherwise; for example preferred 78 with AT_MOST 60 gives 60.
     */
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = 0;
        // Copied to a local so the logged-out branch can draw as young without changing the stored
        // type.
        int type = this.type;
        if (AppContext.getInstance().isLogined()) {
            switch (type) {
                case TYPE_YOUNG:
                    radius = roundRadius;
                    circlePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setColor(getContext().getResources().getColor(R.color.color_FFE));
                    break;
                case TYPE_CURRENT:
                    radius = circleRadius;
                    circlePaint.setStyle(Paint.Style.FILL);
                    linePaint.setColor(getContext().getResources().getColor(R.color.color_FFE));
                    break;
                case TYPE_OLD:
                    radius = roundRadius;
                    circlePaint.setStyle(Paint.Style.STROKE);
                    linePaint.setColor(getContext().getResources().getColor(R.color.line_color));
                    break;
            }
        } else {
            // When not logged in, the node is drawn as young, and the stored type only shows
            // once logged in.
            type = TYPE_YOUNG;
            radius = roundRadius;
            linePaint.setColor(getContext().getResources().getColor(R.color.line_color));
            circlePaint.setStyle(Paint.Style.STROKE);
        }

        // Each half of the line stops radius short of the centre, leaving a gap around the circle.
        canvas.drawLine(0, (viewHeight - strokeHeight) / 2, viewWidth / 2 - radius, (viewHeight - strokeHeight) / 2, linePaint);
        if (type == TYPE_CURRENT) {
            // For the current node the line to its right switches to line_color, so the two halves
            // differ.
            linePaint.setColor(getContext().getResources().getColor(R.color.line_color));
        }
        canvas.drawLine(viewWidth / 2 + radius, (viewHeight - strokeHeight) / 2, viewWidth, (viewHeight - strokeHeight) / 2, linePaint);
        if (type == TYPE_CURRENT) {
            // The circles use alpha 51, 102 and 255 with radii circleRadius, circleRadius minus
            // unitRadius and minus twice unitRadius; alpha ends at 255 because circlePaint is
            // reused and its colour is not set again here.
            circlePaint.setAlpha((int) (255 * 0.2F));
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);
            circlePaint.setAlpha((int) (255 * 0.4F));
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius - unitRadius, circlePaint);
            circlePaint.setAlpha(255);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius - unitRadius * 2, circlePaint);
        } else {
            // Young and old both set radius to roundRadius, so this circle fits exactly in the gap
            // the lines leave.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, roundRadius, circlePaint);
        }
    }
}
