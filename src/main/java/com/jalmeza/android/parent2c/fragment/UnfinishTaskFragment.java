/*
 * Shows the tasks of the logged-in user's chosen child in a paged, pull-to-refresh list, where
 * each row can open its detail screen or be given up from a swipe menu. initData runs after the
 * activity is created: it either shows the empty state or wires the adapter and the scroll and
 * refresh listeners, then requests page 1. loadTeachTask is the single request path shared by the
 * first load, loadmore and onRefresh, and the page, isLoading and isAllLoaded fields coordinate
 * them. Giving up a task goes from showGiveUpTask to a dialog confirm to delTask, which removes
 * the row on a nonzero result.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity2;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskListBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @des 待完成的教育任务
 */
public class UnfinishTaskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from AppContext in initData; its client id is sent with each list request.
     */
    private ChildInfoBean currentChoosedChild;
    /**
     * Holds the 1-based number of the last requested page. loadmore raises it before the request,
     * and a failed request for a later page steps it back.
     */
    private int page = 1;
    /**
     * True from enqueue until onAfter; loadmore does nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Set when a page returns fewer than PAGE_SIZE items, and cleared only by onRefresh.
     */
    private boolean isAllLoaded;
    /**
     * Sent as page_size and also used to detect the last page: with 20, a reply of 7 items marks
     * everything as loaded.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.teach_task_container_lv)
    ListView teach_task_container_lv;
    @BindView(R.id.rl_listview_refresh)
    SwipeRefreshLayout rl_listview_refresh;//下拉刷新

    private SimpAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_teach_task;
    }

    @Override
    protected void initData() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // isAdded is tested first, so getActivity is dereferenced only while the fragment is
        // attached.
        if (!isAdded() || getActivity().isFinishing()) return;
        //儿童不存在的 or 游客儿童 or 未登录
        if (currentChoosedChild == null || currentChoosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
            initemptyView();
        } else {
            // Rows come from getView and from the adapter's own mFolderData, so ArrayAdapter's
            // built-in storage stays empty.
            adapter = new SimpAdapter(getContext(), 1);
            teach_task_container_lv.setAdapter(adapter);
            teach_task_container_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                private boolean flag = false;

                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    switch (scrollState) {
                        // State 0 is idle: when scrolling stops with the last row visible, the
                        // next page is requested unless a load is running or all are loaded.
                        case 0:
                            if (teach_task_container_lv.getLastVisiblePosition() == adapter.getCount() - 1) {
                                loadmore();
                            }
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (firstVisibleItem + visibleItemCount == totalItemCount && !flag) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }
            });
            rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
            rl_listview_refresh.setOnRefreshListener(this);
            // Shows the spinner and disables pulling until the first reply's onAfter restores
            // them.
            setSwipeRefreshLoadingState();
            loadTeachTask();
        }
    }

    /**
     * 初始化空的View
     */
    private void initemptyView() {
        resultShowEmpty();
    }

    private CommonIsOrNoDialog giveupDialog;

    /**
     * Builds a fresh dialog on each call and keeps it in giveupDialog so onDetach can dismiss it.
     * Returns at once for a null item.
     */
    private void showGiveUpTask(final SwipeMenuLayout swipe_menulay, final TeachTaskItemBean item) {
        if (item == null) return;
        String title = "";
        String content = getResources().getString(R.string.common_str_give_up_teach_task_content);
        String confirm = getResources().getString(R.string.common_str_confirm);
        String cancel = getResources().getString(R.string.common_str_cancel);
        giveupDialog = new CommonIsOrNoDialog(mContext, title, content, confirm, cancel);
        giveupDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                // Confirm closes the row's swipe menu and sends the delete; the row stays in the
                // list until delTask's reply succeeds.
                swipe_menulay.quickClose();
                if (item != null)
                    delTask(item);
            }

            @Override
            public void onCancelDismiss() {
                swipe_menulay.quickClose();
                giveupDialog.dismiss();
            }
        });
        giveupDialog.show();
    }

    /**
     * Sends a delete for the item's user_task_id with the access-token map; the reply's integer
     * result decides what happens.
     */
    private void delTask(final TeachTaskItemBean item) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> call =
                userInfoService.delTask(HttpConfig.getAccessTokenMap(), item.getUser_task_id());
        call.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null or 0 result counts as not deleted and leaves the list unchanged without
                // any message.
                if (resultBaseBean.getResult() == null || resultBaseBean.getResult().intValue() == 0) return;
                ToastUtils.showToast(R.string.common_str_del_task_success);
                // List.remove matches the bean by equals. If the list ends up empty, the empty
                // state is shown.
                adapter.removeItem(item);
                int count = adapter.getCount();
                if (count < 1) {
                    //如果当前一个都没有了
                    resultShowEmpty();
                }

            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Exceptions show a retry toast, while onFailure gets only the base class
                // handling.
                ToastUtils.showToast(R.string.common_str_error_retry);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 请求教育任务
     */
    private void loadTeachTask() {
        // Uses currentChoosedChild and adapter, both of which are set in initData's logged-in
        // branch.
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> httpMap = HttpConfig.getHttpMap();
        httpMap.put("is_finish", "1");
        //儿童ID
        httpMap.put("client_child_id", currentChoosedChild.getClient_child_id() + "");
        httpMap.put("page", page + "");
        httpMap.put("page_size", PAGE_SIZE + "");
        Call<BaseBean<TeachTaskListBean>> call =
                userInfoService.getUserTaskLit(HttpConfig.getAccessTokenMapForGuest(), httpMap);
        // Set before enqueue, so an idle scroll at the bottom during the request cannot start a
        // second loadmore.
        isLoading = true;
        call.enqueue(new ResponeCallBack<TeachTaskListBean>() {
            @Override
            public void onSuccess(BaseBean<TeachTaskListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                TeachTaskListBean teachTaskListBean = resultBaseBean.getResult();
                // A reply without a body or data returns without touching the list; isLoading is
                // reset only in onAfter.
                if (teachTaskListBean == null || teachTaskListBean.getData() == null) return;
                List<TeachTaskItemBean> itemList = teachTaskListBean.getData();
                if (page == 1) {//是第一页
                    adapter.removeAll();
                }
                if (itemList.size() > 0) {//有数据
                    adapter.addData(itemList);
                }
                // A short page ends paging. For example, if page 3 returns 5 of 20 items,
                // isAllLoaded is set and the all-loaded toast appears. A short first page sets the
                // flag without the toast.
                if (itemList.size() < PAGE_SIZE) {
                    isAllLoaded = true;
                }
                if (itemList.size() < PAGE_SIZE && page != 1) {
                    ToastUtils.showToast("已加载全部");
                }
                // isEmpty reads the overridden getCount, so it tests mFolderData.
                if (adapter.isEmpty()) {
                    //没有数据显示缺省页面
                    resultShowEmpty();
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Undoes loadmore's increment. A failed fetch of page 3 leaves page at 2, so the
                // next loadmore asks for 3 again. Page 1 is never lowered.
                if (page > 1) page--;
                resultShowError();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (page > 1) page--;
                resultShowError();
            }

            @Override
            public void onAfter() {
                // Ends the request cycle: clears isLoading, calls resultGone and re-enables
                // pulling.
                super.onAfter();
                isLoading = false;
                resultGone();
                setSwipeRefreshLoadedState();
            }
        });
    }

    /**
     * Converts dp to pixels with the screen density, and the 0.5 rounds to the nearest pixel for
     * positive values. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dp2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private void loadmore() {
        // Skipped while a request is pending or after the last page, so repeated idle events at
        // the bottom do not skip pages.
        if (isLoading || isAllLoaded) {
            return;
        }
        page++;
        GLogger.dSuper("loadmore", "loadmore page" + page);
        loadTeachTask();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts from page 1 and allows paging again; the page-1 reply clears the old rows.
        page = 1;
        isAllLoaded = false;
        loadTeachTask();
    }


    /**
     * 判断是不是管理员
     */
    private boolean isAdmin(ChildInfoBean choosedChild) {
        // TextUtils.equals returns false for a null identity.
        return TextUtils.equals("10", choosedChild.getIdentity());
    }


    /**
     * Fragment 解绑时候
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses the give-up dialog, if one was ever created, when the fragment leaves its
        // activity.
        if (giveupDialog != null) {
            giveupDialog.dismiss();
        }
    }


    /**
     * getCount and getItem read mFolderData, so the list changes only through addData, removeAll
     * and removeItem.
     */
    class SimpAdapter extends ArrayAdapter<TeachTaskItemBean> {

        private List<TeachTaskItemBean> mFolderData = new ArrayList<>();

        public SimpAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        public void addData(List<TeachTaskItemBean> beanList) {
            // An empty list adds nothing, but the ListView is still notified.
            if (mFolderData != null && !beanList.isEmpty()) {
                mFolderData.addAll(beanList);
            }
            notifyDataSetChanged();
        }

        /**
         * Does not notify. In loadTeachTask it is followed by addData or by the empty state.
         */
        public void removeAll() {
            if (mFolderData != null) {
                mFolderData.clear();
            }
        }

        public void removeItem(TeachTaskItemBean itemBean) {
            if (itemBean != null && mFolderData != null) {
                mFolderData.remove(itemBean);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFolderData.size();
        }

        @Override
        public TeachTaskItemBean getItem(int position) {
            return mFolderData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is its position, so ids shift when a row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            final ViewHolder menuHolder;
            // Reused rows carry their ViewHolder in their tag, while new rows are inflated and
            // bound once.
            if (convertView != null) {
                menuHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.common_teach_task_item, parent, false);
                menuHolder = new ViewHolder(convertView);
                convertView.setTag(menuHolder);
            }

            final TeachTaskItemBean teachTaskItemBean = mFolderData.get(position);

            // The image view's tag holds the cover it last loaded, so a recycled row with the same
            // cover skips the reload. For example, a row reused from cover A for cover B finds tag
            // A, clears it, loads B and stores B.
            if (menuHolder.course_pack_item_iv.getTag() == null) {
                ImageLoadTool.getInstance().loadImageRectCorner(menuHolder.course_pack_item_iv,
                        teachTaskItemBean.getCover());
                menuHolder.course_pack_item_iv.setTag(teachTaskItemBean.getCover());
            } else {
                String tag = (String) menuHolder.course_pack_item_iv.getTag();
                if (!TextUtils.equals(teachTaskItemBean.getCover(), tag)) {
                    menuHolder.course_pack_item_iv.setTag(null);
                    ImageLoadTool.getInstance().loadImageRectCorner(menuHolder.course_pack_item_iv,
                            teachTaskItemBean.getCover());
                    menuHolder.course_pack_item_iv.setTag(teachTaskItemBean.getCover());
                }
            }

            menuHolder.item_name_tv.setText(teachTaskItemBean.getTitle());
            //加载标签
            loadFlowLayout(menuHolder.main_home_filter_flowlay, teachTaskItemBean);
            menuHolder.today_task_time_tv.setText(StringUtils.getTaskTimeFormate(teachTaskItemBean.getAdd_time()));

            TeachTaskItemBean.ExecutorUser executor_user = teachTaskItemBean.getExecutor_user();
            // With an executor role name, the status names that role in the waiting text;
            // otherwise the undispatched text is shown.
            if (executor_user != null && executor_user.getRole_name() != null) {
                menuHolder.teach_task_status_tv.setText(getResources().getString(R.string.common_str_waiting_for_complete,
                        executor_user.getRole_name()));
            } else {
                menuHolder.teach_task_status_tv.setText(R.string.common_str_task_added_undispatch);
            }

            // Listeners are reattached on each bind, so a recycled row acts on its current item.
            menuHolder.teach_task_rlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.equals(teachTaskItemBean.getType(), "1")) {
                        //关键期详情页
                        CriticalPeriodActivity.openActivity(mContext, teachTaskItemBean.getRelation_id());
                    } else {
                        //课程包详情页
                        CourseDetailsActivity2.openActivity(mContext, teachTaskItemBean.getRelation_id(), 1);
                    }
                }
            });
            menuHolder.menu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //放弃任务
                    showGiveUpTask(menuHolder.swipe_menulay, teachTaskItemBean);
                }
            });

            return convertView;
        }

        /**
         * Removes the old chips first because the row may be recycled, then inflates one TextView
         * per tag. Null tags leave the layout empty.
         */
        private void loadFlowLayout(FilterFlowLayout main_home_filter_flowlay, TeachTaskItemBean teachTaskItemBean) {
            List<String> entityTags = teachTaskItemBean.getTags();
            if (main_home_filter_flowlay == null) return;
            main_home_filter_flowlay.removeAllViewsInLayout();
            if (entityTags == null) return;
            for (String tag : entityTags) {
                // The chip is inflated without a parent, so it gets the flow layout's default
                // params on addView.
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                tagtv.setText(tag);
                main_home_filter_flowlay.addView(tagtv);
            }
        }

        class ViewHolder {
            @BindView(R.id.teach_task_rlay)
            RelativeLayout teach_task_rlay;
            @BindView(R.id.course_pack_item_iv)
            ImageView course_pack_item_iv;
            @BindView(R.id.item_name_tv)
            TextView item_name_tv;
            @BindView(R.id.today_task_time_tv)
            TextView today_task_time_tv;
            @BindView(R.id.teach_task_status_tv)
            TextView teach_task_status_tv;
            @BindView(R.id.menu_tv)
            TextView menu_tv;
            @BindView(R.id.main_home_filter_flowlay)
            FilterFlowLayout main_home_filter_flowlay;
            @BindView(R.id.swipe_menulay)
            SwipeMenuLayout swipe_menulay;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Tapping the error image reloads from page 1.
     */
    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        onRefresh();
    }

    protected void setSwipeRefreshLoadingState() {
        // The change runs later on the UI thread through the view's queue, and it is skipped when
        // the view is not bound.
        if (rl_listview_refresh != null) rl_listview_refresh.post(new Runnable() {
            @Override
            public void run() {
                rl_listview_refresh.setRefreshing(true);
                rl_listview_refresh.setEnabled(false);
            }
        });

    }

    /**
     * Hides the spinner and lets the user pull again.
     */
    protected void setSwipeRefreshLoadedState() {
        if (rl_listview_refresh != null) rl_listview_refresh.post(new Runnable() {
            @Override
            public void run() {
                rl_listview_refresh.setRefreshing(false);
                rl_listview_refresh.setEnabled(true);
            }
        });

    }
}
