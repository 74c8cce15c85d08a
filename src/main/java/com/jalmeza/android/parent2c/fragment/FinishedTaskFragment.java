/*
 * Shows the selected child's finished course tasks in a paged list with pull-to-refresh and
 * load-more, and lets each row be deleted or taken as a task. initData builds the adapter and
 * listeners, then loads page 1 through loadTeachTask. Scrolling to the end runs loadmore, which
 * moves page ahead and reloads. Pull or an error click runs onRefresh, which resets to page 1. The
 * page, isLoading and isAllLoaded fields are shared by these paths, so a load only starts when
 * none is running and more rows may exist.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.adapter.FinishedAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskListBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 已完成的课程任务 {@link FinishedAdapter}
 * 支持删除操作
 */

public class FinishedTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as page_size; a reply with fewer rows than this marks the list as fully loaded.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.rl_listview_refresh)
    SwipeRefreshLayout rl_listview_refresh;
    @BindView(R.id.finished_skheaderslv)
    StickyListHeadersListView finished_skheaderslv;

    private FinishedAdapter adapter;
    private CommonIsOrNoDialog giveupDialog;
    /**
     * 1-based page number, raised by loadmore before a request and lowered again when that request
     * fails.
     */
    private int page = 1;
    /**
     * Set just before a list request is queued and cleared in its onAfter, so loadmore cannot
     * start a second request meanwhile.
     */
    private boolean isLoading;
    /**
     * Set when a page comes back short; only onRefresh clears it.
     */
    private boolean isAllLoaded;
    private ChildInfoBean currentChoosedChild;
    private UserInfo userInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first and is empty, so the layout work all happens in initData.
        initView();
        initData();
    }

    private void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_finished_task;
    }

    @Override
    protected void initData() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        userInfo = AppContext.getInstance().getUserInfo();
        // Guards against building views for a fragment that is detached or whose activity is
        // closing.
        if (isAdded() && !getActivity().isFinishing()) {
            // Only a logged-in, non-guest child gets an adapter and a request; otherwise only the
            // empty state is shown and adapter stays null.
            if (currentChoosedChild != null && !currentChoosedChild.isGuestChild() && AppContext.getInstance().isLogined()) {
                adapter = new FinishedAdapter(this);
                adapter.setOnItemEventListener(new FinishedAdapter.OnItemEventListener() {
                    @Override
                    public void onReceiveTask(int position, TeachTaskItemBean itemBean, TextView receiver_tv) {
                        addTask(itemBean);
                    }

                    @Override
                    public void onRemoveRecord(int position, TeachTaskItemBean itemBean, SwipeMenuLayout swipe_menulay) {
                        showRemoveTeachTask(swipe_menulay, itemBean);
                    }
                });
                finished_skheaderslv.setAdapter(adapter);
                // Section headers scroll away with their rows instead of pinning to the top.
                finished_skheaderslv.setAreHeadersSticky(false);
                finished_skheaderslv.setOnScrollListener(new AbsListView.OnScrollListener() {
                    private boolean flag;

                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                        switch (scrollState) {
                            case SCROLL_STATE_IDLE:
                                // Each time scrolling stops with the last row visible, the next
                                // page is requested unless a load is running or all are loaded.
                                if (finished_skheaderslv.getLastVisiblePosition() == adapter.getCount() - 1) {
                                    loadmore();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (firstVisibleItem + visibleItemCount == totalItemCount && flag == false) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                    }
                });
                rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
                rl_listview_refresh.setOnRefreshListener(this);
                // Shows the spinner and disables the pull gesture so the first load cannot be
                // doubled by a pull.
                setSwipeRefreshLoadingState();
                loadTeachTask();
            } else {
                initemptyView();
            }
        }
    }

    private void initemptyView() {
        resultShowEmpty();
    }

    private void showRemoveTeachTask(final SwipeMenuLayout swipe_menulay, final TeachTaskItemBean item) {
        if (item != null) {
            // The dialog gets an empty title and shows only the removal question.
            String title = "";
            String content = getResources().getString(R.string.common_str_remove_teachtask_record);
            String confirm = getResources().getString(R.string.common_str_confirm);
            String cancel = getResources().getString(R.string.common_str_cancel);
            giveupDialog = new CommonIsOrNoDialog(mContext, title, content, confirm, cancel);
            giveupDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                @Override
                public void onTidDismiss() {
                    // Confirm closes the row's swipe menu first, then sends the delete.
                    swipe_menulay.quickClose();
                    if (item != null) {
                        delTask(item);
                    }
                }

                @Override
                public void onCancelDismiss() {
                    swipe_menulay.quickClose();
                    giveupDialog.dismiss();
                }
            });
            giveupDialog.show();
        }
    }

    private void delTask(final TeachTaskItemBean item) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> call = userInfoService.delTask(HttpConfig.getAccessTokenMap(), item.getUser_task_id());
        call.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(final BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A non-null, non-zero result counts as success; the row is then removed locally
                // instead of reloading the page.
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult() != 0) {
                    ToastUtils.showToast(R.string.common_str_del_record_success);
                    adapter.removeItem(item);
                    // Removing the last row leaves no data, so the empty state replaces the list.
                    if (adapter.getCount() < 1) {
                        resultShowEmpty();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_error_retry);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    private void addTask(final TeachTaskItemBean bean) {
        showLoadingDialog();
        // The child is read again from AppContext, while the user id comes from the userInfo
        // cached in initData.
        ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A non-zero user_task_id means a task was created; with no id, the result screen
                // is opened with taskId 0.
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult().getUser_task_id() != 0) {
                    int taskId = resultBaseBean.getResult().getUser_task_id();
                    bean.setCan_task(2);//已领取
                    adapter.notifyDataSetChanged();
                    openTaskResultActivity(taskId, bean.getRelation_id(), bean.getTitle());
                } else {
                    openTaskResultActivity(0, bean.getRelation_id(), bean.getTitle());
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_error_retry);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismisses the loading dialog that addTask opened.
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // With a live refresh token the whole call is retried, which shows the loading
                // dialog again; otherwise the login check runs.
                if (!refreshTokenIsDead) {
                    addTask(bean);
                } else {
                    checkUserLoggedin();
                }
            }
        }, "2", bean.getRelation_id(), childInfoBean.getClient_child_id(), userInfo.getClient_user_id());
    }

    private void openTaskResultActivity(int taskId, String courseId, String courseName) {
        TaskResultActivity.openActivity(mContext, taskId, courseId, courseName);
    }

    private void loadTeachTask() {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> query = HttpConfig.getHttpMap();
        // The query is a fresh map filled with the filter, the child id and the paging values as
        // strings.
        query.put("is_finish", "2");
        query.put("client_child_id", currentChoosedChild.getClient_child_id() + "");
        query.put("page", page + "");
        query.put("page_size", PAGE_SIZE + "");

        // The list request uses the guest access-token map, while delTask uses the plain one.
        Call<BaseBean<TeachTaskListBean>> call = userInfoService.getUserTaskLit(HttpConfig.getAccessTokenMapForGuest(), query);
        isLoading = true;
        call.enqueue(new ResponeCallBack<TeachTaskListBean>() {
            @Override
            public void onSuccess(final BaseBean<TeachTaskListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                TeachTaskListBean result = resultBaseBean.getResult();
                if (result != null && result.getData() != null) {
                    List<TeachTaskItemBean> data = result.getData();
                    // Page 1 clears old rows before adding, so a refresh replaces the list rather
                    // than appending to it.
                    if (page == 1) {
                        adapter.removeAll();
                    }
                    if (data.size() > 0) {
                        adapter.addData(data);
                    }
                    // Example: page 3 returns 7 rows, so isAllLoaded is set and the toast shows;
                    // page 1 with 7 rows sets isAllLoaded without a toast.
                    if (data.size() < PAGE_SIZE) {
                        isAllLoaded = true;
                    }
                    if (data.size() < PAGE_SIZE && page != 1) {
                        ToastUtils.showToast("已加载全部");
                    }
                    if (adapter.isEmpty()) {
                        resultShowEmpty();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Undoes loadmore's increment: if page 3 fails, page returns to 2, so the next
                // loadmore asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                resultShowError();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (page > 1) {
                    page--;
                }
                resultShowError();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after every outcome, freeing the next load and turning the refresh gesture
                // back on.
                isLoading = false;
                resultGone();
                setSwipeRefreshLoadedState();
            }
        });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.0 gives 20.5,
     * which becomes 20.
     */
    public int dp2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    //加载更多
    private void loadmore() {
        // Skips the request while one is running or after a short page, so repeated scroll-stops
        // at the end add no duplicate pages.
        if (isLoading || isAllLoaded) {
            return;
        }
        page++;
        GLogger.dSuper("loadmore", "loadmore page" + page);
        loadTeachTask();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply to page 1 clears and refills the adapter.
        page = 1;
        isAllLoaded = false;
        loadTeachTask();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes any open removal dialog when the fragment leaves its activity.
        if (giveupDialog != null) {
            giveupDialog.dismiss();
        }
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        // The error view's retry starts over from page 1.
        onRefresh();
    }

    /**
     * 设置下拉刷新加载状态
     */
    protected void setSwipeRefreshLoadingState() {
        if (rl_listview_refresh != null) {
            // The change is posted to the view's queue rather than applied at once, so it runs on
            // the UI thread after the current pass.
            rl_listview_refresh.post(new Runnable() {
                @Override
                public void run() {
                    rl_listview_refresh.setRefreshing(true);
                    rl_listview_refresh.setEnabled(false);
                }
            });
        }
    }

    /**
     * 设置下拉刷新加载完成状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (rl_listview_refresh != null) {
            rl_listview_refresh.post(new Runnable() {
                @Override
                public void run() {
                    rl_listview_refresh.setRefreshing(false);
                    rl_listview_refresh.setEnabled(true);
                }
            });
        }
    }
}
