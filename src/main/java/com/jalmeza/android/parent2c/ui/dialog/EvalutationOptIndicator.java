/*
 * Shows a full-window overlay that inflates a guide layout between the status bar height and a
 * caller-supplied bottom inset, hides itself when that content is tapped, and notifies an optional
 * dismiss listener. The nested Builder creates the overlay with the bottom inset in its
 * constructor, and build() attaches it directly to the activity window's decor view. While a
 * dismiss listener is set, any touch that reaches the overlay itself is consumed, so the views
 * underneath in the decor view do not receive it.
 */
package com.jalmeza.android.parent2c.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.utils.GLogger;

public class EvalutationOptIndicator extends RelativeLayout {
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setVisibility(GONE);
            if (onGuideViewGoneListener != null) {
                onGuideViewGoneListener.onDismiss();
            }
        }
    };
    private Context context;


    /**
     * Bottom margin in pixels for the inflated content; it stays 0 when the two-argument
     * constructor is used.
     */
    private int bottomH;


    public void setOnGuideViewGoneListener(OnGuideViewGoneListener onGuideViewGoneListener) {
        this.onGuideViewGoneListener = onGuideViewGoneListener;
    }

    private OnGuideViewGoneListener onGuideViewGoneListener;

    public EvalutationOptIndicator(Context context, AttributeSet attrs, int paddingBottom) {
        super(context, attrs);
        // Must be assigned before initView(), because initView() reads it for the bottom margin.
        bottomH = paddingBottom;
        this.context = context;
        initView();
    }

    public EvalutationOptIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so its layout is set entirely by the params built below when
        // it is added.
        RelativeLayout mMainContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.evalutation_opt_indicator, null);

        // Stays -1 when the platform dimension lookup finds nothing, and that value goes straight
        // into the top margin.
        int statusBarHeight1 = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        GLogger.dSuper("EvalutationOptIndicator","状态栏-高度:" + statusBarHeight1);
        GLogger.dSuper("EvalutationOptIndicator","底部栏-高度:" + bottomH);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Example: a 72 px status bar and bottomH 144 leave the content from y=72 down to 144 px
        // above the bottom edge.
        params.setMargins(0, statusBarHeight1, 0, bottomH);
        addView(mMainContainer, params);

        // Tapping the content only sets the overlay to GONE; it stays attached to the decor view
        // and is not removed.
        mMainContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (onGuideViewGoneListener != null) {
                    onGuideViewGoneListener.onDismiss();
                }
            }
        });


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true ends the touch here, so taps on the margin areas do not pass through to
        // the screen below.
        if (onGuideViewGoneListener != null) {//屏蔽点击事件
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The overlay is created when the Builder is constructed; build() should run once, because
     * adding a view that already has a parent makes ViewGroup throw.
     */
    public static class Builder {
        private EvalutationOptIndicator babyMenuGuide;
        private Activity mActivity;

        public Builder(Activity activity, int paddingBottom) {
            mActivity = activity;
            babyMenuGuide = new EvalutationOptIndicator(activity, null, paddingBottom);
        }


        public EvalutationOptIndicator build() {
            insertGuidView(babyMenuGuide, mActivity);
            return babyMenuGuide;
        }

        /**
         * Added with default params, so the overlay fills the decor view above the activity
         * content.
         */
        private void insertGuidView(EvalutationOptIndicator mGuideView, Activity activity) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(mGuideView);
        }
    }

    public interface OnGuideViewGoneListener {
        void onDismiss();
    }
}
