package com.jalmeza.android.parent2c.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The pull-down header of a BGARefreshLayout: one centred image that grows while the list is
 * pulled, plays the change-to-release animation once the pull is far enough, and loops the
 * refreshing animation while the refresh runs. The setters take effect on the next state change.
 */
public class JalmeZaRefreshViewHolder {

    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private LinearLayout mRefreshHeaderView;
    private ImageView mHeaderIv;
    private int mPullDownImageResId;
    private int mChangeToReleaseRefreshAnimResId;
    private int mRefreshingAnimResId;
    private int mBackgroundColorRes;

    public JalmeZaRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageResId = resId;
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mBackgroundColorRes = colorRes;
        if (mRefreshHeaderView != null) {
            mRefreshHeaderView.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        }
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    /**
     * Built on first use. Its height is the distance the list has to be pulled to refresh.
     */
    View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            // A LinearLayout, because it honours the negative top padding that BGARefreshLayout
            // hides the header with (FrameLayout does not).
            mRefreshHeaderView = new LinearLayout(mContext);
            mRefreshHeaderView.setOrientation(LinearLayout.VERTICAL);
            mRefreshHeaderView.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = Utils.dip2px(mContext, 10);
            mRefreshHeaderView.setPadding(0, padding, 0, padding);
            if (mBackgroundColorRes != 0) {
                mRefreshHeaderView.setBackgroundColor(ContextCompat.getColor(mContext, mBackgroundColorRes));
            }
            int size = Utils.dip2px(mContext, 40);
            mHeaderIv = new ImageView(mContext);
            mHeaderIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mRefreshHeaderView.addView(mHeaderIv, new LinearLayout.LayoutParams(size, size));
            mRefreshHeaderView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            changeToIdle();
        }
        return mRefreshHeaderView;
    }

    /**
     * @param scale how much of the header is shown, 0 to 1
     */
    void handleScale(float scale) {
        scale = Math.max(0f, Math.min(1f, scale));
        mHeaderIv.setScaleX(scale);
        mHeaderIv.setScaleY(scale);
    }

    void changeToIdle() {
        stopAnimation();
        setImage(mPullDownImageResId);
        handleScale(0f);
    }

    void changeToPullDown() {
        stopAnimation();
        setImage(mPullDownImageResId);
    }

    void changeToReleaseRefresh() {
        handleScale(1f);
        playAnimation(mChangeToReleaseRefreshAnimResId);
    }

    void changeToRefreshing() {
        handleScale(1f);
        playAnimation(mRefreshingAnimResId);
    }

    private void setImage(int resId) {
        if (resId != 0) {
            mHeaderIv.setImageResource(resId);
        } else {
            mHeaderIv.setImageDrawable(null);
        }
    }

    private void playAnimation(int resId) {
        stopAnimation();
        setImage(resId);
        Drawable drawable = mHeaderIv.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private void stopAnimation() {
        Drawable drawable = mHeaderIv.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }
}
