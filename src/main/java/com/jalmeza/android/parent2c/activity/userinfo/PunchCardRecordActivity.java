/*
 * Shows punch card records for the currently chosen child, with a collapsing header that holds the
 * child's avatar, nickname and age, and a four-page pager under a sliding tab strip. onCreate
 * reads the child from AppContext and closes the screen if there is none. Otherwise it converts
 * 88dp to pixels, fills the header and builds the pages. An offset listener on the app bar fades
 * the title bar in as the header collapses toward dp88.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.fragment.PunchCardRecordFragment;
import com.jalmeza.android.parent2c.ui.pagerslidetab.PagerSlidingTabStrip;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class PunchCardRecordActivity extends BaseActivity {

    private int dp88;//toolbar的高度
    @BindView(R.id.baby_avatar_civ)
    CircleImageView mBabyAvatarCiv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.avatar_civ)
    CircleImageView mAvatarCiv;
    @BindView(R.id.baby_nickname_tv)
    TextView mBabyNicknameTv;
    @BindView(R.id.baby_birthday_tv)
    TextView mBabyBirthdayTv;
    @BindView(R.id.title_parent)
    RelativeLayout mTitleParent;
    @BindView(R.id.title_ts)
    PagerSlidingTabStrip mTitleTs;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.line)
    View mLine;
    /**
     * Read from AppContext in onCreate; it stays non-null after that because onCreate finishes
     * early otherwise.
     */
    private ChildInfoBean mChildInfo;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, PunchCardRecordActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_punch_card_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChildInfo = AppContext.getInstance().getCurrentChoosedChild();
        // With no chosen child initView would dereference null, so the activity finishes and
        // returns before any setup.
        if (mChildInfo == null) {
            finish();
            return;
        }
        // Computed before initView because the offset listener compares pixel heights against it.
        dp88 = Utils.dip2px(mContext, 88);
        initView();
        initData();
    }

    private void initView() {
        // The same avatar, age and nickname go into two separate sets of views in the layout.
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mBabyAvatarCiv, mChildInfo.getGender(), mChildInfo.getHead());
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mAvatarCiv, mChildInfo.getGender(), mChildInfo.getHead());
        mBabyBirthdayTv.setText(mChildInfo.getAge());
        mBirthdayTv.setText(mChildInfo.getAge());
        mBabyNicknameTv.setText(mChildInfo.getNickname());
        mNicknameTv.setText(mChildInfo.getNickname());

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Once no more than dp88 pixels of the bar remain visible, the title bar is fully
                // opaque.
                if (appBarLayout.getHeight() + verticalOffset <= dp88) {
                    mTitleParent.setAlpha(1);
                } else {
                    // This branch runs only when the height exceeds dp88, so the divisor is always
                    // positive. 0.0F forces float division. Example: height 1000, dp88 264, offset
                    // -400: visible 600, (600-264)/736 ≈ 0.46, so alpha ≈ 0.54.
                    float alpha = (0.0F + appBarLayout.getHeight() + verticalOffset - dp88) / (appBarLayout.getHeight() - dp88);
                    // The fraction measures how much of the collapsible range still shows, so
                    // inverting it makes the title transparent when fully expanded and opaque near
                    // dp88. At offset 0 the fraction is 1, which gives alpha 0.
                    alpha = 1 - alpha;
                    // Clamped to 0..1 in case the offset falls outside the expected range.
                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    mTitleParent.setAlpha(alpha);
                }
            }
        });

        // Each fragment gets a filter key, and position i pairs with the i-th title below, so
        // "all" goes with common_str_all and "3" with common_str_complete.
        List<PunchCardRecordFragment> fragments = new ArrayList<>(4);
        fragments.add(PunchCardRecordFragment.getFragment("all"));
        fragments.add(PunchCardRecordFragment.getFragment("1"));
        fragments.add(PunchCardRecordFragment.getFragment("2"));
        fragments.add(PunchCardRecordFragment.getFragment("3"));
        mContentVp.setAdapter(new PunchCardRecordFragmentAdapter(getSupportFragmentManager(), fragments, new int[]{R.string.common_str_all, R.string.common_str_no_punch_card_record, R.string.common_str_no_record, R.string.common_str_complete}));
        mTitleTs.setViewPager(mContentVp);
    }


    @OnClick(R.id.left_back_iv)
    public void onClickView(View v) {
        // Only the back icon is bound to this handler.
        switch (v.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
        }
    }

    /**
     * Pages come from a fixed fragment list, and titles are string resource ids resolved when they
     * are asked for.
     */
    class PunchCardRecordFragmentAdapter extends FragmentPagerAdapter {

        List<PunchCardRecordFragment> mFragments;
        private int[] mTitles;

        public PunchCardRecordFragmentAdapter(FragmentManager fm, List<PunchCardRecordFragment> fragments, int[] titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index stays within the four titles; for example, position 2 gives mTitles[2],
            // common_str_no_record.
            return getResources().getString(mTitles[position % 4]);
        }
    }


}
