/*
 * Shows one type of punch-card records for the chosen child as a paged list with pull-to-refresh
 * and load-more. mPage is the page to request: onRefresh resets it to 1 and onLoadMore increments
 * it, and both call initData, which asks for PAGE_COUNT rows of that page. prepareData works out
 * the page total, tells the list whether more pages exist, and replaces the adapter data for page
 * 1 or appends it for later pages. A failed load-more steps mPage back so the same page is asked
 * for again next time.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.adapter.PunchCardRecordAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.PunchCardListBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

/**
 * 打卡记录列表 fragment
 */

public class PunchCardRecordFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.content_srl)
    PullLoadMoreRecyclerView mContentSrl;

    /**
     * Rows per page, used both as the request size and as the divisor for the page total.
     */
    private static final int PAGE_COUNT = 20;
    private ApiService apiService;
    /**
     * One-based number of the page being requested or last requested.
     */
    private int mPage = 1;
    private String mType;
    private PunchCardRecordAdapter mAdapter;

    /**
     * Stays 0 until the first response with a total greater than 0. After that it is
     * recomputed from each response with a total greater than 0.
     */
    private int mPageCount;
    private ChildInfoBean mChildInfo;

    /**
     * The type string travels in the arguments and is sent with every request once onCreateView
     * reads it back.
     */
    public static PunchCardRecordFragment getFragment(String type) {
        PunchCardRecordFragment fragment = new PunchCardRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_punch_card_record;
    }

    @Override
    protected void initData() {
        if (apiService == null) {
            apiService = NetworkUtils.create(ApiService.class);
        }

        mContentSrl.setRefreshing(true);
        // Captures the page this call asks for, because a refresh or another load-more can change
        // mPage before the callback runs.
        final int requestPage = mPage;
        apiService.getOpenRecord(HttpConfig.getAccessTokenMap(), mChildInfo.getClient_child_id(),
                mType, mPage, PAGE_COUNT).enqueue(
                new ResponeCallBack<PunchCardListBean>() {

                    @Override
                    public void onSuccess(BaseBean<PunchCardListBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        prepareData(resultBaseBean.getResult());
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // Undoes a failed load-more: if page 3 fails, mPage goes back to 2 and the
                        // next load-more asks for 3 again. Page 1 is never lowered, and nothing is
                        // undone if mPage has moved on since the request.
                        if (requestPage > 1 && mPage == requestPage) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onFailure(int code, String _msg) {
                        super.onFailure(code, _msg);
                        // Same rollback when the server reports a failure.
                        if (requestPage > 1 && mPage == requestPage) {
                            mPage--;
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Ends the refresh or load-more indicator whatever the outcome.
                        mContentSrl.setPullLoadMoreCompleted();
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (!refreshTokenIsDead) {
                            initData();
                        } else {
                            checkUserLoggedin();
                        }
                    }

                }
        );
    }

    private void prepareData(PunchCardListBean result) {
        if (result.getTotal() > 0) {
            // Page total is total divided by PAGE_COUNT, rounded up: 45 rows give 45 / 20 + 1 = 3
            // pages, 40 rows give exactly 2.
            mPageCount = result.getTotal() % PAGE_COUNT == 0 ? result.getTotal() / PAGE_COUNT :
                    result.getTotal() / PAGE_COUNT + 1;
        }
        // With no total received yet mPageCount is 0, so even page 1 reports that no more pages
        // exist.
        if (mPage >= mPageCount) {
            mContentSrl.setHasMore(false);
        } else {
            mContentSrl.setHasMore(true);
        }


        // Page 1 replaces the list so a refresh drops the old rows; later pages are appended.
        if (mPage == 1) {
            mAdapter.setData(result.getData());
        } else {
            mAdapter.addData(result.getData());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Type and child are read before initData, which sends both; the child is captured once
        // here and reused by every later request.
        mType = getArguments().getString("type");
        mChildInfo = AppContext.getInstance().getCurrentChoosedChild();
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        mContentSrl.setOnPullLoadMoreListener(this);
        mContentSrl.setColorSchemeResources(R.color.theme_color_green);
        mContentSrl.setLinearLayout();

        mAdapter = new PunchCardRecordAdapter(mContext);
        mContentSrl.setAdapter(mAdapter);

        mAdapter.setOnItemListener(new IItemClickListener<PunchCardListBean.PunchCardBean>() {
            @Override
            public void onItemClickListener(PunchCardListBean.PunchCardBean content, int position) {
                // Opens the detail screen for the tapped record by its observation record id.
                CardRecordDetailActivity.openActivity(mContext, content.getObservation_record_id(), CardRecordDetailActivity.TYPE_RECORD_DETAIL);
            }
        });
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }
}
