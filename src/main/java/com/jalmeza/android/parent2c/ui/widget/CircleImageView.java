/*
 * Crops the image to a circle by drawing it into an offscreen layer and then clearing every pixel
 * outside a circle path. onSizeChanged rebuilds that path from the current size and padding, and
 * onDraw uses it as it stands, so the two methods share mMaskPath as state.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its image cropped to the largest circle that fits its content area.
 * The image always fills that circle (centre-crop).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * With the CLEAR transfer mode, whatever this paint covers becomes fully transparent in the
     * layer it draws into.
     */
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Because the fill is inverse, filling this circle covers the area outside it; the path is
     * rebuilt on each size change.
     */
    private final Path mMaskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the super constructor has read the attributes, so a scaleType given in
        // XML is overridden.
        setScaleType(ScaleType.CENTER_CROP);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mMaskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        mMaskPath.reset();
        // Example: a 200x100 view with 10 px of padding on each side gives a 180x80 content area,
        // a centre at (100, 50) and a radius of 40.
        mMaskPath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f,
                Math.min(contentWidth, contentHeight) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable there is nothing to mask, and returning here also skips creating the
        // offscreen layer.
        if (getDrawable() == null) {
            return;
        }
        // The offscreen layer makes CLEAR remove only the image pixels drawn here, not the
        // background already drawn beneath them on the same canvas.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // The path is inverse-filled, so this clears everything outside the circle.
        canvas.drawPath(mMaskPath, mMaskPaint);
        // Composites the masked layer back onto the canvas and undoes the save made by saveLayer.
        canvas.restoreToCount(layer);
    }
}
