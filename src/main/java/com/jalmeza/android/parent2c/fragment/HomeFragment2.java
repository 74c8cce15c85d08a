package com.jalmeza.android.parent2c.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.EvaluationActivity;
import com.jalmeza.android.parent2c.activity.ability.CriticalImportantAbilityActivity;
import com.jalmeza.android.parent2c.activity.health.ChildHealthActivity;
import com.jalmeza.android.parent2c.activity.msgcenter.MessageActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.BabyWeekAbilityActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.RecommendTaskActivity;
import com.jalmeza.android.parent2c.adapter.HomeDevelopAdapter;
import com.jalmeza.android.parent2c.adapter.HomeImportantAbilityAdapter;
import com.jalmeza.android.parent2c.adapter.HomeRecommendAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.bean.HomeRecommand;
import com.jalmeza.android.parent2c.bean.MsgCountBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.LoginOutBean;
import com.jalmeza.android.parent2c.event.PushRecordSuccessBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.GCRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.SPTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页（今日）
 * Child bar with the unread message count, a banner (v1/home/info), entries to evaluation, health
 * and baby status, the development bars of the week, today's recommended activities and the
 * important-ability activities (v1/home/detailinfo). Pull to refresh reloads all of it.
 */
public class HomeFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.banner_vp)
    ViewPager mBannerVp;
    @BindView(R.id.indicator_ll)
    LinearLayout mIndicatorLl;
    @BindView(R.id.evaluation_parent)
    LinearLayout mEvaluationParent;
    @BindView(R.id.health_parent)
    LinearLayout mHealthParent;
    @BindView(R.id.baby_status_parent)
    LinearLayout mBabyStatusParent;
    @BindView(R.id.week_tv)
    TextView mWeekTv;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.more_iv)
    ImageView mMoreIv;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.develop_rv)
    RecyclerView mDevelopRv;
    @BindView(R.id.hard_view)
    RelativeLayout mHardView;
    @BindView(R.id.course_rv)
    GCRecyclerView mCourseRv;
    @BindView(R.id.recommend_ll)
    LinearLayout mRecommendLl;
    @BindView(R.id.left_iv)
    ImageView mLeftIv;
    @BindView(R.id.ability_tv)
    TextView mAbilityTv;
    @BindView(R.id.ability_ffl)
    FilterFlowLayout mAbilityFfl;
    @BindView(R.id.critical_course_rv)
    GCRecyclerView mCriticalCourseRv;
    @BindView(R.id.arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.critical_ll)
    RelativeLayout mCriticalLl;
    @BindView(R.id.child_head_iv)
    ImageView mChildHeadIv;
    @BindView(R.id.child_nick_name_tv)
    TextView mChildNickNameTv;
    @BindView(R.id.child_age_tv)
    TextView mChildAgeTv;
    @BindView(R.id.icon_msg_iv)
    ImageView mIconMsgIv;
    @BindView(R.id.icon_msg_dot_iv)
    TextView mIconMsgDotIv;
    @BindView(R.id.title_rlay)
    RelativeLayout mTitleRlay;
    @BindView(R.id.refresh_srp)
    SwipeRefreshLayout mRefreshSrp;
    @BindView(R.id.record_num_tv)
    TextView mRecordNumTv;
    @BindView(R.id.overstep_tv)
    TextView mOverStepTv;
    @BindView(R.id.ability_rv)
    RecyclerView mAbilityRv;
    @BindView(R.id.age_tv)
    TextView mAgeTv;
    @BindView(R.id.ability_num_tv)
    TextView mAbilityNumTv;
    @BindView(R.id.content_osv)
    ObservableScrollView mContentOsv;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.index_ll)
    LinearLayout mIndexLl;

    private ApiService mService;
    private ChildInfoBean mChild;
    /**
     * The child's week of life, 1 in the first seven days.
     */
    private int mWeek = 1;
    private HomeDevelopAdapter mDevelopAdapter;
    private HomeRecommendAdapter mRecommendAdapter;
    private HomeImportantAbilityAdapter mImportantAdapter;
    private final List<HomeRecommand.BannerEntity> mBanners = new ArrayList<>();
    private BannerAdapter mBannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        return rootView;
    }

    private void initView() {
        mRefreshSrp.setColorSchemeResources(R.color.theme_color_green);
        mRefreshSrp.setOnRefreshListener(this);
        mIconMsgDotIv.setVisibility(View.INVISIBLE);

        mBannerAdapter = new BannerAdapter(getChildFragmentManager());
        mBannerVp.setAdapter(mBannerAdapter);
        mBannerVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });

        LinearLayoutManager developManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mDevelopRv.setLayoutManager(developManager);
        mDevelopAdapter = new HomeDevelopAdapter(mContext);
        mDevelopRv.setAdapter(mDevelopAdapter);

        mCourseRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseRv.setNestedScrollingEnabled(false);
        mRecommendAdapter = new HomeRecommendAdapter(mContext);
        mCourseRv.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setItemListener(new IItemClickListener<HomeDetailBean.RecommendBean>() {
            @Override
            public void onItemClickListener(HomeDetailBean.RecommendBean item, int position) {
                CardRecordDetailActivity.openActivity(mContext, item.getCurriculum_id(), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }
        });

        mCriticalCourseRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mImportantAdapter = new HomeImportantAbilityAdapter(mContext);
        mCriticalCourseRv.setAdapter(mImportantAdapter);
        mImportantAdapter.setItemClickListener(new IItemClickListener<HomeDetailBean.RecommendAbilityBean.AbilityBean>() {
            @Override
            public void onItemClickListener(HomeDetailBean.RecommendAbilityBean.AbilityBean item, int position) {
                CriticalImportantAbilityActivity.openActivity(mContext);
            }
        });
    }

    /**
     * Reloads everything for the current chosen child.
     */
    @Override
    protected void initData() {
        mChild = AppContext.getInstance().getCurrentChoosedChild();
        setChildView();
        refreshMsg();
        loadBanner();
        loadHomeDetail();
    }

    private void setChildView() {
        if (mChild == null) {
            return;
        }
        ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(mChildHeadIv, mChild.getGender(), mChild.getHead());
        mChildNickNameTv.setText(mChild.getNickname());
        mChildAgeTv.setText(mChild.getAgeStr());
        mAgeTv.setText(mChild.getAgeStr());
        // birthday is in seconds.
        long days = (System.currentTimeMillis() / 1000 - mChild.getBirthday()) / (24 * 3600);
        mWeek = days < 0 ? 1 : (int) (days / 7) + 1;
        mWeekTv.setText(String.format(getString(R.string.common_str_week_age), mWeek));
    }

    private Map<String, String> getChildQuery() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("client_child_id", mChild.getClient_child_id() + "");
        queryMap.put("birthday", mChild.getBirthday() + "");
        return queryMap;
    }

    private ApiService getService() {
        if (mService == null) {
            mService = NetworkUtils.create(ApiService.class);
        }
        return mService;
    }

    private void loadBanner() {
        if (mChild == null) {
            return;
        }
        getService().homeDetails2(HttpConfig.getAccessTokenMapForGuest(), getChildQuery()).enqueue(new ResponeCallBack<HomeRecommand>(false) {
            @Override
            public void onSuccess(BaseBean<HomeRecommand> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (isAdded() && resultBaseBean.getResult() != null) {
                    setBanners(resultBaseBean.getResult().getBanner());
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    loadBanner();
                }
            }
        });
    }

    private void loadHomeDetail() {
        if (mChild == null) {
            mRefreshSrp.setRefreshing(false);
            return;
        }
        mRefreshSrp.setRefreshing(true);
        getService().getHomeDetail(HttpConfig.getAccessTokenMapForGuest(), mChild.getClient_child_id(), mChild.getBirthday())
                .enqueue(new ResponeCallBack<HomeDetailBean>() {
                    @Override
                    public void onSuccess(BaseBean<HomeDetailBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        if (isAdded() && resultBaseBean.getResult() != null) {
                            setHomeDetail(resultBaseBean.getResult());
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        if (mRefreshSrp != null) {
                            mRefreshSrp.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        } else {
                            loadHomeDetail();
                        }
                    }
                });
    }

    private void setHomeDetail(HomeDetailBean result) {
        mDevelopAdapter.setData(result.getCurve());

        List<HomeDetailBean.RecommendBean> recommend = result.getRecommend();
        mRecommendAdapter.setData(recommend);
        mRecommendLl.setVisibility(recommend == null || recommend.isEmpty() ? View.GONE : View.VISIBLE);

        List<HomeDetailBean.RecommendAbilityBean.AbilityBean> abilities =
                result.getRecommend_ability() == null ? null : result.getRecommend_ability().getAbility();
        mImportantAdapter.setData(abilities);
        mImportantAdapter.notifyDataSetChanged();
        mCriticalLl.setVisibility(abilities == null || abilities.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setBanners(List<HomeRecommand.BannerEntity> banners) {
        mBanners.clear();
        if (banners != null) {
            mBanners.addAll(banners);
        }
        mBannerAdapter.notifyDataSetChanged();
        mBannerVp.setVisibility(mBanners.isEmpty() ? View.GONE : View.VISIBLE);

        // One dot per banner, shown only when there is more than one.
        mIndicatorLl.removeAllViews();
        int size = mBanners.size();
        if (size > 1) {
            int dp6 = Utils.dip2px(mContext, 6);
            for (int i = 0; i < size; i++) {
                View dot = new View(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp6, dp6);
                params.leftMargin = dp6 / 2;
                params.rightMargin = dp6 / 2;
                mIndicatorLl.addView(dot, params);
            }
        }
        selectIndicator(mBannerVp.getCurrentItem());
    }

    private void selectIndicator(int position) {
        int count = mIndicatorLl.getChildCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(mContext, i == position ? R.color.theme_color : R.color.line_color));
            mIndicatorLl.getChildAt(i).setBackground(dot);
        }
    }

    /**
     * Shows the unread message count on the badge ("99+" above 99); nothing is asked while logged
     * out.
     */
    public void refreshMsg() {
        if (!AppContext.getInstance().isLogined()) {
            mIconMsgDotIv.setVisibility(View.INVISIBLE);
            return;
        }
        CommonService.getInstance().hasUnreadMsg(new ResponeCallBack<MsgCountBean>(false) {
            @Override
            public void onSuccess(BaseBean<MsgCountBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (!isAdded() || resultBaseBean.getResult() == null) {
                    return;
                }
                int msgCount = resultBaseBean.getResult().getCnt();
                SPTools.saveMsgCount(msgCount);
                if (msgCount > 0) {
                    mIconMsgDotIv.setVisibility(View.VISIBLE);
                    mIconMsgDotIv.setText(msgCount > 99 ? "99+" : String.valueOf(msgCount));
                } else {
                    mIconMsgDotIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    refreshMsg();
                } else {
                    reCreateChildInfoAndAllToken();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluation_parent:
                EvaluationActivity.openActivity(mContext);
                break;
            case R.id.health_parent:
                if (checkUserLoggedin()) {
                    ChildHealthActivity.open(mContext, ChildHealthActivity.HEALTH_TYPE_HEIGHT);
                }
                break;
            case R.id.baby_status_parent:
                if (checkUserLoggedin()) {
                    BabyStatusActivity2.openActivity(mContext);
                }
                break;
            case R.id.more_iv:
            case R.id.hard_view:
                if (checkUserLoggedin()) {
                    BabyWeekAbilityActivity.openActivity(mContext, mWeek);
                }
                break;
            case R.id.see_more_tv:
                RecommendTaskActivity.openActivity(mContext);
                break;
            case R.id.arrow_iv:
            case R.id.see_more_tv2:
            case R.id.arrow_iv2:
                CriticalImportantAbilityActivity.openActivity(mContext);
                break;
            case R.id.icon_msg_iv:
            case R.id.icon_msg_dot_iv:
                if (checkUserLoggedin()) {
                    // The badge goes away as soon as the message list opens.
                    mIconMsgDotIv.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(mContext, MessageActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginAfterSubmit bean) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LoginOutBean bean) {
        initData();
    }

    /**
     * A new record changes the check-in state of today's activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushRecordSuccess(PushRecordSuccessBean bean) {
        loadHomeDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One ImageFragment per banner; a tap opens the banner's web_url.
     */
    private class BannerAdapter extends FragmentStatePagerAdapter {

        BannerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ImageFragment fragment = new ImageFragment();
            fragment.setURL(mBanners.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Rebuilds the pages when the banner list is replaced.
            return POSITION_NONE;
        }
    }
}
