/*
 * Shows a child's evaluation history as a ListView filled from the evaHistoryList API. Every fetch
 * goes through doGet, which turns begin_time and end_time into request parameters. Three callers
 * set those fields and the loading flags before calling it: the scroll listener fetches older
 * records and appends them, pull-to-refresh fetches newer ones and prepends them, and the calendar
 * dialog fetches one chosen day and replaces the list. The response callback reads the flags as
 * they stand when it runs, so they decide where rows go and when further loading stops.
 */
package com.jalmeza.android.parent2c.activity.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.known.EvaHistoryRecordAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.known.EvaHistoryListBean;
import com.jalmeza.android.parent2c.bean.known.EvaHistoryRespBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CalendarDialog;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;
import com.jalmeza.android.parent2c.ui.widget.JalmeZaRefreshViewHolder;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * description:评估历史
 */
public class EvaHistoryListActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Number of records requested per call; a reply with fewer rows is treated as the end of the
     * older history.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.hero_record_lv)
    ListView hero_record_lv;

    @BindView(R.id.bga_pull_push)
    BGARefreshLayout bga_pull_push;


    /**
     * Starts true so the scroll listener cannot fire before the first reply arrives. It stays true
     * after a short page, which stops further loading of older records.
     */
    private boolean loadingPrevious = true;//加载更早的记录,追加到列表末尾
    private boolean loadingAfter = false;//加载更新的记录,插入到列表开头
    /**
     * Set while a call is in flight; onRefreshing checks it to drop overlapping pull-to-refresh
     * requests.
     */
    private boolean isRequesting = false;
    private EvaHistoryRecordAdapter testAdapter;
    /**
     * When true, the next successful reply clears the adapter before adding rows, so a chosen day
     * replaces the list.
     */
    private boolean isLoadingDateByCalendar = false;//是否通过日历选择事件刷新数据

    private View footerView;
    /**
     * Sent as the page parameter. Each window is moved by changing the times, not this value,
     * which stays 1.
     */
    private int page = 1;

    private ChildInfoBean currentChoosedChild;


    private CalendarDialog dialog;

    /**
     * The selected day, with month stored 1-based. It seeds the calendar dialog and is the
     * fallback time when the list has no items.
     */
    private int year;
    private int month;
    private  int dayofMonth;


    /**
     * Unix seconds for the query window. A value of 0 means that bound is not sent; doGet explains
     * the combinations.
     */
    private int begin_time;
    private int end_time;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evahistory_list;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // Guest children and logged-out users get no history. The login check runs and the screen
        // closes before any view setup or request.
        if (currentChoosedChild!=null&&!currentChoosedChild.isGuestChild()&& AppContext.getInstance().isLogined()){
            initView();
            initData();
        }else {
            checkUserLoggedin();
            finish();
        }
    }

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_history_record);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        iv_head_right_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_right_calendar));
        iv_head_right_one.setVisibility(View.VISIBLE);
        iv_head_right_one.setOnClickListener(this);


        JalmeZaRefreshViewHolder refreshViewHolder = new JalmeZaRefreshViewHolder(this, false);
        refreshViewHolder.setPullDownImageResource(R.drawable.pull_refresh_downing_00);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.gc_refresh_falling_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.gc_refresh_refreshing);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pager_bg);
        bga_pull_push.setRefreshViewHolder(refreshViewHolder);

        // The layout's own load-more view is hidden; older records are loaded by the ListView
        // scroll listener in initData instead.
        bga_pull_push.setIsShowLoadingMoreView(false);
        bga_pull_push.setDelegate(this);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated once and kept. It is attached to the list only when a page comes back short,
        // marking the end of the history.
        footerView = inflater.inflate(R.layout.eva_history_footer, null);

        hero_record_lv.setFooterDividersEnabled(false);
        hero_record_lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void initData() {
        testAdapter = new EvaHistoryRecordAdapter(mContext);

        hero_record_lv.setAdapter(testAdapter);


        hero_record_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is visible when firstVisibleItem + visibleItemCount equals
                // totalItemCount. For example, 15 + 5 = 20 rows. The totalItemCount > 1 check
                // skips lists with at most one row.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // 判断是否滚到最后一行
                if (lastInScreen == totalItemCount && totalItemCount > 1) {
                    // Both flags must be clear, so only one older-page request is made until the
                    // previous one finishes.
                    if (!loadingAfter && !loadingPrevious) {

                        // The oldest shown record's add_time becomes the upper bound with no lower
                        // bound, so the server returns records before it. An empty list falls back
                        // to the selected day.
                        if (testAdapter.getLastItem()!=null){
                            end_time = testAdapter.getLastItem().getAdd_time();
                            GLogger.eSuper("testAdapter.getLastItem end_time " + end_time);
                            begin_time = 0;
                        }else {
                            GLogger.eSuper("testAdapter.getLastItem()==null");
                            end_time = DateUtils.getTimeSecond(year,month,dayofMonth);
                            begin_time = 0;
                            GLogger.eSuper("end_time  use current time  year " + year + " month : " + month+" dayofMonth "+dayofMonth);
                        }

                        loadingPrevious = true;
                        doGet();


                    }
                }

            }
        });






        Calendar calendar_c = Calendar.getInstance();
        year = calendar_c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to keep month 1-based like the values returned
        // by the calendar dialog.
        month = calendar_c.get(Calendar.MONTH) + 1;
        dayofMonth = calendar_c.get(Calendar.DAY_OF_MONTH);

        end_time = DateUtils.getTimeSecond(year,month,dayofMonth);
        // Adds 86400 seconds (24 × 60 × 60) to the day's value, so the first window's upper bound
        // is one day later. If the day's value were 1000, end_time would be 87400.
        end_time = end_time + 24 * 60 * 60;//24h换算成秒
        begin_time = 0;
        loadingPrevious = true;
        page = 1;
        doGet();
    }


    public void doGet(){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("client_child_id",currentChoosedChild.getClient_child_id() + "");//测量小孩id


        // Window rules: begin_time 0 sends only end_time (older records); end_time 0 sends only
        // begin_time (newer records); both non-zero sends both (a calendar day). If both are 0,
        // both are sent as "0".
        if (begin_time==0){
            paramsMap.put("end_time",end_time+"");
        }

        if (end_time==0){
            paramsMap.put("begin_time",begin_time+"");
        }

        if (begin_time!=0&&end_time!=0){
            paramsMap.put("begin_time",begin_time+"");
            paramsMap.put("end_time",end_time+"");
        }

        paramsMap.put("page",page+"");
        paramsMap.put("page_size",PAGE_SIZE+"");
        Call<BaseBean<EvaHistoryRespBean>> call = userInfoService.evaHistoryList(HttpConfig.getAccessTokenMap(),paramsMap);
        isRequesting = true;
        // The callback runs after doGet returns and reads the fields as they are at that moment.
        // The retry in onRetrieveRequest and onErrorIvClick also reuse whatever window is
        // currently set.
        call.enqueue(new ResponeCallBack<EvaHistoryRespBean>() {
            @Override
            public void onSuccess(BaseBean<EvaHistoryRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                EvaHistoryRespBean result = resultBaseBean.getResult();
                if (result != null){

                    List<EvaHistoryListBean> data = result.getData();

                    //说明是通过日历刷新获取的数据
                    if (isLoadingDateByCalendar) {
                        isLoadingDateByCalendar = false;
                        GLogger.dSuper("isLoadingDateByCalendar","clear all data");
                        testAdapter.removeData();
                    }

                    if (data != null){

                        //下一页
                        if (loadingPrevious && !loadingAfter) {
                            GLogger.dSuper("loadingPrevious","addLastPositionData");
                            testAdapter.addLastPositionData(data);
                            // A short page means no older records remain. loadingPrevious stays
                            // true to block the scroll listener, and the footer is added once, or
                            // shown again if it was already added.
                            if (data.size()<PAGE_SIZE){
                                GLogger.dSuper("loadingPrevious","addFooterView ");
                                loadingPrevious = true;
                                if (hero_record_lv.getFooterViewsCount() < 1) {//设置只加一次
                                    hero_record_lv.addFooterView(footerView);
                                }else {
                                    footerView.setVisibility(View.VISIBLE);
                                }
                            }else {
                                loadingPrevious = false;
                            }
                        }

                        //上一页
                        if (loadingAfter) {
                            GLogger.dSuper("loadingAfter","addFirstPositionData ");
                            loadingAfter = false;
                            testAdapter.addFirstPositionData(data);
                        }

                    }



                    // Empty state is checked after every successful reply, including one with null
                    // data. It hides the footer so only the empty view shows.
                    if (testAdapter.getCount()<1){
                        resultShowEmpty();
                        footerView.setVisibility(View.GONE);
                    }else {
                        resultGone();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the in-flight mark and stops the refresh spinner, whichever result
                // callback came before it.
                isRequesting = false;
                bga_pull_push.endRefreshing();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // With rows already shown, the list is kept and only the flag of the failed
                // direction is cleared. A clear loadingPrevious lets scrolling to the bottom try
                // again.
                if (testAdapter.getCount()<1){
                    resultShowError();
                }else {
                    resultGone();
                    if (loadingAfter) {
                        loadingAfter = false;
                    } else {
                        loadingPrevious = false;
                    }
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);

                if (testAdapter.getCount()<1){
                    resultShowError();
                }else {
                    resultGone();
                    if (loadingAfter) {
                        loadingAfter = false;
                    } else {
                        loadingPrevious = false;
                    }
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean retrieveTokenOutDate) {
                super.onRetrieveRequest(retrieveTokenOutDate);
                // If the token is not out of date, the same request is sent again with the current
                // fields. Otherwise login is checked.
                if (!retrieveTokenOutDate) {
                    EvaHistoryListActivity.this.doGet();
                } else {
                    checkUserLoggedin();
                }
            }

        });

    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        GLogger.eSuper("onErrorIvClick");
        doGet();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_head_right_one :
                showCalendarDialog();
                break;
            default:
                break;
        }
    }


    private void showCalendarDialog() {
        // A second tap while the dialog is showing does nothing, so two dialogs never overlap.
        if (dialog!=null&&dialog.isShowing()){

        }else {
            Date date = DateUtils.getDate(year, month, dayofMonth);
            dialog = new CalendarDialog(mContext,date);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDateSelectedBack(new CalendarDialog.onDateSelectedBack() {
                @Override
                public void onDateBack(int year_c, int month_c, int day_c) {
                    GLogger.dSuper("onDateBack","  year_c-->"+year_c+" month_c-->"+month_c+" day_c-->"+day_c);

                    year = year_c;
                    month = month_c;
                    dayofMonth = day_c;

                    Date date1 = DateUtils.getDate(year_c, month_c, day_c);
                    // The dialog date is converted to seconds and used as the lower bound. Adding
                    // 86400 then makes a one-day window: begin_time 1000 gives end_time 87400.
                    end_time = (int) (date1.getTime() / 1000);
                    begin_time = end_time;

                    //日历返回的是所选日期的 00:00:00
                    end_time = end_time + 24 * 60 * 60;//24h换算成秒

                    loadingPrevious = true;
                    isLoadingDateByCalendar = true;

                    Calendar calendar = Calendar.getInstance();
                    // A day later than now has no records to fetch, so the list is cleared and the
                    // empty state shown without a network call. isLoadingDateByCalendar stays set
                    // until the next successful reply.
                    if (date1.getTime()>calendar.getTimeInMillis()){
                        testAdapter.removeData();
                        if (testAdapter.getCount()<1){
                            resultShowEmpty();
                            footerView.setVisibility(View.GONE);
                        }else {
                            resultGone();
                        }
                    }else {
                        doGet();
                    }
                }
            });

            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity window.
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // While a request is running, the spinner is stopped and this pull is ignored. This stops
        // the two requests from changing the shared flags at the same time.
        if (isRequesting) {
            bga_pull_push.endRefreshing();
            return;
        }
        // The newest shown record's add_time becomes the lower bound and end_time is cleared, so
        // only records after it are requested. An empty list starts from the selected day.
        if (testAdapter.getFirstItem()!=null){
            begin_time = testAdapter.getFirstItem().getAdd_time();
            end_time = 0;
            GLogger.eSuper("begin_time  use current time  " + begin_time);
            loadingAfter = true;
        }else {
            begin_time = DateUtils.getTimeSecond(year,month,dayofMonth);
            end_time = 0;
            GLogger.eSuper("testAdapter.getFirstItem()==null");
            loadingAfter = true;
            GLogger.eSuper("begin_time  use current time  year " + year + " month : " + month+" dayofMonth "+dayofMonth);
        }
        doGet();
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves the layout's load-more unused; paging toward older records is
        // done by the scroll listener.
        return false;
    }
}
