/*
 * Shows a paged list of notification records for the currently chosen child, ending at a chosen
 * day, with pull-to-refresh and a calendar picker in the title bar. onCreate checks the child and
 * login first; only then does initView set up the header and refresh layout, and initData set up
 * the list and load page 1. doGet sends endTime, page, pageSize and the child id, and its callback
 * fills the adapter. The fields page, isLoading, requestId and endTime are shared by the scroll
 * listener, the date callback, the refresh delegate and the response handlers, and their values
 * decide which page is fetched next and which responses still count.
 */
package com.jalmeza.android.parent2c.activity.history;

import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.Focus24Adapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.HomeNotifyListBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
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
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 24小时关注
 */

public class Focus24HoursActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.bga_pull_push)
    BGARefreshLayout bga_pull_push;
    @BindView(R.id.history_focus24_lv)
    StickyListHeadersListView history_focus24_lv;
    /**
     * Holds every row loaded so far; a page-1 response or a date past the allowed maximum clears
     * it first.
     */
    private Focus24Adapter testAdapter;

    private ChildInfoBean currentChoosedChild;
    private int pageSize = 20;
    private int page = 1;
    /**
     * Gates scroll paging: it is true while a request is in flight and also after a short or null
     * page, so scrolling to the end asks for more only after a full page arrived.
     */
    private boolean isLoading = true;
    /**
     * Numbers each request; a response whose number is no longer current is ignored.
     */
    private int requestId;

    /**
     * Inflated once in initView but attached to the list only when a short page leaves rows on
     * screen.
     */
    private View footerView;

    private CalendarDialog dialog;
    //记录当前时间
    private int year, month, dayofMonth;
    /**
     * Epoch seconds truncated to int, sent as the end bound of every page request.
     */
    private int endTime;//传给接口的时间戳

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true, R.layout.common_loading_result_for_focus);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_focus24;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // With no child, a guest child or no login, initView and initData are skipped, so doGet
        // never runs with a null child.
        if (currentChoosedChild == null || currentChoosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
            checkUserLoggedin();
            return;
        } else {
            initView();
            initData();
        }
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);

        tvHeadMiddle.setText(R.string.common_str_focus24_title);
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
        // The layout's own load-more view stays off because paging is driven by the list's scroll
        // listener.
        bga_pull_push.setIsShowLoadingMoreView(false);//下拉到底加载更多是否打开
        bga_pull_push.setDelegate(this);

        footerView = LayoutInflater.from(mContext).inflate(R.layout.focus24_footer, null);
    }

    @Override
    protected void initData() {
        testAdapter = new Focus24Adapter(mContext);
        history_focus24_lv.setAdapter(testAdapter);
        history_focus24_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // E.g. firstVisibleItem 5 and visibleItemCount 10 give 15; if totalItemCount is
                // also 15 the last item is visible.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if (lastInScreen == totalItemCount) {
                    // totalItemCount > 1 keeps an empty or one-row list from paging, and
                    // !isLoading stops a second page request while one is pending or after the
                    // last page.
                    if (totalItemCount > 1 && !isLoading) {
                        page++;
                        doGet();
                    }
                }
            }
        });
        Calendar instance = Calendar.getInstance();//当前日期
        year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January yields 0 and is stored as 1.
        month = instance.get(Calendar.MONTH) + 1;// 获取当前月份
        dayofMonth = instance.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

        // Milliseconds divided by 1000 give whole seconds for the request.
        endTime = (int) (instance.getTimeInMillis() / 1000);

        page = 1;
        doGet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_head_right_one:
                showCalendarDialog();
                break;
        }

    }

    private void showCalendarDialog() {
        // A new dialog, opened on the stored day, is built only when none is showing, so repeated
        // taps do not stack dialogs.
        if (dialog == null || !dialog.isShowing()) {
            Date date = DateUtils.getDate(year, month, dayofMonth);
            dialog = new CalendarDialog(mContext, date);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDateSelectedBack(new CalendarDialog.onDateSelectedBack() {
                @Override
                public void onDateBack(int year_c, int month_c, int day_c) {
                    GLogger.dSuper("onDateBack", "  year_c-->" + year_c + " month_c-->" + month_c + " day_c-->" + day_c);
                    year = year_c;
                    month = month_c;
                    dayofMonth = day_c;
                    Date date = DateUtils.getDateBaseCurrentMax(year_c, month_c, day_c);
                    // The DateUtils date for the picked day, in seconds, becomes the new end
                    // bound, and paging restarts at 1.
                    endTime = (int) (date.getTime() / 1000);
                    page = 1;
                    // Bumping requestId makes any response still in flight for the old day be
                    // dropped, even on the branch below that sends no new request.
                    requestId++;
                    Date dateMax = DateUtils.getDateBaseCurrentMax();
                    // A picked day whose time is past DateUtils' current maximum gets no request;
                    // the list is cleared and the empty text is shown instead.
                    if (date.getTime() > dateMax.getTime()) {
                        testAdapter.removeAll();
                        if (testAdapter.getCount() < 1) {
                            String text = month + "月" + dayofMonth + "日暂无记录";
                            resultShowEmpty(text);
                            footerView.setVisibility(View.GONE);
                        } else {
                            resultGone();
                        }
                    } else {
                        doGet();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * 从网络获取数据
     */
    public void doGet() {
        // Set before sending so the scroll listener cannot queue the next page until this response
        // decides.
        isLoading = true;
        // Each call takes a new number; the handlers compare it with requestId so only the latest
        // request updates the screen.
        final int requestNo = ++requestId;
        CommonService.getInstance().notifyList(
                endTime,
                page,
                pageSize,
                currentChoosedChild.getClient_child_id(),
                new ResponeCallBack<List<HomeNotifyListBean>>() {
                    @Override
                    @RequiresApi(api = 24)
                    public void onSuccess(BaseBean<List<HomeNotifyListBean>> resultBeanBase) {
                        super.onSuccess(resultBeanBase);
                        if (requestNo != requestId) {
                            return;
                        }
                        List<HomeNotifyListBean> result = resultBeanBase.getResult();
                        if (result != null) {
                            // Page 1 replaces the list; later pages append.
                            if (page == 1) {
                                testAdapter.removeAll();
                            }
                            // A full page may have more behind it: with pageSize 20, 20 rows
                            // re-enable paging, while 7 rows mark the last page and show the
                            // footer.
                            if (result.size() >= pageSize) {
                                isLoading = false;
                                footerView.setVisibility(View.GONE);
                                testAdapter.addData(result);
                            } else {
                                isLoading = true;
                                testAdapter.addData(result);
                                if (testAdapter.getCount() > 0) {
                                    // The footer is added only if the list has none, so repeated
                                    // short pages never add it twice.
                                    if (history_focus24_lv.getFooterViewsCount() < 1) {
                                        history_focus24_lv.addFooterView(footerView);
                                    }
                                    footerView.setVisibility(View.VISIBLE);
                                } else {
                                    footerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A null result stops further paging without touching the rows.
                            isLoading = true;
                        }
                        // Any rows at all hide the result overlay; none show the empty text, e.g.
                        // "3月5日" followed by the no-record suffix.
                        if (testAdapter.getCount() > 0) {
                            resultGone();
                        } else {
                            String text = month + "月" + dayofMonth + "日暂无记录";
                            resultShowEmpty(text);
                        }
                    }

                    @Override
                    public void onError(Exception exception) {
                        super.onError(exception);
                        if (requestNo != requestId) {
                            return;
                        }
                        ToastUtils.showToast(R.string.common_str_error_retry);
                        // A failed later page is rolled back so the next scroll retries it: a
                        // failed page 3 resets page to 2 and clears isLoading. A failed page 1
                        // leaves isLoading true.
                        if (page > 1) {
                            page--;
                            isLoading = false;
                        }
                        // The full error view appears only when nothing is listed; otherwise the
                        // rows stay and a toast is shown.
                        if (testAdapter.getCount() < 1) {
                            resultShowError();
                        } else {
                            resultGone();
                            ToastUtils.showToast(R.string.common_str_error_code_retry);
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        if (requestNo != requestId) {
                            return;
                        }
                        // Same rollback and display rules as onError, without its first toast.
                        if (page > 1) {
                            page--;
                            isLoading = false;
                        }
                        if (testAdapter.getCount() < 1) {
                            resultShowError();
                        } else {
                            resultGone();
                            ToastUtils.showToast(R.string.common_str_error_code_retry);
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Not guarded by requestNo, so any response, stale or current, ends the
                        // refresh animation.
                        bga_pull_push.endRefreshing();
                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (requestNo != requestId) {
                            return;
                        }
                        // When the token could be renewed, doGet resends the same page under a new
                        // request number; otherwise the login check runs.
                        if (!refreshTokenIsDead) {
                            doGet();
                        } else {
                            checkUserLoggedin();
                        }
                    }
                }
        );
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        GLogger.eSuper("onErrorIvClick");
        // Retries from the error view re-request the current page value.
        doGet();
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts at page 1, whose response clears the old rows.
        page = 1;
        doGet();
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves the layout's load-more idle; more pages come from the scroll
        // listener.
        return false;
    }
}
