/*
 * Shows a stack of message rows, each an avatar and a text inflated from item_roll, and rolls the
 * newest one in over the older one. init adds one centred row. Each startAnimator call adds a
 * bottom row, fills it and runs a combined animation that lifts the last two children by 20dp and
 * fades them. When that animation ends, only the last-added child is kept. The attach callbacks
 * gate whether startAnimator does anything.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class RollLayout extends FrameLayout {

    /**
     * Pixel size of 20dp, used as the upward distance of each roll.
     */
    private int dp20;
    /**
     * childView is the row most recently added by getItemView; childView2 is the row added in
     * init.
     */
    private View childView,childView2;
    private ImageView avatar,avatar2;
    private TextView contentTv,contentTv2;

    public RollLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public RollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dp20 = Utils.dip2px(getContext(), 20);
        addView(getItemView2());
    }

    /**
     * Each call inflates a new row and repoints avatar and contentTv at it, so setData always
     * fills the row just added. Alpha 0 hides the row until the animator sets its alpha to 1 at
     * start.
     */
    private View getItemView() {
        childView = LayoutInflater.from(getContext()).inflate(R.layout.item_roll, this, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.BOTTOM;
        childView.setLayoutParams(layoutParams);
        avatar = childView.findViewById(R.id.avatar_iv);
        contentTv = childView.findViewById(R.id.content_tv);
        childView.setAlpha(0f);
        return childView;
    }

    private View getItemView2() {
        childView2 = LayoutInflater.from(getContext()).inflate(R.layout.item_roll, this, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        childView2.setLayoutParams(layoutParams);
        avatar2 = childView2.findViewById(R.id.avatar_iv);
        contentTv2 = childView2.findViewById(R.id.content_tv);
        childView2.setAlpha(0.1f);
        return childView2;
    }

    /**
     * Index 1 is taken as the newest row and index 0 as the older one, which holds right after
     * startAnimator adds a row to a single remaining child; with only one child getChildAt(1)
     * returns null.
     */
    public AnimatorSet getAnimator() {
        View view2 = getChildAt(1);
        View view = getChildAt(0);
        float translationY2 = view2.getTranslationY();
        float translationY = view.getTranslationY();

        // Translation starts from the current offset, so each roll lifts a row a further 20dp from
        // where earlier rolls left it.
        ObjectAnimator transAnimator1 = ObjectAnimator.ofFloat(view2, "translationY", translationY2, translationY2 - dp20).setDuration(getPostDelayedTime());
        // Each getPostDelayedTime call reads the clock again, so the four animators are timed
        // separately.
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(view2, "alpha", 1f, 0.6f).setDuration(getPostDelayedTime());
        ObjectAnimator transAnimator2 = ObjectAnimator.ofFloat(view, "translationY", translationY, translationY - dp20).setDuration(getPostDelayedTime());
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(view, "alpha", 0.6f, 0.2f).setDuration(getPostDelayedTime());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // drop the older items once the roll is done
                int childCount = getChildCount() - 1;
                for (int i = 0; i < childCount; i++) {
                    View childAt = getChildAt(0);
                    if (childAt != null) {
                        removeView(childAt);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.playTogether(transAnimator1, alphaAnimator1, transAnimator2, alphaAnimator2);
        return animatorSet;
    }

    public void startAnimator(String content, Bitmap bitmap) {
        // Calls made while detached add nothing, and their content and bitmap are dropped.
        if (isAttachWindow) {
            addView(getItemView());
            setData(content, bitmap);
            getAnimator().start();
        }
    }

    private void setData(String content, Bitmap bitmap) {
        avatar.setImageBitmap(bitmap);
        contentTv.setText(content);
    }

    /**
     * Writes to the row created in init, which the first finished roll removes from the layout.
     */
    public void setFirstChildData(String content, Bitmap bitmap){
        avatar2.setImageBitmap(bitmap);
        contentTv2.setText(content);
    }

    /**
     * Set by the attach and detach callbacks below and read only by startAnimator.
     */
    boolean isAttachWindow;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachWindow = false;
    }

    // shorter animation during the day (8:00 - 20:59), longer otherwise
    private int getPostDelayedTime(){
        int duration = 20000;
        Time time = new Time();
        time.setToNow();
        // For example, at hour 21 the check fails and the duration stays 20000 ms.
        if (time.hour > 7 && time.hour < 21){
            duration = 1500;
        }
        return duration;
    }
}
