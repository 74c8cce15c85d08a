/*
 * Lists the selected child's status records in a pull-to-refresh, load-more list, fetched 20 per
 * page from ApiService.getBabyStatus with the access token. initView must run before initData: the
 * request reads the child chosen in AppContext, and its results go into mData, which the click
 * handlers index by position. Refresh goes back to page one and clears everything, while load-more
 * fetches the next page. A row can be deleted through a confirmation popup; the record is removed
 * on the server first, then from mData and the adapter.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.adapter.BabyStatusAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BabyStatusBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.QuitLoginPopupWindow;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * BabyStatusActivity
 *
 * @desc 宝宝状态：查看宝宝成长记录
 */

public class BabyStatusActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    @BindView(R.id.content_rv)
    PullLoadMoreRecyclerView contentRv;
    /**
     * mData mirrors the rows shown, so an adapter position indexes it directly. It must be cleared
     * and trimmed in step with the adapter.
     */
    private List<BabyStatusBean> mData;
    private ApiService service;
    /**
     * Page number starting at 1, sent with each request. PAGER_COUNT is both the page size and the
     * threshold for deciding whether more pages exist.
     */
    private int mCurrentPager = 1;
    private static final int PAGER_COUNT = 20;
    private BabyStatusAdapter babyStatusAdapter;
    private QuitLoginPopupWindow quitLoginPopupWindow;
    private ChildInfoBean childInfoBean;
    /**
     * Row of the pending delete. It is kept in a field because the popup listener is created only
     * once, and it must read the latest row rather than the row from the first dialog.
     */
    private int deletePosition;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baby_status;
    }

    public static void open(Context context){
        Intent intent = new Intent(context, BabyStatusActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The service is created once and reused by later pages and by removeGrowUpRecord, which
        // relies on it being set here.
        if (service == null) service = NetworkUtils.create(ApiService.class);
        contentRv.setRefreshing(true);
        contentRv.setIsRefresh(true);
        service.getBabyStatus(HttpConfig.getAccessTokenMap(), childInfoBean.getClient_child_id()
                , mCurrentPager, PAGER_COUNT)
                .enqueue(new ResponeCallBack<List<BabyStatusBean>>() {
                    @Override
                    public void onSuccess(BaseBean<List<BabyStatusBean>> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        if (resultBaseBean.getResult() == null){
                            ToastUtils.showToast(R.string.common_str_response_error);
                        }else{
                            // A page with fewer than PAGER_COUNT rows is the last one. For
                            // example, 7 rows on page 3 turns load-more off, while exactly 20
                            // keeps it on. The last page also gets one extra BabyStatusBean
                            // appended before it is stored.
                            if (resultBaseBean.getResult().size() < PAGER_COUNT){
                                BabyStatusBean bean = new BabyStatusBean();
                                bean.moment_id = "我是闹着玩的。。。。。 哈哈哈";
                                resultBaseBean.getResult().add(bean);
                                contentRv.setHasMore(false);
                            }else{
                                contentRv.setHasMore(true);
                            }
                            // The page is appended to mData, while the adapter receives only this
                            // page through setData.
                            mData.addAll(resultBaseBean.getResult());
                            babyStatusAdapter.setData(resultBaseBean.getResult());
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        // An exception shows the empty state, while a failure code shows the error
                        // state below.
                        resultShowEmpty();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        resultShowError();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        contentRv.setPullLoadMoreCompleted();
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        // On a retry request, a dead refresh token sends the user to the login
                        // check. Otherwise the same page is requested again, because mCurrentPager
                        // was not changed.
                        if (refreshTokenIsDead){
                            checkUserLoggedin();
                        }else{
                            initData();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The child is read only here, so the list keeps using the child chosen when the screen
        // opened.
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        mData = new ArrayList<>();
        contentRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        contentRv.setOnPullLoadMoreListener(this);
        contentRv.setColorSchemeResources(R.color.theme_color_green);
        DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_divider));
        contentRv.getRecyclerView().addItemDecoration(decor);
        // Blocking descendant focus stops focusable views inside rows from taking focus.
        contentRv.getRecyclerView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        babyStatusAdapter = new BabyStatusAdapter(this);
        babyStatusAdapter.setIClickListener(new BabyStatusAdapter.IClickListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }
            @Override
            public void onCourseClick(int position, String courseId) {
                // courseId arrives as a string and is parsed to a long. A non-numeric id would
                // throw NumberFormatException.
                CardRecordDetailActivity.openActivity(mContext, Long.parseLong(courseId), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }

            @Override
            public void onEvaluationClick(int position, String evaluationId) {
                CriticalPeriodActivity.openActivity(mContext,evaluationId);
            }

            @Override
            public void onReportClick(int position) {
                // The report is looked up in mData by position. Nothing opens when that row has no
                // report.
                BabyStatusBean.ReportBean reportBean = mData.get(position).reportBean;
                if (reportBean != null) {
                    WebActivity.openWebActivity(mContext, reportBean.title, reportBean.link, true);
                }
            }

            @Override
            public void onLookReportClick(int position, BabyStatusBean bean) {
                // Builds the report page address from the critical period id, the child id and the
                // access token with its "Bearer " prefix removed. The address opens in
                // JsWebActivity, titled with the period's title.
                StringBuilder urlstr = new StringBuilder();
                urlstr.append("https://web-view.parentapp.example/orange/views/evaluatReport/report.html");
                urlstr.append("?critical_period_id=").append(""+bean.evaluationBean.critical_period_id)
                        .append("&client_child_id=").append(""+childInfoBean.getClient_child_id())
                        .append("&access_token=").append(AppContext.getInstance().getAccessToken().replace("Bearer ",""));

                JsWebActivity.open(BabyStatusActivity.this.mContext, urlstr.toString(),bean.evaluationBean.cPeriodInfo.title,false);
            }
        });
        contentRv.setAdapter(babyStatusAdapter);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        tvHeadMiddle.setText(R.string.common_str_baby_status);
        setDividerVisibility(View.VISIBLE);
    }

    private void showDeleteDialog(int position) {
        deletePosition = position;
        if (quitLoginPopupWindow == null){
            quitLoginPopupWindow = new QuitLoginPopupWindow(this, new QuitLoginPopupWindow.OnPopwindowClickListener() {
                @Override
                public void action(int action) {
                    // Only action 2 from the popup starts the delete; any other action does
                    // nothing here.
                    if (action == 2)
                        removeGrowUpRecord(deletePosition);
                }
            },2);
        }
        quitLoginPopupWindow.show();
    }

    private void removeGrowUpRecord(final int position) {
        // The record id sent to the server comes from mData at the given position.
        service.removeGrowUp(HttpConfig.getAccessTokenMap(), mData.get(position).moment_id).enqueue(new ResponeCallBack<String>() {
            @Override
            public void onSuccess(BaseBean<String> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // On success, the same index is removed from both mData and the adapter so they
                // stay aligned. Errors and failures change nothing locally.
                mData.remove(position);
                babyStatusAdapter.removeData(position);
                ToastUtils.showToast(R.string.common_str_delete_success);
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // A retry sends the delete again for the same position, unless the refresh token
                // is dead; then the login check runs instead.
                if (!refreshTokenIsDead){
                    removeGrowUpRecord(position);
                }else{
                    checkUserLoggedin();
                }
            }
        });
    }

    @OnClick(R.id.iv_head_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again at page 1. It empties mData, the adapter and the RecyclerView's
        // child views before fetching.
        mCurrentPager = 1;
        mData.clear();
        babyStatusAdapter.clearData();
        contentRv.getRecyclerView().removeAllViews();
        initData();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests the next page, for example page 2 after the first 20 rows. A retry
        // from onRetrieveRequest reuses this page number.
        mCurrentPager++;
        initData();
    }
}
