/*
 * A square LinearLayout card that shows an ability name, a count of people who took the
 * assessment, and a tested-this-week label. setContent fills the inflated child views and picks
 * one of three backgrounds from the index. The index also sets the entry animation: when the view
 * is attached it slides in horizontally from half a screen away, from the left for even indexes
 * and from the right for odd ones. setContent must therefore run before the view is attached for
 * its index to pick the direction.
 */
package com.jalmeza.android.parent2c.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;

public class BallView extends LinearLayout {

    private int radius;
    private View mRootView;
    private TextView mAbilityTv;
    private TextView mEvaluationTv;
    private TextView mTestTv;
    private int mIndex;
    private int[] bgDrawable;
    private int mScreenWidth;


    public BallView(Context context) {
        super(context);
        init();
    }

    public BallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Read once and used as the slide distance of the entry animations.
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        setOrientation(VERTICAL);

        // Inflated with no parent, so addView gives the child default LinearLayout parameters.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.ball_content, null);
        mAbilityTv = (TextView)mRootView.findViewById(R.id.ability_tv);
        mEvaluationTv = (TextView)mRootView.findViewById(R.id.number_tv);
        mTestTv = (TextView)mRootView.findViewById(R.id.test_tv);

        addView(mRootView);

        // LinearLayout skips onDraw by default; this makes the framework call it.
        setWillNotDraw(false);


        // Backgrounds are cycled by index modulo 3.
        bgDrawable = new int[]{R.drawable.ball_bg1, R.drawable.ball_bg2, R.drawable.ball_bg3};

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // 取宽高较大值，使视图为正方形
        int max = Math.max(measuredWidth, measuredHeight);



        // The larger side decides the size: a 200x300 measure becomes 300x300 with radius 150.
        radius = max  / 2;


        setMeasuredDimension(max, max);
    }

    public void setContent(int index, String ability, int evaluation, int state) {
        mIndex = index;
        mAbilityTv.setText(ability);
        // Counts above 999 show as "999+"; 1000 prints "999+人已测评".
        if (evaluation > 999) {
            mEvaluationTv.setText("999+人已测评");
        } else {
            mEvaluationTv.setText(evaluation + "人已测评");
        }

        if (state == 1) {
            mTestTv.setText(R.string.common_str_current_week_tested);

        } else {
            // INVISIBLE keeps the label's space, so cards in both states have the same layout.
            mTestTv.setVisibility(INVISIBLE);
        }
        // For example, index 4 gives 4 % 3 = 1, which selects ball_bg2.
        setBackgroundResource(bgDrawable[index % 3]);
    }


    //region 动画

    private void startLeftAnimator() {
        // Starts half a screen width left of the current position and ends back at it, taking one
        // second.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX() - mScreenWidth / 2, getTranslationX());
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    private void startRightAnimator() {
        // Mirror of the left animation: it starts half a screen width to the right.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX() + mScreenWidth / 2, getTranslationX());
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Even indexes enter from the left and odd ones from the right; mIndex stays 0 until
        // setContent is called.
        if (mIndex % 2 == 0) {
            startLeftAnimator();
        } else {
            startRightAnimator();
        }
    }
    //endregion


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
