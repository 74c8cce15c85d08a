/*
 * Drives a home screen with a child bar, an unread-message mark and a pull-to-refresh list of
 * recommended activities. onCreateView builds the views, wires the listeners and then starts both
 * loads. initData and loadData each read the chosen child from AppContext on every call, so a
 * refresh after switching the child shows the new one. Network replies come back through
 * ResponeCallBack subclasses, and each one checks isAdded before touching views, because a reply
 * can arrive after the fragment is gone. Tapping a list item opens the activity detail through
 * openCourse.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.msgcenter.MessageActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.adapter.HomeRecommandAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.HomeRecommand;
import com.jalmeza.android.parent2c.bean.MsgCountBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页（旧版）：宝宝信息栏 + 今日推荐列表（v1/home/recommend）
 * initData refreshes the child bar and the unread mark, loadData reloads the list; pull to refresh
 * does both.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound views; initView uses them right after super.onCreateView returns, so they must be set
     * by then.
     */
    @BindView(R.id.main_lv)
    ListView main_lv;
    @BindView(R.id.rl_listview_refresh)
    SwipeRefreshLayout rl_listview_refresh;
    @BindView(R.id.daynamatic_llay)
    RelativeLayout header_bar_forhome;
    @BindView(R.id.title_rlay)
    RelativeLayout title_llay_forhome;
    @BindView(R.id.child_head_iv)
    ImageView child_head_iv_forhome;
    @BindView(R.id.title_divider_v)
    View title_divider_v_forhome;
    @BindView(R.id.child_nick_name_tv)
    TextView child_nick_name_tv_forhome;
    @BindView(R.id.child_age_tv)
    TextView child_age_tv_forhome;
    @BindView(R.id.icon_msg_iv)
    ImageView icon_msg_iv_forhome;
    @BindView(R.id.icon_msg_dot_iv)
    ImageView icon_msg_dot_iv_forhome;
    @BindView(R.id.msg_entry_rlay)
    RelativeLayout msg_entry_rlay_forhome;

    /**
     * Created once in initView and refilled by each successful loadData.
     */
    private HomeRecommandAdapter mAdapter;
    /**
     * Created on the first loadData call and reused on later calls.
     */
    private ApiService mService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initView must come first, because initData and loadData use the adapter, the listeners
        // and the refresh layout it sets up.
        initView();
        initData();
        loadData();
        return rootView;
    }

    private void initView() {
        rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
        rl_listview_refresh.setOnRefreshListener(this);
        mAdapter = new HomeRecommandAdapter(mContext, 0);
        main_lv.setAdapter(mAdapter);
        mAdapter.setItemListener(new HomeRecommandAdapter.IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openCourse(mAdapter.getItem(position));
            }
        });
        msg_entry_rlay_forhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user opens messages; the dot is hidden locally on entry,
                // without telling the server.
                if (checkUserLoggedin()) {
                    icon_msg_dot_iv_forhome.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(mContext, MessageActivity.class));
                }
            }
        });
        // Starts hidden; initData shows it only once the server reports unread messages.
        icon_msg_dot_iv_forhome.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the current chosen child and asks for the unread message count.
     */
    @Override
    public void initData() {
        ChildInfoBean child = AppContext.getInstance().getCurrentChoosedChild();
        // With no chosen child the bar keeps whatever it showed before, but the unread count is
        // still fetched.
        if (child != null) {
            ImageLoadTool.getInstance().loadChildHeadDefault200CircleCrop(child_head_iv_forhome, child.getGender(), child.getHead());
            child_nick_name_tv_forhome.setText(child.getNickname());
            child_age_tv_forhome.setText(child.getAgeStr());
        }
        CommonService.getInstance().hasUnreadMsg(new ResponeCallBack<MsgCountBean>(false) {
            @Override
            public void onSuccess(BaseBean<MsgCountBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                MsgCountBean result = resultBaseBean.getResult();
                if (isAdded() && result != null) {
                    // Any count above zero shows the dot: a count of 3 shows it and 0 hides it.
                    icon_msg_dot_iv_forhome.setVisibility(result.getCnt() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Reloads the recommended list for the current chosen child.
     */
    public void loadData() {
        ChildInfoBean child = AppContext.getInstance().getCurrentChoosedChild();
        // No chosen child means no request; the spinner is stopped so a pull to refresh does not
        // keep spinning.
        if (child == null) {
            rl_listview_refresh.setRefreshing(false);
            return;
        }
        if (mService == null) {
            mService = NetworkUtils.create(ApiService.class);
        }
        Map<String, String> queryMap = new HashMap<>();
        // Both values go out as text; appending the empty string turns each one into a string.
        queryMap.put("client_child_id", child.getClient_child_id() + "");
        queryMap.put("birthday", child.getBirthday() + "");
        // The spinner turns on here and off in onAfter.
        rl_listview_refresh.setRefreshing(true);
        mService.homeRecommand(HttpConfig.getAccessTokenMapForGuest(), queryMap).enqueue(new ResponeCallBack<HomeRecommand>() {
            @Override
            public void onSuccess(BaseBean<HomeRecommand> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                HomeRecommand result = resultBaseBean.getResult();
                // The list is left unchanged when the reply has no result.
                if (result != null && isAdded()) {
                    mAdapter.setData(result.getRecommand());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Guards against the bound view having been cleared before the reply arrived.
                if (rl_listview_refresh != null) {
                    rl_listview_refresh.setRefreshing(false);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // A dead refresh token sends the user to the login check; otherwise loadData runs
                // again, which starts a new request and turns the spinner back on.
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    loadData();
                }
            }
        });
    }

    private void openCourse(HomeRecommand.RecommandEntity entity) {
        // curriculum_id arrives as text; a value such as "abc", or null, makes Long.parseLong
        // throw NumberFormatException, which is logged, and nothing opens.
        try {
            CardRecordDetailActivity.openActivity(mContext, Long.parseLong(entity.getCurriculum_id()), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
        } catch (NumberFormatException e) {
            GLogger.eSuper("openCourse curriculum_id: " + entity.getCurriculum_id());
        }
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reruns both loads, as on creation, but not initView.
        initData();
        loadData();
    }
}
