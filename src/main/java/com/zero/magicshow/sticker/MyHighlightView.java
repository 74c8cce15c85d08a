/*
 * MyImageViewDrawableOverlay creates one of these per sticker and drives it through moveBy,
 * scaleBy and setSelected, then asks it for hits and drawing. Bounds are never stored: getBounds
 * recomputes them from the centre, the scale and the bitmap size each time, so every hit test and
 * every draw follows the latest move or scale.
 */
package com.zero.magicshow.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * One sticker placed on a MyImageViewDrawableOverlay: its bitmap, centre and scale, in overlay
 * coordinates. When selected it is drawn with a frame and a delete handle on its top-left
 * corner; saved pictures get the bare sticker.
 */
public class MyHighlightView {

    /**
     * scaleBy clamps to these, e.g. 4 * 1.5 = 6 becomes 5.
     */
    private static final float MIN_SCALE = 0.2f;
    private static final float MAX_SCALE = 5f;

    private final Addon addon;
    private final EffectUtil.StickerCallback callback;
    private float centerX;
    private float centerY;
    private float scale;
    private boolean selected;
    /**
     * Radius of the drawn delete handle; the frame and cross stroke widths are derived from it.
     */
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    MyHighlightView(Addon addon, EffectUtil.StickerCallback callback, float centerX, float centerY,
                    float scale, float handleRadius) {
        this.addon = addon;
        this.callback = callback;
        this.centerX = centerX;
        this.centerY = centerY;
        this.scale = scale;
        this.handleRadius = handleRadius;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(handleRadius / 6f);
        handlePaint.setStrokeWidth(handleRadius / 5f);
    }

    Addon getAddon() {
        return addon;
    }

    EffectUtil.StickerCallback getCallback() {
        return callback;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    RectF getBounds() {
        // For example a 300x200 bitmap at scale 0.5 centred on (540, 800) gives the rectangle from
        // (465, 750) to (615, 850).
        float halfW = addon.bitmap.getWidth() * scale / 2f;
        float halfH = addon.bitmap.getHeight() * scale / 2f;
        return new RectF(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
    }

    boolean contains(float x, float y) {
        return getBounds().contains(x, y);
    }

    /**
     * Only a selected sticker shows its delete handle, so only then can it be hit.
     */
    boolean isOnDeleteHandle(float x, float y) {
        if (!selected) {
            return false;
        }
        RectF bounds = getBounds();
        float dx = x - bounds.left;
        float dy = y - bounds.top;
        // The hit area is a circle of radius handleRadius times the square root of 2 around the
        // top-left corner, a little larger than the drawn handle, e.g. about 51 px for a 36 px
        // handle.
        return dx * dx + dy * dy <= handleRadius * handleRadius * 2;
    }

    void moveBy(float dx, float dy) {
        centerX += dx;
        centerY += dy;
    }

    void scaleBy(float factor) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
    }

    void draw(Canvas canvas, boolean withControls) {
        Bitmap bitmap = addon.bitmap;
        // A missing or recycled bitmap is skipped rather than drawn.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        RectF bounds = getBounds();
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        // The controls are drawn only when both asked for and selected, so drawStickers with
        // withControls false leaves them out of saved pictures.
        if (withControls && selected) {
            canvas.drawRect(bounds, framePaint);
            handlePaint.setStyle(Paint.Style.FILL);
            handlePaint.setColor(Color.WHITE);
            canvas.drawCircle(bounds.left, bounds.top, handleRadius, handlePaint);
            handlePaint.setColor(Color.DKGRAY);
            // The cross arms reach handleRadius / 2.5 from the corner, so the cross stays inside
            // the white circle.
            float arm = handleRadius / 2.5f;
            canvas.drawLine(bounds.left - arm, bounds.top - arm, bounds.left + arm, bounds.top + arm, handlePaint);
            canvas.drawLine(bounds.left - arm, bounds.top + arm, bounds.left + arm, bounds.top - arm, handlePaint);
        }
    }
}
