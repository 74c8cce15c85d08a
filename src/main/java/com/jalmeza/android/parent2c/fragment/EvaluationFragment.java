/*
 * Shows the evaluation screen: a tab strip over a ViewPager holding one EvaluationPagerFragment
 * per category fetched for the currently chosen child. onActivityCreated first sets up the back
 * button, the pager's slower scroller and the go-to-top button, then initData requests the
 * categories. On a non-empty answer, initViewPager builds the pages and opens the one flagged as
 * selected. Scroll offsets reported through onScrollY move the shared header and the current
 * page's filter bar, and the last offset is replayed into each newly selected page so it lines up
 * with the header. mCurrentFragment tracks the page that receives scroll and go-to-top actions.
 */
package com.jalmeza.android.parent2c.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.EvaluationFragmentAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.EvaluationCategoryBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.FixedSpeedScroller;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.pagerslidetab.PagerSlidingTabStrip;
import com.jalmeza.android.parent2c.ui.quickreturn.QuickReturnListViewOnScrollListener;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends BaseFragment implements QuickReturnListViewOnScrollListener.OnScrollListenerY {

    @BindView(R.id.title_ts)
    PagerSlidingTabStrip titleTs;
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.top_parent)
    LinearLayout topParent;
    @BindView(R.id.go_top_iv)
    ImageView goTopIv;

    @BindView(R.id.left_back_iv)
    ImageView leftBack_iv;

    /**
     * Null until the first successful category load, yet onScrollY and the go-to-top click
     * dereference it, so both rely on initViewPager having run.
     */
    private EvaluationPagerFragment mCurrentFragment;

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void initData() {
        ApiService apiService = NetworkUtils.create(ApiService.class);
        ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        // The request is keyed by the chosen child's id and birthday and carries the client token
        // headers; it runs asynchronously and each outcome is handled in the callback below.
        apiService.getEvaluationHeader(HttpConfig.getClientTokenHeaderMap(),childInfoBean.getClient_child_id(),childInfoBean.getBirthday()).enqueue(new ResponeCallBack<List<EvaluationCategoryBean>>() {
            @Override
            public void onSuccess(BaseBean<List<EvaluationCategoryBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A fragment that has left its screen has no pager to fill.
                if (!isAdded()) return;
                // A null body, a null list or an empty list all end in the error toast, so
                // initViewPager only ever sees at least one category.
                if(null != resultBaseBean && null != resultBaseBean.getResult() && !resultBaseBean.getResult().isEmpty()) {
                    initViewPager(resultBaseBean.getResult());
                } else {
                    ToastUtils.showToast(R.string.common_str_response_error);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onFailure(int response_status_code, String message) {
                super.onFailure(response_status_code, message);
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // When the callback asks for a retry, needSwitch picks between the login check and
            // simply issuing the same request again through initData.
            @Override
            protected void onRetrieveRequest(boolean needSwitch) {
                super.onRetrieveRequest(needSwitch);
                if(needSwitch) {
                    checkUserLoggedin();
                } else {
                    initData();
                }
            }
        });
    }

    int previousPosition;

    /**
     * Holds one page per category in the same order as the response list, so a pager position
     * indexes straight into it.
     */
    List<EvaluationPagerFragment> mPagerFragments;

    /**
     * 初始化ViewPager
     */
    private void initViewPager(List<EvaluationCategoryBean> resultList) {
        int space15dp = Utils.dip2px(mContext, 15);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Utils.dip2px(mContext,44));
        lp.leftMargin = space15dp;
        lp.rightMargin = space15dp;
        int resultSize = resultList.size();
        int temPosition = 0;
        // The last category with selected == 1 wins; with flags [0, 1, 1] the start page is 2, and
        // with no flagged category it stays at 0.
        for(int i = 0; i < resultSize; i ++) {
            if(resultList.get(i).selected == 1) {
                temPosition = i;
            }
        }
        previousPosition = 0;
        mPagerFragments = new ArrayList<>(resultSize);
        for(int i = 0; i < resultSize; i ++) {
            mPagerFragments.add(EvaluationPagerFragment.getFragment(resultList.get(i).category_id,resultList.get(i)));
        }
        mCurrentFragment = mPagerFragments.get(temPosition);
        // Keeps about half the pages alive beside the visible one: 5 categories give a limit of 2,
        // while a single category gives 0, which ViewPager raises to its minimum of 1.
        contentVp.setOffscreenPageLimit(mPagerFragments.size() / 2);
        contentVp.setAdapter(new EvaluationFragmentAdapter(getChildFragmentManager(),resultList,mPagerFragments));
        titleTs.setTextColorStateListResource(R.color.tab_top_text);
        titleTs.setTextSize(Utils.sp2px(mContext, 14));
        titleTs.setViewPager(contentVp);

        // The listener is added only after this call, so this first selection does not reach
        // onPageSelected; mCurrentFragment was set directly above instead.
        contentVp.setCurrentItem(temPosition);

        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //隐藏返回顶部
                //切换fragment引用
                previousPosition = position;
                mCurrentFragment = mPagerFragments.get(position);
                // Passes the negated header offset so the newly shown list scrolls to match where
                // the shared header currently sits, then collapses that page's selector and hides
                // the go-to-top button.
                mCurrentFragment.contentLvScrollY(-topParentScrollY);//调用其fragment内的滚动到底防方法使得同步
                mCurrentFragment.hideSelectParent();
                hideGoTop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are set up before the request starts, so the replacement scroller is in place
        // before any pages exist.
        initView();
        initData();
    }

    private void initView() {
        leftBack_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Swaps ViewPager's private scroller for one that takes 600 ms with a decelerating curve;
        // if the field lookup or assignment throws, the error is printed and the pager keeps its
        // default scroller.
        try {
            Field f = Class.forName("android.support.v4.view.ViewPager").getDeclaredField("mScroller");
            FixedSpeedScroller mFixedSpeedScroller = new FixedSpeedScroller(mContext, new LinearOutSlowInInterpolator());
            mFixedSpeedScroller.setmDuration(600);
            f.setAccessible(true);
            f.set(contentVp, mFixedSpeedScroller);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Posting defers the read until the view has been laid out, so the recorded translation is
        // the button's resting value.
        goTopIv.post(new Runnable() {
            @Override
            public void run() {
                goTopIvTranslationY = goTopIv.getTranslationY();
                GLogger.eSuper("goTopIvTranslationY = " + goTopIvTranslationY);
            }
        });

        goTopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentFragment.scrollToHeader();
            }
        });
    }

    private void changeTitleStyle(int position, boolean hightLight) {
        LinearLayout ll = (LinearLayout) titleTs.getChildAt(0);
        TextView tv = (TextView) ll.getChildAt(position).findViewById(R.id.tab_title);
        TextPaint paint = tv.getPaint();
        paint.setFakeBoldText(hightLight);
        if (hightLight) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_1));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_2));
        }
    }

    private float goTopIvTranslationY;

    private int topParentScrollY;
    @Override
    public void onScrollY(int y) {
        // The header and the current page's filter bar move by the same y, and y is stored so a
        // page selected later can be synced to it.
        topParent.setTranslationY(y);
        mCurrentFragment.scrollFilter(y);
        topParentScrollY = y;
    }

    @Override
    public void onPagerScroll() {
        // Slides the header back to its resting position over 100 ms, starting from wherever it
        // was left.
        ObjectAnimator animator = ObjectAnimator.ofFloat(topParent,"translationY",topParent.getTranslationY(),0);
        animator.setDuration(100);
        animator.start();
    }

    public void showGoTop() {
        // Only starts when the button is not yet visible; it animates back to translation 0 and
        // becomes VISIBLE only at the end of the animation.
        if(goTopIv.getVisibility() != View.VISIBLE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(goTopIv,"translationY",goTopIv.getTranslationY(),0);
            animator.setDuration(300);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    goTopIv.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void hideGoTop() {
        if(View.INVISIBLE != goTopIv.getVisibility()) {
            // Slides the button 55 dp below its current position over 300 ms and marks it
            // INVISIBLE when the animation ends; an already invisible button is left alone.
            ObjectAnimator animator = ObjectAnimator.ofFloat(goTopIv,"translationY",goTopIv.getTranslationY(),goTopIv.getTranslationY() + Utils.dip2px(mContext,55));
            animator.setDuration(300);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    goTopIv.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
