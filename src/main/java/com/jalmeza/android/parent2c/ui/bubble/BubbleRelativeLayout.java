package com.jalmeza.android.parent2c.ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a speech bubble: a white rounded box with a border, and a triangular
 * leg on its top or bottom edge pointing at what the bubble is about. The layout keeps room for
 * the leg and the border in its padding, so children sit inside the box.
 */
public class BubbleRelativeLayout extends RelativeLayout {

    public enum BubbleLegOrientation {
        TOP, BOTTOM
    }

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mBubblePath = new Path();
    private final RectF mBoxRect = new RectF();
    private final float mLegSize;
    private final float mCornerRadius;
    private float mStrokeWidth;
    private BubbleLegOrientation mOrientation = BubbleLegOrientation.TOP;
    /**
     * Leg tip x in pixels from the left edge of this view.
     */
    private float mLegOffset;

    public BubbleRelativeLayout(Context context) {
        this(context, null);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mLegSize = 8 * density;
        mCornerRadius = 6 * density;
        mStrokeWidth = density;
        mFillPaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setColor(Color.GRAY);
        setWillNotDraw(false);
        updatePadding();
    }

    /**
     * @param orientation the edge the leg is on
     * @param offset      x of the leg tip in pixels from the left edge of this view; it is kept
     *                    clear of the rounded corners
     */
    public void setBubbleParams(BubbleLegOrientation orientation, int offset) {
        mOrientation = orientation;
        mLegOffset = offset;
        updatePadding();
        invalidate();
    }

    /**
     * Border colour.
     */
    public void setPaintColor(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    /**
     * Border width in pixels.
     */
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mStrokePaint.setStrokeWidth(strokeWidth);
        updatePadding();
        invalidate();
    }

    /**
     * Both orientations keep the same total vertical padding, so the measured height does not
     * depend on where the leg is.
     */
    private void updatePadding() {
        int stroke = (int) Math.ceil(mStrokeWidth);
        int leg = (int) Math.ceil(mLegSize);
        int top = mOrientation == BubbleLegOrientation.TOP ? stroke + leg : stroke;
        int bottom = mOrientation == BubbleLegOrientation.BOTTOM ? stroke + leg : stroke;
        setPadding(stroke, top, stroke, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2f;
        float top = half + (mOrientation == BubbleLegOrientation.TOP ? mLegSize : 0);
        float bottom = getHeight() - half - (mOrientation == BubbleLegOrientation.BOTTOM ? mLegSize : 0);
        mBoxRect.set(half, top, getWidth() - half, bottom);
        if (mBoxRect.width() <= 0 || mBoxRect.height() <= 0) {
            return;
        }
        float minX = mBoxRect.left + mCornerRadius + mLegSize;
        float maxX = mBoxRect.right - mCornerRadius - mLegSize;
        float tipX = maxX < minX ? mBoxRect.centerX() : Math.max(minX, Math.min(maxX, mLegOffset));

        mBubblePath.reset();
        mBubblePath.addRoundRect(mBoxRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.drawPath(mBubblePath, mFillPaint);
        canvas.drawPath(mBubblePath, mStrokePaint);

        mBubblePath.reset();
        if (mOrientation == BubbleLegOrientation.TOP) {
            mBubblePath.moveTo(tipX - mLegSize, mBoxRect.top);
            mBubblePath.lineTo(tipX, mBoxRect.top - mLegSize);
            mBubblePath.lineTo(tipX + mLegSize, mBoxRect.top);
        } else {
            mBubblePath.moveTo(tipX - mLegSize, mBoxRect.bottom);
            mBubblePath.lineTo(tipX, mBoxRect.bottom + mLegSize);
            mBubblePath.lineTo(tipX + mLegSize, mBoxRect.bottom);
        }
        canvas.drawPath(mBubblePath, mFillPaint);
        canvas.drawPath(mBubblePath, mStrokePaint);
        // Paints over the box border under the leg's base, so the leg opens into the box.
        float cover = mOrientation == BubbleLegOrientation.TOP ? mBoxRect.top : mBoxRect.bottom;
        mFillPaint.setStrokeWidth(mStrokeWidth + 1);
        canvas.drawLine(tipX - mLegSize + mStrokeWidth, cover, tipX + mLegSize - mStrokeWidth, cover, mFillPaint);
    }
}
