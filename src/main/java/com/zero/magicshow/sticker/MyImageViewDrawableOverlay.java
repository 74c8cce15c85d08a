package com.zero.magicshow.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the edited picture that holds the stickers. A touched sticker is
 * selected and brought to the front; one finger drags it, two fingers scale it, and a tap on its
 * delete handle removes it and tells its StickerCallback. Touches that miss every sticker pass
 * through to the views below.
 */
public class MyImageViewDrawableOverlay extends View {

    private final List<MyHighlightView> stickers = new ArrayList<>();
    private MyHighlightView selected;
    private float lastX;
    private float lastY;
    private final ScaleGestureDetector scaleDetector;

    public MyImageViewDrawableOverlay(Context context) {
        this(context, null);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (selected != null) {
                    selected.scaleBy(detector.getScaleFactor());
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * Places the sticker in the centre at a third of the overlay's width (or its own width when
     * the overlay is not laid out yet) and selects it.
     */
    void addSticker(Addon addon, EffectUtil.StickerCallback callback) {
        if (addon == null || addon.bitmap == null) {
            return;
        }
        float width = getWidth() > 0 ? getWidth() : addon.bitmap.getWidth();
        float height = getHeight() > 0 ? getHeight() : addon.bitmap.getHeight();
        float scale = width / 3f / addon.bitmap.getWidth();
        float handleRadius = 12 * getResources().getDisplayMetrics().density;
        MyHighlightView sticker = new MyHighlightView(addon, callback, width / 2f, height / 2f,
                scale, handleRadius);
        stickers.add(sticker);
        select(sticker);
        invalidate();
    }

    /**
     * Draws the stickers without frames or handles, e.g. onto the canvas of the saved picture.
     */
    void drawStickers(Canvas canvas) {
        for (MyHighlightView sticker : stickers) {
            sticker.draw(canvas, false);
        }
    }

    private void select(MyHighlightView sticker) {
        if (selected != null) {
            selected.setSelected(false);
        }
        selected = sticker;
        if (sticker != null) {
            sticker.setSelected(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MyHighlightView sticker : stickers) {
            sticker.draw(canvas, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (selected != null && selected.isOnDeleteHandle(x, y)) {
                    MyHighlightView removed = selected;
                    stickers.remove(removed);
                    select(null);
                    invalidate();
                    if (removed.getCallback() != null) {
                        removed.getCallback().onRemoveSticker(removed.getAddon());
                    }
                    return true;
                }
                MyHighlightView hit = findStickerAt(x, y);
                if (hit == null) {
                    if (selected != null) {
                        select(null);
                        invalidate();
                    }
                    return false;
                }
                // The touched sticker is moved to the end of the list so it is drawn on top.
                stickers.remove(hit);
                stickers.add(hit);
                select(hit);
                scaleDetector.onTouchEvent(event);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                scaleDetector.onTouchEvent(event);
                if (selected != null && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    selected.moveBy(x - lastX, y - lastY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                scaleDetector.onTouchEvent(event);
                // Restart the drag from the finger that stays down, so the sticker does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && remaining < event.getPointerCount()) {
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                }
                return true;
            default:
                scaleDetector.onTouchEvent(event);
                return true;
        }
    }

    private MyHighlightView findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
