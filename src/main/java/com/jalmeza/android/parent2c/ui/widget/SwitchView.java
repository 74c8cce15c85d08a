/*
 * Draws a switch from mProgress, a 0-to-1 fraction that sets both the track colour, blended
 * between the off and on colours, and the thumb's x position. onClick flips mChecked, animates
 * mProgress toward the new end over 200 ms and calls the listener at once, before the animation
 * ends. setChecked cancels any animation and jumps to the end position without calling the
 * listener. cancelAnimation runs before each new animator starts, so no two animate at once.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalmeza.android.parent2c.R;

/**
 * An on/off switch: a rounded track with a round thumb that slides right when on. A click
 * flips it and tells the OnCheckedChangeListener; setChecked only changes what is shown.
 */
public class SwitchView extends View implements View.OnClickListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private final ArgbEvaluator mColorEvaluator = new ArgbEvaluator();
    private final int mOnColor;
    private final int mOffColor;
    private final int mThumbColor;
    /**
     * Preferred content size, 50 by 30 dp; onMeasure adds padding to it for wrap_content.
     */
    private final int mDefaultWidth;
    private final int mDefaultHeight;
    private boolean mChecked;
    /**
     * Thumb position, 0 at the left (off) to 1 at the right (on).
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOnColor = ContextCompat.getColor(context, R.color.theme_color);
        mOffColor = ContextCompat.getColor(context, R.color.line_color);
        mThumbColor = ContextCompat.getColor(context, R.color.white);
        mDefaultWidth = Utils.dip2px(context, 50);
        mDefaultHeight = Utils.dip2px(context, 30);
        // The view handles its own clicks; a later setOnClickListener call on it replaces this
        // handler.
        setOnClickListener(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public void setChecked(boolean checked) {
        cancelAnimation();
        mChecked = checked;
        mProgress = checked ? 1f : 0f;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        mChecked = !mChecked;
        animateThumb(mChecked ? 1f : 0f);
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mDefaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mDefaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The track is a pill whose rounded ends have a radius of half its height.
        float radius = height / 2f;
        mTrackRect.set(left, top, left + width, top + height);
        mPaint.setColor((Integer) mColorEvaluator.evaluate(mProgress, mOffColor, mOnColor));
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        // The thumb is inset by a fifteenth of the height, at least 1 px. For example, a height of
        // 90 gives an inset of 6 and a thumb radius of 39.
        float inset = Math.max(1f, height / 15f);
        float thumbRadius = radius - inset;
        // The centre moves from left + radius to right - radius. For example, width 150, height 90
        // and progress 0.5 give cx = left + 45 + 60 * 0.5 = left + 75.
        float cx = left + radius + (width - 2 * radius) * mProgress;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private void animateThumb(float target) {
        cancelAnimation();
        // Starting from the current mProgress lets a click mid-animation reverse the thumb from
        // where it is.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Cancelling leaves mProgress where the animation stopped; callers then animate on from there
     * or overwrite it.
     */
    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView switchView, boolean isChecked);
    }
}
