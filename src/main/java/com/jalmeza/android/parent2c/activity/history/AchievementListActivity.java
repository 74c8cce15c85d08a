/*
 * Shows the achievement records of the child chosen in AppContext in a sticky-header list, with
 * pull-down refresh and loading of older pages on scroll. Each request sends the time window held
 * in min_time and max_time plus PAGE_SIZE, so callers set those fields before calling doGet.
 * initData, the scroll listener, the pull-down callback and the calendar picker each set a window
 * and a mode flag. The success callback reads loadingPrevious, loadingAfter and
 * isLoadingDateByCalendar to append rows, prepend them or replace the list. isRequesting is set in
 * doGet and cleared in onAfter, and only onRefreshing checks it.
 */
package com.jalmeza.android.parent2c.activity.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.AchievementRecordAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AchievementBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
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

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * des:成长里程碑记录
 */
public class AchievementListActivity extends BaseActivity implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.hero_record_lv)
    StickyListHeadersListView hero_record_lv;
    @BindView(R.id.bga_pull_push)
    BGARefreshLayout bga_pull_push;



    /**
     * Inflated once and not attached at first; it becomes the list footer on the first short page
     * and is later only shown or hidden.
     */
    private View footerView;
    private AchievementRecordAdapter testAdapter;

    private CalendarDialog dialog;
    /**
     * The selected date, initially today, with month stored as 1 to 12 because initData adds one
     * to Calendar.MONTH.
     */
    private int year;
    private int month;
    private int dayofMonth;
    //加载上一页
    private boolean loadingPrevious=true;
    //不加载 下一页
    private boolean loadingAfter=false;
    /**
     * Only onRefreshing reads this, to drop a pull-down that arrives while a request is still
     * running.
     */
    private boolean isRequesting=false;
    /**
     * Makes the next successful response clear the adapter before it adds rows, so a picked day
     * replaces the list.
     */
    private boolean isLoadingDateByCalendar=false;
    private static final int PAGE_SIZE=20;
    /**
     * Bounds in seconds. A request sends zero for the bound it leaves unset: min_time for older
     * pages, max_time for newer ones.
     */
    private int max_time;
    private int min_time;
    /**
     * doGet dereferences this, so initView and initData run only when it is non-null.
     */
    private ChildInfoBean currentChoosedChild;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_achievement_record;
    }

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        if(currentChoosedChild==null){
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        }else{
            initView();
            initData();
        }

    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_hero_record);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        iv_head_right_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_right_calendar));
        iv_head_right_one.setVisibility(View.VISIBLE);
        iv_head_right_one.setOnClickListener(this);
        // A null parent keeps the footer detached until a short page adds it to the list.
        footerView=  LayoutInflater.from(mContext).inflate(R.layout.focus24_footer, null);
        hero_record_lv.getWrappedList().setScrollBarSize(0);
    }

    @Override
    protected void initData() {
        testAdapter = new AchievementRecordAdapter(mContext);
        hero_record_lv.setAdapter(testAdapter);
        JalmeZaRefreshViewHolder refreshViewHolder = new JalmeZaRefreshViewHolder(this, false);
        refreshViewHolder.setPullDownImageResource(R.drawable.pull_refresh_downing_00);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.gc_refresh_falling_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.gc_refresh_refreshing);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pager_bg);
        bga_pull_push.setRefreshViewHolder(refreshViewHolder);
        // Only pull-down refresh is used here; older pages come from the scroll listener, and
        // onLoadingMore returns false.
        bga_pull_push.setIsShowLoadingMoreView(false);
        // 为BGARefreshLayout设置代理
        bga_pull_push.setDelegate(this);

        /**
         * 监听滚动事件，滚动到底部时加载更早的数据
         */
        hero_record_lv.setOnScrollListener(new AbsListView.OnScrollListener ()  {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                /**
                 * onScroll各个参数的含义：
                 * firstVisibleItem:当前最上方的可见见的第一个Item的position
                 * visibleItemCount:能够完全显示的Item个数
                 * totalItemCount:ListView的总Item个数
                 */
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // Fires when the last visible row is the last row: with 21 rows, firstVisibleItem
                // 13 and visibleItemCount 8 give 21. It also needs more than one row and neither
                // load flag set.
                if(lastInScreen == totalItemCount&&totalItemCount>1&&!loadingAfter&&!loadingPrevious){
                    if(testAdapter.getLastItem()!=null){
                        // An older page is everything before the oldest shown record, with no
                        // lower bound.
                        max_time=testAdapter.getLastItem().getAdd_time();
                        min_time=0;
                    }else{
                        //当没有数据的时候
                        GLogger.eSuper("testAdapter.getLastItem()==null");
                        // With no records, the selected day's value from DateUtils.getTimeSecond
                        // serves as the upper bound.
                        max_time=DateUtils.getTimeSecond(year,month,dayofMonth);
                        min_time=0;
                        GLogger.eSuper( "max_time  use current time  year "+year+" month : "+month+" dayofMonth "+dayofMonth);
                    }

                    // Setting the flag before the request blocks repeat triggers from further
                    // scroll events until the response arrives.
                    loadingPrevious=true;
                    doGet();
                }

            }
        });

        Calendar cd = Calendar.getInstance();
        year = cd.get(Calendar.YEAR);// 获取年份
        month = cd.get(Calendar.MONTH) + 1;// 获取月份
        dayofMonth = cd.get(Calendar.DAY_OF_MONTH);// 获取日期
        max_time=DateUtils.getTimeSecond(year, month, dayofMonth);
        // Adds 86400 seconds, one day, to today's value, so the first request's upper bound lies
        // one day past it.
        max_time=max_time + 60 * 60 * 24;
        min_time=0;
        // The first response is appended as a page of older data, and the scroll listener stays
        // idle until it arrives.
        loadingPrevious=true;
        showLoadingDialog();
        doGet();
    }

    /**
     * Builds the query from whatever window and flags are set at call time. The callback reads the
     * flags when the response arrives, so changes made in between alter how the result is merged.
     */
    public void doGet() {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);

        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("client_child_id", currentChoosedChild.getClient_child_id() + "");
        queryMap.put("min_time", min_time+"");
        queryMap.put("max_time", max_time+"");
        queryMap.put("page_size", PAGE_SIZE+"");
        Call<BaseBean<List<AchievementBean>>> call = userInfoService.achievementList(HttpConfig.getAccessTokenMap(),queryMap);
        isRequesting=true;
        call.enqueue(new ResponeCallBack<List<AchievementBean>>() {
            @Override
            public void onSuccess(BaseBean<List<AchievementBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                List<AchievementBean> result = resultBaseBean.getResult();
                // A null result leaves the list and all mode flags unchanged.
                if(result!=null){
                    // Clearing first and then appending (loadingPrevious is set by the picker)
                    // replaces the old list with the chosen day's records.
                    if(isLoadingDateByCalendar){
                        isLoadingDateByCalendar=false;
                        GLogger.dSuper("isLoadingDateByCalendar","clear all data");
                        testAdapter.removeData();
                    }
                    if(loadingPrevious){
                        GLogger.dSuper("loadingPrevious","addLastPositionData");
                        testAdapter.addLastPositionData(result);
                        // A page shorter than PAGE_SIZE, for example 7 rows, means no older data
                        // remains. The flag stays true and the footer is added on first use, or
                        // made visible again after that.
                        if(result.size()<PAGE_SIZE){
                            GLogger.dSuper("loadingPrevious","addFooterView ");
                            loadingPrevious=true;
                            if(hero_record_lv.getFooterViewsCount()<1){
                                hero_record_lv.addFooterView(footerView);
                            }else{
                                footerView.setVisibility(View.VISIBLE);
                            }
                        }else{
                            // A full page of 20 clears the flag so that reaching the bottom asks
                            // for the next older page.
                            loadingPrevious=false;
                        }
                    }
                    if(loadingAfter){
                        GLogger.dSuper("loadingAfter","addFirstPositionData ");
                        loadingAfter=false;
                        // Newer records from a pull-down go to the top of the list.
                        testAdapter.addFirstPositionData(result);

                    }
                    // The empty view depends on the adapter's total after merging, not on this
                    // page alone.
                    if(testAdapter.getCount()<1){
                        footerView.setVisibility(View.GONE);
                        resultShowEmpty();
                    }else{
                        resultGone();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clearing the busy state and ending the refresh animation here covers every
                // outcome of the request.
                isRequesting=false;
                dismissLoadingDialog();
                bga_pull_push.endRefreshing();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

                // With nothing shown the error view appears, and its retry reuses the same window
                // and flags. With data shown, both flags are reset so scrolling can try again, and
                // the list is kept.
                if(testAdapter.getCount()<1){
                    resultShowError();
                }else{
                    loadingAfter=false;
                    loadingPrevious=false;
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                if(testAdapter.getCount()<1){
                    resultShowError();
                }else{
                    loadingAfter=false;
                    loadingPrevious=false;
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean isError) {
                super.onRetrieveRequest(isError);
                // isError false repeats the same request; true hands over to checkUserLoggedin.
                if(!isError){
                    doGet();
                }else{
                    checkUserLoggedin();
                }
            }
        });

    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        GLogger.eSuper("onErrorIvClick");

        // Retries with the window and flags left by the failed request.
        doGet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_head_left:
                finish();
                break;
           case R.id.iv_head_right_one:
               showCalendarDialog();
                break;
            default:
                break;
        }
    }

    private void showCalendarDialog() {
        // A new dialog is built, preset to the selected date, unless one is already on screen.
        if(dialog==null||!dialog.isShowing()){
            Date date = DateUtils.getDate(year, month, dayofMonth);
            dialog = new CalendarDialog(mContext, date);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDateSelectedBack(new CalendarDialog.onDateSelectedBack() {
                @Override
                public void onDateBack(int year_c, int month_c, int day_c) {
                    GLogger.dSuper("onDateBack",  "  year_c-->" + year_c + " month_c-->" + month_c + " day_c-->" + day_c);
                    year=year_c;
                    month=month_c;
                    dayofMonth=day_c;
                    //转换成时间戳
                    Date date1 = DateUtils.getDate(year_c, month_c, day_c);
                    // Milliseconds become seconds, and the window covers one day from the picked
                    // day's start: a start at second S gives min_time S and max_time S + 86400.
                    max_time=(int)(date1.getTime()/1000);
                    min_time=max_time;
                    max_time=max_time+60*60*24;
                    loadingPrevious=true;
                    isLoadingDateByCalendar=true;
                    Calendar instance = Calendar.getInstance();

                    // For a day after now, no request is made and the list is only cleared. Both
                    // loadingPrevious and isLoadingDateByCalendar stay set, so the scroll listener
                    // stays idle and the next successful load also clears the list.
                    if(date1.getTime()>instance.getTimeInMillis()){
                        testAdapter.removeData();
                        if(testAdapter.getCount()<1){
                            resultShowEmpty();
                            footerView.setVisibility(View.GONE);
                        }else{
                            resultGone();
                        }


                    }else{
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
        // Dismissing here keeps an open dialog from outliving the activity's window.
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
         /*
                    从下拉刷新的第一条数据加载 ，加载之后的数据
          */
        if(isRequesting){
            bga_pull_push.endRefreshing();
            return;
        }
        if(testAdapter.getFirstItem()!=null){
            // Newer records are those after the newest one shown; max_time 0 leaves the upper
            // bound unset.
            min_time=testAdapter.getFirstItem().getAdd_time();
        }else{
            // With no records, the selected day's value is the lower bound.
            min_time=DateUtils.getTimeSecond(year, month, dayofMonth);
        }

        max_time=0;
        loadingAfter=true;
        // Clearing loadingPrevious makes the response only prepend rows, with no footer handling.
        loadingPrevious=false;

        doGet();

    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
