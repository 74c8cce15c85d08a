/*
 * Shows a two-page pager of task fragments, with unfinished tasks first and finished tasks second,
 * and a row of tab views above it. initData fills the fragments array that the inner PagerAdapter
 * reads. It then wires each tab child to the page at the same position and calls checkIndex, so
 * the tab styling follows the current page whether a tap or the pager changed it. Tabs are matched
 * to pages only by their order inside top_llay.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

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
import com.jalmeza.android.parent2c.fragment.FinishedTaskFragment;
import com.jalmeza.android.parent2c.fragment.UnfinishTaskFragment;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.NewViewPager;

/**
 *
 * 我的任务,分未完成与已完成两个页签
 *
 */
public class MyTeachTaskActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_llay)
    LinearLayout top_llay;

    @BindView(R.id.container_vpager)
    NewViewPager container_vpager;
    /**
     * Holds the pages by index, and PagerAdapter reads it directly, so it must be filled before
     * the adapter is set in initData.
     */
    private Fragment[] fragments;

    /**
     * Starts this screen from any Context without passing extras.
     */
    public static void open(Context mContext) {
        Intent intent = new Intent(mContext, MyTeachTaskActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teach_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The header's left image becomes a back arrow whose clicks go to onClick below, which
        // finishes the activity.
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);

        tvHeadMiddle.setText(R.string.common_str_teach_task);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Index 0 is the page shown first and is matched to the first tab child; index 1 is
        // matched to the second.
        fragments = new Fragment[2];
        UnfinishTaskFragment unfinishTaskFragment = new UnfinishTaskFragment();
        FinishedTaskFragment finishedTaskFragment = new FinishedTaskFragment();
        fragments[0] = unfinishTaskFragment;
        fragments[1] = finishedTaskFragment;
        container_vpager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        container_vpager.setScanScroll(false);

        // Tab listeners only change the current item; styling is applied afterwards by checkIndex
        // through the page-change listener.
        tabClick();

        container_vpager.setCurrentItem(0);
        // Called directly because the page-change listener is added only afterwards, so selecting
        // page 0 above does not style the tabs.
        checkIndex(0);
        container_vpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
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
            // The loop index is copied into a final local so each anonymous listener keeps its own
            // position; tapping the second child asks for page 1.
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    container_vpager.setCurrentItem(finalI, true);
                }
            });
        }
    }

    /**
     * Highlights the child at checedIndex and resets all the others; for example, checkIndex(1)
     * styles child 0 as unchecked and child 1 as checked. Every child of top_llay is cast to
     * ViewGroup, so a child that is not a group would throw ClassCastException.
     */
    public void checkIndex(int checedIndex) {
        int childCount = top_llay.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup childAt = (ViewGroup) top_llay.getChildAt(i);
            if (i == checedIndex) {
                checked(childAt, true);
            } else {
                checked(childAt, false);
            }
        }
    }

    private void checked(ViewGroup childAt, boolean checked) {
        // Inside one tab, TextViews switch text color between color_text_1 (checked) and
        // color_text_3. Any other view swaps its background between the rounded drawable and plain
        // white, which is how the selection indicator shows.
        int childCount = childAt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View iview = childAt.getChildAt(i);
            if (checked) {
                if (iview instanceof TextView) {
                    ((TextView) iview).setTextColor(getResources().getColor(R.color.color_text_1));
                } else {
                    iview.setBackground(getResources().getDrawable(R.drawable.tab_bottom_round_rectangle_theme_20dp));
                }
            } else {
                if (iview instanceof TextView) {
                    ((TextView) iview).setTextColor(getResources().getColor(R.color.color_text_3));
                } else {
                    iview.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the header back arrow is handled; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves pages straight from the activity's fragments array, so its count is always that
     * array's length, 2.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int index) {
            return fragments[index];
        }
    }
}
