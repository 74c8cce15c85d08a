/*
 * Shows a paged list of baby status entries for the currently chosen child, filtered by a type
 * given at creation. onCreateView reads the type, sets up the list and fires the first request
 * through initData. Each response goes to prepareData, which works out the page count once,
 * decides whether more pages exist, and either replaces or appends adapter rows. onLoadMore
 * advances the page and onRefresh resets paging before asking again; an event-bus message triggers
 * that refresh. When a request fails, the page counter is stepped back so the same page can be
 * loaded again.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity2;
import com.jalmeza.android.parent2c.adapter.BabyStatusAdapter2;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BabyStatusBean2;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.PushRecordSuccessBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BabyStatusFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Page size sent with every request, and the divisor that turns the server's total into a page
     * count.
     */
    private static final int PAGE_COUNT=20;
    @BindView(R.id.content_srl)
    PullLoadMoreRecyclerView mContentSrl;

    private int mType;
    private ApiService mService;
    private BabyStatusAdapter2 mAdapter;
    /**
     * mPage counts from 1; mTotalPage at 0 means the page count is not yet known, and prepareData
     * computes it only then.
     */
    private int mPage = 1,mTotalPage;
    private ChildInfoBean mChildInfo;
    /**
     * Set by casting the host in onCreateView, so this fragment needs a BabyStatusActivity2 as its
     * host.
     */
    private BabyStatusActivity2 mActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baby_status;
    }

    /**
     * The type goes into the arguments bundle so it is restored if the system recreates the
     * fragment; onCreateView reads it back under the same "type" key.
     */
    public static BabyStatusFragment getFragment(int type) {
        BabyStatusFragment fragment = new BabyStatusFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        if (mService == null) {
            mService = NetworkUtils.create(ApiService.class);
        }
        if (mChildInfo == null) {
            mChildInfo = AppContext.getInstance().getCurrentChoosedChild();
        }
        mService.getBabyStatusList(HttpConfig.getAccessTokenMap(), mChildInfo.getClient_child_id(), mType, mPage,PAGE_COUNT).enqueue(new ResponeCallBack<BabyStatusBean2>() {
            @Override
            public void onSuccess(BaseBean<BabyStatusBean2> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                prepareData(resultBaseBean.getResult());
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                exception.printStackTrace();
                // Undoes the increment made by onLoadMore, so the next load asks for the same page
                // again; page 1 is never stepped below 1.
                if (mPage>1){
                    mPage--;
                }
                ToastUtils.showToast(R.string.common_str_response_error);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (mPage>1){
                    mPage--;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                mContentSrl.setPullLoadMoreCompleted();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // When the refresh token itself has expired, the user is sent to log in; otherwise
                // the same request is sent again with the current page.
                if (refreshTokenIsDead){
                    checkUserLoggedin();
                }else {
                    initData();
                }
            }
        });
    }

    private void prepareData(BabyStatusBean2 result) {
        // The activity gets the header data only until it reports that it has been filled, so
        // later pages do not overwrite it.
        if (!mActivity.isFillData()){
            mActivity.setData(result.getCurrent_user_list(),result.getRecord_num());
        }
        if (mTotalPage==0){
            // Ceiling division: a total of 45 leaves remainder 5, so 2 + 1 = 3 pages, while a
            // total of 40 gives exactly 2.
            int i=result.getTotal()%PAGE_COUNT;
            if (i==0){
                mTotalPage=result.getTotal()/PAGE_COUNT;
            }else {
                mTotalPage=result.getTotal()/PAGE_COUNT+1;
            }

        }
        if (mPage<mTotalPage){
            mContentSrl.setHasMore(true);
        }else {
            // On the last page an item with curriculum id -1 is appended as an end-of-list marker;
            // with a total of 0, mTotalPage stays 0, so page 1 gets the marker too.
            BabyStatusBean2.StatusItemBean bean=new BabyStatusBean2.StatusItemBean();
            bean.setCurriculum_id(-1);
            result.getData().add(bean);
            mContentSrl.setHasMore(false);
        }

        // Page 1 replaces the adapter rows so that a refresh drops the old ones; later pages
        // append.
        if (mPage==1){
            mAdapter.setData(result.getData());
        }else {
            mAdapter.addData(result.getData());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= super.onCreateView(inflater, container, savedInstanceState);
        mType=getArguments().getInt("type");
        mActivity=(BabyStatusActivity2)getActivity();
        // initView must run first because the response callback hands its rows to mAdapter.
        initView();
        initData();

        return rootView;

    }



    private void initView() {
        mContentSrl.setColorSchemeResources(R.color.theme_color_green);
        mContentSrl.setOnPullLoadMoreListener(this);
        mContentSrl.setLinearLayout();
        mAdapter=new BabyStatusAdapter2(mContext);
        mContentSrl.setAdapter(mAdapter);
        // Pull-to-refresh is off, so in this code onRefresh runs only from the push-record event
        // below.
        mContentSrl.setPullRefreshEnable(false);
    }

    @Override
    public void onRefresh() {
        mPage=1;
        // Clearing mTotalPage forces prepareData to recompute the page count from the fresh total.
        mTotalPage=0;
        initData();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushRecordSuccessBean bean){
        onRefresh();
    }


}
