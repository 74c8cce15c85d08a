/*
 * Shows a three-page introduction in a ViewPager and then hands off to FillInfoActivity. initView
 * swaps the pager's private scroller by reflection. initFrags installs an adapter that builds one
 * cached AppIntroFragment per drawable id, starts the first countdown and attaches the page
 * listener. Each countdown lasts 3000 ms and then moves to the next page, or calls enterMain if
 * the last page is selected; selecting any page but the last restarts it. A forward drag that
 * starts on the last page also calls enterMain, and mPageEnd and callHappened limit that to one
 * call per drag.
 */
package com.jalmeza.android.parent2c.activity.splash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.enter.FillInfoActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.fragment.AppIntroFragment;
import com.jalmeza.android.parent2c.ui.FixedSpeedScroller;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.viewpagerindicator.CirclePageIndicator;
import com.jalmeza.android.parent2c.utils.PackageUtil;
import com.jalmeza.android.parent2c.utils.SPTools;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 首次安装欢迎页
 */

public class AppIntroActivity extends BaseActivity {
    @BindView(R.id.intro_vpager)
    ViewPager intro_vpager;

    @BindView(R.id.intro_vpager_indicator)
    CirclePageIndicator intro_vpager_indicator;

    @BindView(R.id.skip_step_tv)
    TextView skip_step_tv;

    /**
     * Index of the page last reported by onPageSelected; the countdown, the drag check and back
     * navigation all read it.
     */
    public int selectedPagerPosition = 0;

    /**
     * Set once the overscroll drag has called enterMain, so later onPageScrolled calls do not call
     * it again; cleared whenever a page other than the last is selected.
     */
    private boolean callHappened;
    /**
     * Each intro page is identified by its background drawable id; initFrags shows them in this
     * order and the adapter passes the id to that page's fragment.
     */
    public static final int CREATE_INPUT_USERINFO  = 	R.drawable.appintro_slide_bg_1;
    public static final int CREATE_INPUT_CLASSNAME = 	R.drawable.appintro_slide_bg_2;
    public static final int APP_INTRO_ENTER        = 	R.drawable.appintro_slide_bg_3;

    /**
     * Fragments by page position, filled lazily by MyAdapter.getItem so repeated calls for one
     * position return one instance, which the page listener then refreshes.
     */
    private HashMap<Integer, AppIntroFragment> contentMap = new HashMap<>();

    private MyAdapter mAdapter;

    private CountDownTimer mCountDownTimer;

    /**
     * Milliseconds, as CountDownTimer expects, so each page waits 3 seconds before advancing.
     */
    private static final long WAIT_TIME_SECONDS = 3000;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_intro;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){
        skip_step_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });

        // Replaces ViewPager's private mScroller field with a FixedSpeedScroller using a
        // LinearOutSlowIn interpolator and duration 600, so smooth setCurrentItem scrolls,
        // timer-driven ones included, run at that pace; if the lookup or assignment throws, the
        // trace is printed and the default scroller stays.
        try {

            Class clazz = Class.forName("android.support.v4.view.ViewPager");
            Field f  =clazz.getDeclaredField("mScroller");
            FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(this, new LinearOutSlowInInterpolator());
            fixedSpeedScroller.setmDuration(600);
            f.setAccessible(true);
            f.set(intro_vpager,fixedSpeedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        initFrags();
    }

    /**
     * Cancels the countdown first so a pending onFinish cannot scroll or call enterMain again
     * while finishing; then opens FillInfoActivity and stores the current version name through
     * SPTools, which SplashActivity checks before showing this screen again.
     */
    public void enterMain() {
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        FillInfoActivity.openActivity(this);
        SPTools.setCurrentVerFirstOpen(mContext, PackageUtil.getAppVersionName(mContext));
        AppIntroActivity.this.finish();
    }

    private void initFrags() {
        final Integer[] intros = new Integer[]{
                CREATE_INPUT_USERINFO, CREATE_INPUT_CLASSNAME, APP_INTRO_ENTER
        };

        mAdapter = new MyAdapter(getSupportFragmentManager(), Arrays.asList(intros));
        intro_vpager.setAdapter(mAdapter);
        intro_vpager_indicator.setViewPager(intro_vpager, 0);

        // The page listener is attached only below, so the first countdown has to be started here
        // rather than from onPageSelected.
        scroll2Position(0, true);
        nextFragment();

        intro_vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // mPageEnd is armed by a drag starting on the last page; a forward drag there
                // keeps the reported position equal to the selected one (on page 2 of 0..2 it
                // stays 2), while a backward drag reports 1 and just clears the flag. Any other
                // scroll event clears it too, so only the first callback of that drag can trigger.
                if (mPageEnd && position == selectedPagerPosition && !callHappened) {
                    mPageEnd = false;
                    callHappened = true;
                    enterMain();
                }else{
                    mPageEnd = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectedPagerPosition = position;
                if (mAdapter.getItem(selectedPagerPosition) != null) {
                    mAdapter.getItem(selectedPagerPosition).refresh();
                }

                // On any page but the last, the running countdown is replaced with a fresh 3000 ms
                // one, so a manual swipe gets the full wait. On the last page no timer is started;
                // one still running from the previous page calls enterMain when it finishes.
                if (selectedPagerPosition != mAdapter.getCount() - 1) {
                    callHappened = false;
                    mCountDownTimer.cancel();
                    nextFragment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a drag that begins while the last page is selected arms the overscroll exit
                // checked in onPageScrolled.
                if ((selectedPagerPosition == mAdapter.getCount() - 1) && ViewPager.SCROLL_STATE_DRAGGING == state) {
                    mPageEnd = true;
                }
            }
        });
    }

    private boolean mPageEnd;

    public void scroll2Position(int position, boolean smoothScroll) {
        intro_vpager.setCurrentItem(position, smoothScroll);
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back with a smooth scroll, which selects that page and restarts its
        // countdown; only on the first page does the default behaviour close the activity.
        if (selectedPagerPosition > 0) {
            scroll2Position(selectedPagerPosition - 1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown started in nextFragment from firing after destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void nextFragment() {
        // Ticks every 1000 ms with an empty onTick, so only onFinish matters; it reads
        // selectedPagerPosition when it fires, not when it was built. This overwrites
        // mCountDownTimer without cancelling it; onPageSelected cancels the previous one before
        // calling here.
        mCountDownTimer = new CountDownTimer(WAIT_TIME_SECONDS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                if (selectedPagerPosition == mAdapter.getCount() - 1) {
                    enterMain();
                }else {
                    scroll2Position(selectedPagerPosition + 1, true);
                }
            }
        };

        mCountDownTimer.start();
    }

    /**
     * Page adapter over the list of drawable ids; its page count is the list size, 3 here.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        List<Integer> fraglist;
        public MyAdapter(final FragmentManager fm, List<Integer> fraglist) {
            super(fm);
            this.fraglist = fraglist;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is just the page's drawable id as text.
            return "" + String.valueOf(fraglist.get(position));
        }

        @Override
        public int getCount() {
            return fraglist.size();
        }

        @Override
        public AppIntroFragment getItem(int position) {
            AppIntroFragment ffrag;
            // On a cache hit the stored fragment is returned; otherwise a new fragment gets this
            // activity and the position's drawable id and is stored under that position.
            if (contentMap.containsKey(position)) {
                ffrag = contentMap.get(position);
            } else {
                ffrag = new AppIntroFragment();
                ffrag.setAppIntroActivity(AppIntroActivity.this);
                ffrag.setIntrores(fraglist.get(position));
                contentMap.put(position, ffrag);
            }
            return ffrag;
        }
    }
}
