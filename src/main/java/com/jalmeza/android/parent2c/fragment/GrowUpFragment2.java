/*
 * Shows a child's growth screen: a header with the selected child's avatar, nickname and age above
 * a swipe-to-refresh list filled from one growth-data request. onCreateView reads the selected
 * child, registers for EventBus events and wires the list. onResume, pull-to-refresh and
 * child-change events each rerun initData, which requests data for the child's id and birthday and
 * passes the result to prepareData. prepareData flattens the response into one mixed list and
 * scrolls to the child's age bracket. Item taps lead to the critical-period, report web-page or
 * child-health screens, with login checks on the last two.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.activity.health.ChildHealthActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.adapter.growup.GrowUpAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.ChildInfoChangeBean;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 成长发展fragment修改版2
 */

public class GrowUpFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.child_head_iv)
    ImageView childHeadIv;
    @BindView(R.id.child_nick_name_tv)
    TextView childNickNameTv;
    @BindView(R.id.child_age_tv)
    TextView childAgeTv;
    @BindView(R.id.title_rlay)
    RelativeLayout titleRlay;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.refresh_srp)
    SwipeRefreshLayout refreshSrp;
    /**
     * Each dialog is created on the first tap whose state needs it and is reused afterwards. Its
     * listener is replaced on every tap, so it always opens the bean tapped last.
     */
    private CommonIsOrNoDialog mTooYoungDialog;
    private CommonIsOrNoDialog mTooOldDialog;
    /**
     * The selected child, re-read from AppContext in onCreateView and setHeaderData. initData
     * reads its id and birthday, so it must be set before the first request.
     */
    private ChildInfoBean childInfoBean;
    private String childId;
    private GrowUpAdapter adapter;
    private GrowUpBean2.HealthBean health;
    /**
     * Stays 0 when no ability model matches the age bracket. setHeaderData also reads it, and
     * before any response arrives it is still 0.
     */
    private int currentCriticalPosition;//当前关键期所在item的索引

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grow_up2;
    }

    /**
     * 初始化数据
     * 无论是游客还是登录用户，都要去初始化数据
     */
    @Override
    protected void initData() {
        // Guests request with child id "0"; only logged-in users send the selected child's id. The
        // birthday is sent in both cases.
        childId = "0";
        if (AppContext.getInstance().isLogined())
            childId = childInfoBean.getClient_child_id();
        long birthday = childInfoBean.getBirthday();
        ApiService apiService = NetworkUtils.create(ApiService.class);
        // Shows the spinner and disables swiping so a second pull can't start another request;
        // onAfter re-enables it through onRefreshCompleted.
        onRefreshing();
        apiService.getGrowUpData(HttpConfig.getClientTokenHeaderMap(), childId, birthday)
                .enqueue(new ResponeCallBack<GrowUpBean2>() {
            @Override
            public void onSuccess(BaseBean<GrowUpBean2> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A successful call with a null result only shows an error toast and leaves the
                // current list unchanged.
                if (resultBaseBean.getResult() == null) {
                    ToastUtils.showToast(R.string.common_str_response_error);
                } else {
                    prepareData(resultBaseBean.getResult());
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_response_error);
                e.printStackTrace();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showToast(message);
                GLogger.eSuper(message);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                onRefreshCompleted();
            }

            @Override
            protected void onRetrieveRequest(boolean isShowLogin) {
                super.onRetrieveRequest(isShowLogin);
                if (isShowLogin)
                    checkUserLoggedin();
                else
                    initData();
            }
        });
    }

    /**
     * Builds the adapter's mixed list in a fixed order: index 0 holds the HealthBean, index 1 an
     * AbilityBean wrapping the ability models, and from index 2 on every SubjectReportBean of each
     * category in response order. For example, two categories with 3 and 2 reports give a list of
     * 7 items. Null categories and categories without data add nothing.
     */
    private void prepareData(GrowUpBean2 bean) {
        List<Object> list = new ArrayList<>();
        health = bean.getHealth();
        list.add(health);
        GrowUpBean2.AbilityBean abilityBean = new GrowUpBean2.AbilityBean();
        currentCriticalPosition = 0;
        // Picks the first ability model whose age bracket equals the child's. For example,
        // brackets [1,2,3] with child bracket 2 give position 1. With no match the position stays
        // 0.
        for (int i = 0, ilen = bean.getAbility_model().size(); i < ilen; i++) {
            if (bean.getAbility_model().get(i).getAge_bracket_id() == bean.getAge_bracket_id()) {
                currentCriticalPosition = i;
                break;
            }
        }
        abilityBean.setAbility_model(bean.getAbility_model());
        abilityBean.setAge_bracket_id_list(bean.getAge_bracket_id_list());
        abilityBean.setSort(bean.getSort());
        abilityBean.setAgeBracket(bean.getAge_bracket_id());
        list.add(abilityBean);
        if (bean.getCategory_schedule() != null && !bean.getCategory_schedule().isEmpty()) {
            for (int i = 0, ilen = bean.getCategory_schedule().size(); i < ilen; i++) {
                GrowUpBean2.CategoryScheduleBean categoryScheduleBean = bean.getCategory_schedule().get(i);
                if (categoryScheduleBean != null && categoryScheduleBean.getData() != null && !categoryScheduleBean.getData().isEmpty()) {
                    for (int j = 0, jlen = categoryScheduleBean.getData().size(); j < jlen; j++) {
                        GrowUpBean2.CategoryScheduleBean.SubjectReportBean subjectReportBean = categoryScheduleBean.getData().get(j);
                        // Tags each report with its category's id and name, so the item in the
                        // flat list still records which category it came from.
                        subjectReportBean.setParent_id(categoryScheduleBean.getCategory_id());
                        subjectReportBean.setParent_name(categoryScheduleBean.getCategory_name());
                        list.add(subjectReportBean);
                    }
                }
            }
        }
        adapter.setData(list);
        // The scroll waits 200 ms so the adapter has a chance to lay out the new items before it
        // moves to the current age.
        contentRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.scroll2CurrentAge(currentCriticalPosition);
            }
        }, 200);
    }

    /**
     * Undoes onRefreshing: stops the spinner and turns the pull gesture back on.
     */
    private void onRefreshCompleted() {
        refreshSrp.setRefreshing(false);
        refreshSrp.setEnabled(true);
    }

    private void onRefreshing() {
        refreshSrp.setRefreshing(true);
        refreshSrp.setEnabled(false);
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    /**
     * childInfoBean must be read before initView and before onResume calls initData, which uses
     * it. This registration is matched by the unregister call in onDetach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        refreshSrp.setOnRefreshListener(this);
        refreshSrp.setColorSchemeResources(R.color.theme_color_green);
        contentRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GrowUpAdapter(mContext);
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new GrowUpAdapter.IOnItemClickListener() {
            @Override
            public void onAbilityClick(final GrowUpBean2.AbilityModelBean.AbilityStandardBean bean, int position) {
                // States 30 and 50 each show a confirm dialog, with the too-young or too-old
                // content text, before the critical period opens. Confirming opens it and
                // dismisses the dialog, and cancelling only dismisses. Any other state opens the
                // critical period directly.
                if (bean.getState() == 30) {
                    if (mTooYoungDialog == null)
                        mTooYoungDialog = new CommonIsOrNoDialog(mContext, getString(R.string.common_str_notice), getString(R.string.common_str_too_young_content));
                    mTooYoungDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                        @Override
                        public void onTidDismiss() {
                            openCriticalPeriodActivity(bean);
                            mTooYoungDialog.dismiss();
                        }

                        @Override
                        public void onCancelDismiss() {
                            mTooYoungDialog.dismiss();
                        }
                    });
                    mTooYoungDialog.show();
                } else if (bean.getState() == 50) {
                    if (mTooOldDialog == null)
                        mTooOldDialog = new CommonIsOrNoDialog(mContext, getString(R.string.common_str_notice), getString(R.string.common_str_too_old_content));
                    mTooOldDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                        @Override
                        public void onTidDismiss() {
                            openCriticalPeriodActivity(bean);
                            mTooOldDialog.dismiss();
                        }

                        @Override
                        public void onCancelDismiss() {
                            mTooOldDialog.dismiss();
                        }
                    });
                    mTooOldDialog.show();
                } else {
                    openCriticalPeriodActivity(bean);
                }
            }

            @Override
            public void onReportClick(GrowUpBean2.CategoryScheduleBean.SubjectReportBean bean) {
                // Only logged-in users get the report page. The access token loses its "Bearer "
                // prefix and is appended to the report's H5 link. For example, token "Bearer abc"
                // gives link + "&&access_token=abc".
                if (checkUserLoggedin()) {
                    String access_token = AppContext.getInstance().getAccessToken();
                    if (!TextUtils.isEmpty(access_token)) {
                        access_token = access_token.replace("Bearer ", "");
                    }
                    String url = bean.getH5_link() + "&&access_token=" + access_token;
                    GLogger.eSuper(bean.getH5_link());
                    JsWebActivity.open(mContext, url, bean.getCategory_name(), false);
                }
            }

            //点击打开儿童体检页
            @Override
            public void onChildHealthClick(int healthType) {
                GLogger.eSuper("healthType: " + healthType);
                // A missing child, a guest child or a logged-out state clears all tokens and opens
                // login with the guest flags instead of the health screen.
                if (childInfoBean == null || childInfoBean.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                    return;
                }
                ChildHealthActivity.open(mContext, healthType);
            }
        });
    }

    /**
     * Reloads the data and the header each time the fragment resumes, so changes made on other
     * screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
        setHeaderData();
    }

    /**
     * 打开关键期界面
     */
    private void openCriticalPeriodActivity(GrowUpBean2.AbilityModelBean.AbilityStandardBean bean) {
        CriticalPeriodActivity.openActivity(mContext, bean.getCritical_period_id());
    }

    /**
     * 设置页头的宝宝数据
     * 主要是头像和名字年龄
     */
    public void setHeaderData() {
        // Re-reads the selected child so the header follows the latest choice, not the one cached
        // in onCreateView.
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        ImageLoadTool.getInstance().loadChildHeadSmallDefaultCircleCrop(childHeadIv, childInfoBean.getGender(), childInfoBean.getHead());
        String nickName = childInfoBean.getNickname();
        if (!TextUtils.isEmpty(nickName)) {
            // Names longer than 6 characters are cut to their first 6 plus "...". For example, an
            // 8-character name shows 6 characters and then "...". An empty nickname leaves the
            // previous text in place.
            if (nickName.length() > 6) {
                nickName = nickName.substring(0, 6);
                nickName += "...";
            }
            childNickNameTv.setText(nickName);
        }
        childAgeTv.setText("|" + childInfoBean.getAge());
        // Scrolls back to the last critical position computed by prepareData, which is 0 before
        // any response arrives.
        adapter.scroll2CurrentAge(currentCriticalPosition);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the registration in onCreateView, so events stop once the fragment is detached.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginAfterSubmit loginAfterSubmit) {
        // After login only the header is refreshed; this event doesn't reload the list.
        setHeaderData();
    }

    //儿童变化时，更新该界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChildInfoChange(ChildInfoChangeBean changeBean) {
        // The header runs first because it refreshes childInfoBean, and initData then requests
        // data for the newly selected child.
        setHeaderData();
        initData();
    }
}
