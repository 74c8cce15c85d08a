/*
 * Shows the child's health record as three swipeable pages, one HealthFragment per type, with a
 * row of tabs above them. The "healthtype" extra passed to open picks the starting page: values 1
 * to 3 map to pages 0 to 2, and 0 or a missing extra opens the first page. Tapping a tab moves the
 * pager, and each page change restyles the tabs through checkIndex, so the child at index i in
 * top_llay must match page i.
 */
package com.jalmeza.android.parent2c.activity.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.fragment.HealthFragment;
import com.jalmeza.android.parent2c.ui.HeadTabView;

/**
 * 孩子的健康档案模块
 */
public class ChildHealthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Type codes for open; initData gives the fragments the same values 1 to 3.
     */
    public static final int HEALTH_TYPE_HEIGHT = 1;
    public static final int HEALTH_TYPE_WEIGHT = 2;
    public static final int HEALTH_TYPE_HEADROUND = 3;
    private int healthtype;
    @BindView(R.id.top_llay)
    LinearLayout top_llay;
    @BindView(R.id.container_vpager)
    ViewPager container_vpager;
    /**
     * Filled once in initData and served by index through PagerAdapter.
     */
    private Fragment[] fragments;


    public static void open(Context context,int healthType){
        Intent intent = new Intent(context,ChildHealthActivity.class);
        intent.putExtra("healthtype",healthType);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_child_health;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing.
        healthtype = getIntent().getIntExtra("healthtype",0);
        initView();
        initData();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_child_health_record);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Fragment i gets type i + 1, so page 0 is height, page 1 weight and page 2 head round,
        // matching the HEALTH_TYPE constants.
        fragments = new Fragment[3];
        for (int i = 0;i<3;i++){
            HealthFragment healthFragment = new HealthFragment();
            healthFragment.setHealthtype(i + 1);
            fragments[i] = healthFragment;
        }
        container_vpager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tabClick();
        // For example, HEALTH_TYPE_WEIGHT (2) opens page 1 and highlights tab 1.
        if (healthtype != 0){
            container_vpager.setCurrentItem(healthtype - 1);
            // checkIndex is called directly because the page-change listener is only attached
            // below, after the first page has been set.
            checkIndex(healthtype - 1);
        }else {
            container_vpager.setCurrentItem(0);
            checkIndex(0);
        }
        container_vpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                checkIndex(position);
            }
        });
    }

    private void tabClick() {
        int childCount = top_llay.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = top_llay.getChildAt(i);
            // Copied into a final local so each listener keeps its own tab index.
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    container_vpager.setCurrentItem(finalI,true);
                }
            });
        }
    }

    /**
     * 选择当前的tab
     *
     * @param checedIndex 选中的位置下标
     */
    public void checkIndex(int checedIndex) {
        int childCount = top_llay.getChildCount();
        ViewGroup vg = null;
        for (int i = 0; i < childCount; i++) {
            // Each direct child of top_llay is cast to ViewGroup, so every tab must be a container
            // view.
            vg = (ViewGroup) top_llay.getChildAt(i);
            if (i == checedIndex) {
                checked(vg, true);
            } else {
                checked(vg, false);
            }
        }
    }

    /**
     * Within a tab, TextViews change text colour and every other child changes background: the
     * themed rounded drawable when selected, plain white otherwise.
     */
    private void checked(ViewGroup vg, boolean isChecked) {
        int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = vg.getChildAt(i);
            if (isChecked) {
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.color_text_1));
                } else {
                    child.setBackground(getResources().getDrawable(R.drawable.tab_bottom_round_rectangle_theme_20dp));
                }
            } else {
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.color_text_3));
                } else {
                    child.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
        }
    }

    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 3, the length set in initData.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int index) {
            return fragments[index];
        }
    }

}
