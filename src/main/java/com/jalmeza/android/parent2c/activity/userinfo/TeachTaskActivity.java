/*
 * Shows a paged, pull-to-refresh list of teaching tasks for the child currently chosen in
 * AppContext. onCreate registers with EventBus and, only for a logged-in, non-guest child, calls
 * initData, which builds the adapter, wires scroll paging and refresh, and starts the first
 * loadTeachTask; otherwise only the empty state is shown. The fields page, isLoading and hasMore
 * are shared between the scroll listener, onRefresh and the request callbacks: callers set page
 * before loading, and failed later pages roll it back. Rows let the user give up a task through a
 * confirm dialog that deletes it on the server, or open a manage screen whose item is remembered
 * so a posted TeachTaskItemBean event can update it in place.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity2;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskListBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

//教养任务
public class TeachTaskActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Swipe container for the list; it is disabled while a load is running and re-enabled when the
     * load ends.
     */
    @BindView(R.id.rl_listview_refresh)
    SwipeRefreshLayout rl_listview_refresh;
    @BindView(R.id.teach_task_container_lv)
    ListView teach_task_container_lv;

    /**
     * Created only in initData, so it stays null for guests or logged-out users; notifyChangeItem
     * checks it before use.
     */
    private SimpAdapter adapter;
    private CommonIsOrNoDialog giveupDialog;
    /**
     * Read once in onCreate; isAdmin reads it for every row, which is only reached after initData,
     * where it was known to be non-null.
     */
    private ChildInfoBean choosedChild;
    /**
     * One-based page number sent to the server: loadmore increments it, onRefresh resets it to 1,
     * and a failed request for a page above 1 decrements it again.
     */
    private int page = 1;
    private int PAGE_SIZE = 20;
    /**
     * Set when a request starts and cleared in onAfter, so the scroll listener cannot fire a
     * second request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Becomes false once a page returns fewer than PAGE_SIZE items, e.g. 20 items keeps it true
     * and 13 sets it false, which stops further scroll loads.
     */
    private boolean hasMore = true;
    /**
     * Item whose manage button was last tapped; it is the item updated when a TeachTaskItemBean
     * event arrives.
     */
    private TeachTaskItemBean currentChoose = null;


    /**
     * 打开
     */
    public static void open(Context mContext) {
        // Starts the screen with no extras; the child and login state come from AppContext in
        // onCreate.
        Intent intent = new Intent(mContext, TeachTaskActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_teach_task;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // whole lifetime of the screen.
        EventBus.getDefault().register(this);
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        initView();
        // A missing child, a guest child or a logged-out user gets the empty view, with no adapter
        // and no request.
        if (null != choosedChild && !choosedChild.isGuestChild()
                && AppContext.getInstance().isLogined()) {
            initData();
        } else {
            initemptyView();
        }
    }

    private void initemptyView() {
        resultShowEmpty();
    }

    private void initView() {
        // Sets up the header views inherited from BaseActivity; both icons use this activity as
        // their click listener, handled in onClick.
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_teach_task);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        iv_head_right_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_teach_task_right_top_child_activities));
        iv_head_right_one.setOnClickListener(this);
        iv_head_right_one.setVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        adapter = new SimpAdapter(this, 1);
        teach_task_container_lv.setAdapter(adapter);
        teach_task_container_lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling has stopped, nothing is loading, more
                // pages exist, the list is non-empty and its last row is visible, e.g. count 20
                // with last visible position 19.
                if (scrollState == SCROLL_STATE_IDLE && !isLoading && hasMore && view.getCount() > 0
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {//滑动停止且到底部
                    loadmore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
        rl_listview_refresh.setOnRefreshListener(this);
        // Shows the spinner before the first request; onAfter of that request turns it off again.
        setSwipeRefreshLoadingState();
        //读取数据
        loadTeachTask();
    }


    /**
     * A new dialog is built on each call and kept in giveupDialog so onDestroy can dismiss it.
     */
    private void showGiveUpTask(TeachTaskItemBean item) {
        if (null != item) {
            String title = "";
            String content = getResources().getString(R.string.common_str_give_up_teach_task_content);
            String str_confirm = getResources().getString(R.string.common_str_confirm);
            String str_cancel = getResources().getString(R.string.common_str_cancel);
            giveupDialog = new CommonIsOrNoDialog(mContext, title, content, str_confirm, str_cancel);
            giveupDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                //确定
                @Override
                public void onTidDismiss() {
                    if (null != item) {
                        // Confirming deletes the item captured when the dialog was opened.
                        delTask(item);
                    }
                }

                //取消
                @Override
                public void onCancelDismiss() {
                    giveupDialog.dismiss();
                }
            });
            giveupDialog.show();
        }

    }


    /**
     * 作废任务
     * @param item
     */
    private void delTask(TeachTaskItemBean item) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // The server identifies the task by its user_task_id, sent with the access-token map.
        Call<BaseBean<Integer>>call = userInfoService.delTask(HttpConfig.getAccessTokenMap(),item.getUser_task_id());
        call.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A non-null, non-zero result counts as a successful delete; null or zero leaves
                // the list unchanged.
                if(null != resultBaseBean.getResult() && resultBaseBean.getResult()!=0){
                    ToastUtils.showToast(getString(R.string.common_str_del_task_success));
                    //remove it
                    adapter.removeItem(item);
                    if(adapter.getCount() < 1){
                        resultShowEmpty();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_error_retry);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    /**
     * 读取教养任务列表
     */
    private void loadTeachTask() {
        // Marks loading before the request; onAfter resets it.
        isLoading = true;
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        // Paging parameters are sent as strings built from the current page and PAGE_SIZE.
        queryMap.put("page", page + "");
        queryMap.put("page_size", PAGE_SIZE + "");
        Call<BaseBean<TeachTaskListBean>> call = userInfoService.getTeachTaskList(HttpConfig.getAccessTokenMap(), queryMap);
        call.enqueue(new ResponeCallBack<TeachTaskListBean>() {
            @Override
            public void onSuccess(BaseBean<TeachTaskListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                TeachTaskListBean result = resultBaseBean.getResult();
                if (null != result && null != result.getData()) {
                    List<TeachTaskItemBean> data = result.getData();
                    // The first page, whether initial or from a refresh, clears the old rows
                    // before adding, so a refresh replaces the list instead of appending to it.
                    if(page == 1){
                        adapter.removeAll();
                        adapter.notifyDataSetChanged();
                    }
                    // A full page implies more may follow; a short page ends paging.
                    hasMore = data.size() >= PAGE_SIZE;
                    if(data.size() > 0){
                        adapter.addData(data);
                    }
                    // Only a short later page shows the all-loaded toast, e.g. page 3 returning 5
                    // items; a short first page stays silent.
                    if (data.size() < PAGE_SIZE && page != 1) {
                        ToastUtils.showToast("已加载全部");
                    }
                    // Shows the empty state when the list still has no rows after this page is
                    // added.
                    if(adapter.isEmpty()){
                        resultShowEmpty();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // For a later page, page is stepped back so the next scroll retries the same page;
                // a failed first page shows the error view instead.
                if (page > 1) {
                    page--;
                    ToastUtils.showToast(R.string.common_str_error_retry);
                } else {
                    resultShowError();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Same rollback as onError, but without the retry toast.
                if (page > 1) {
                    page--;
                } else {
                    resultShowError();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the loading flag, hides the result overlay and stops the spinner set up
                // for this request.
                isLoading = false;
                resultGone();
                setSwipeRefreshLoadedState();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (null != data) {
                data.getIntExtra("taskId", 0);
            }
        }
    }

    public int dp2px(float dipValue) {
        // Converts dp to pixels with rounding, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.iv_head_right_one: //成长状态管理
                // Opens BabyStatusActivity and closes this screen rather than keeping it on the
                // back stack.
                Intent it = new Intent(this, BabyStatusActivity.class);
                startActivity(it);
                finish();
                break;
        }
    }

    /**
     * 加载更多
     */
    private void loadmore() {
        // The page is advanced before the request; the error callbacks undo this if it fails.
        page++;
        loadTeachTask();
    }


    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, and the success branch of loadTeachTask then clears the
        // old rows.
        page = 1;
        loadTeachTask();
    }

    private boolean isAdmin(ChildInfoBean choosedChild) {
        // Compares the child's identity with "10" as strings; a null identity gives false.
        return TextUtils.equals("10", choosedChild.getIdentity());
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        // Tapping the error view reloads from the first page.
        onRefresh();
    }

    /**
     * Keeps rows in its own mFolderData list rather than ArrayAdapter's storage, and overrides
     * getCount and getItem so the ListView reads that list.
     */
    class SimpAdapter extends ArrayAdapter<TeachTaskItemBean> {

        private List<TeachTaskItemBean> mFolderData = new ArrayList<>();

        public SimpAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        public void addData(List<TeachTaskItemBean> beanList) {
            // An empty beanList adds nothing but still notifies; beanList itself must be non-null.
            if (null != mFolderData && !beanList.isEmpty()) {
                mFolderData.addAll(beanList);
            }
            notifyDataSetChanged();
        }

        /**
         * Does not notify; loadTeachTask calls notifyDataSetChanged itself after clearing.
         */
        public void removeAll() {
            if (null != mFolderData) {
                mFolderData.clear();
            }
        }

        public void removeItem(TeachTaskItemBean itemBean) {
            if (null != itemBean && null != mFolderData) {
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
            // The id is the position, so ids shift after removeItem.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag; a new row is inflated, bound
            // once and tagged.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.common_teach_task_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            //setData
            TeachTaskItemBean teachTaskItemBean = mFolderData.get(position);
            // Every bind rewrites all content and replaces all listeners, so a recycled row never
            // keeps the previous item's data or clicks.
            ImageLoadTool.getInstance().loadImageRectCorner(holder.course_pack_item_iv, teachTaskItemBean.getCover());
            //课程类型
            if (TextUtils.equals(teachTaskItemBean.getType(), "1")) {
                //评估
                holder.course_type_tv.setBackground(getResources().getDrawable(R.drawable.icon_main_home_recommand_test));
                holder.course_type_tv.setText(R.string.common_str_evalutation);
            } else {
                //课程
                holder.course_type_tv.setBackground(getResources().getDrawable(R.drawable.icon_main_home_today_red_tag));
                holder.course_type_tv.setText(R.string.common_str_activities);
            }
            holder.item_name_tv.setText(teachTaskItemBean.getTitle());
            //loadFlowLayout
            loadFlowLayout(holder.main_home_filter_flowlay, teachTaskItemBean);
            // add_time is treated as seconds; multiplying by 1000L converts it to milliseconds in
            // long arithmetic, e.g. 1500000000 becomes 1500000000000.
            holder.teach_task_time_tv.setText(StringUtils.getDate5String(new Date(teachTaskItemBean.getAdd_time() * 1000L)));
            //get userinfo
            TeachTaskItemBean.CreatorUserEntity creator_user = teachTaskItemBean.getCreator_user();
            TeachTaskItemBean.ExecutorUser executor_user = teachTaskItemBean.getExecutor_user();
            // The status text uses the executor's role name if there is one, else the creator's
            // role name, else the fixed unassigned text.
            if (null != executor_user && executor_user.getRole_name() != null) {
                holder.teach_task_status_tv.setText(getResources().getString(R.string.common_str_waiting_for_complete, executor_user.getRole_name()));
            } else {
                //未分派时显示添加人,无添加人则显示待分配
                if (null != creator_user) {
                    holder.teach_task_status_tv.setText(getResources().getString(R.string.common_str_who_add_wait_for_dispatch, creator_user.getRole_name()));
                } else {
                    holder.teach_task_status_tv.setText("待分配");
                }
            }

            // INVISIBLE rather than GONE keeps the button's space, so rows look the same either
            // way.
            if (isAdmin(choosedChild)) {
                holder.course_pack_mgr_btn.setVisibility(View.VISIBLE);
            } else {
                holder.course_pack_mgr_btn.setVisibility(View.INVISIBLE);

            }

            holder.course_pack_mgr_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers the item so a later EventBus update can be applied to it.
                    currentChoose = teachTaskItemBean;
                    MyFamilyActivityForPick.openUpdate(TeachTaskActivity.this, teachTaskItemBean.getType(), teachTaskItemBean.getUser_task_id());
                }
            });


            holder.teach_task_rlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断类型
                    if (TextUtils.equals(teachTaskItemBean.getType(), "1")) {
                        // 评估
                       CriticalPeriodActivity.openActivity(mContext,teachTaskItemBean.getRelation_id());
                    } else {
                        //课程
                        CourseDetailsActivity2.openActivity(mContext,teachTaskItemBean.getRelation_id());
                    }
                }
            });

            //丢弃当前task
            holder.menu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGiveUpTask(teachTaskItemBean);
                }
            });

            return convertView;
        }

        /**
         * Old tag views are removed first because a recycled row still holds the previous item's
         * tags; then one TextView is inflated and added per tag, and null tags add nothing.
         */
        private void loadFlowLayout(FilterFlowLayout main_home_filter_flowlay, TeachTaskItemBean teachTaskItemBean) {
            List<String> entityTags = teachTaskItemBean.getTags();
            if (null != main_home_filter_flowlay) {
                main_home_filter_flowlay.removeAllViewsInLayout();
            }
            if (null != main_home_filter_flowlay && null != entityTags) {
                for (String tag : entityTags) {
                    TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                    tagtv.setText(tag);
                    main_home_filter_flowlay.addView(tagtv);
                }
            }
        }

        /**
         * Holds one row's views, filled by ButterKnife.bind from the inflated row layout.
         */
        class ViewHolder {
            @BindView(R.id.teach_task_rlay)
            RelativeLayout teach_task_rlay;
            @BindView(R.id.course_pack_item_iv)
            ImageView course_pack_item_iv;
            @BindView(R.id.course_type_tv)
            TextView course_type_tv;
            @BindView(R.id.item_name_tv)
            TextView item_name_tv;
            @BindView(R.id.teach_task_time_tv)
            TextView teach_task_time_tv;
            @BindView(R.id.teach_task_status_tv)
            TextView teach_task_status_tv;
            @BindView(R.id.menu_tv)
            TextView menu_tv;
            @BindView(R.id.main_home_filter_flowlay)
            FilterFlowLayout main_home_filter_flowlay;
            @BindView(R.id.course_pack_mgr_btn)
            Button course_pack_mgr_btn;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private void notifyChangeItem(TeachTaskItemBean task_status) {
        // Copies status, executor user and executor id from the event onto the remembered item,
        // then redraws the list; before any manage tap it does nothing, and currentChoose is not
        // cleared afterwards.
        if (null != currentChoose) {
            //update item
            currentChoose.setStatus(task_status.getStatus());
            currentChoose.setExecutor_user(task_status.getExecutor_user());
            currentChoose.setExecutor_id(task_status.getExecutor_id());
            //notifyDataSetChanged
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * MAIN thread mode runs the adapter update on the UI thread; any posted TeachTaskItemBean
     * triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeachTaskItemBean bean) {
        notifyChangeItem(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a give-up dialog that may still be showing as the activity is destroyed.
        if (null != giveupDialog) {
            giveupDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    protected void setSwipeRefreshLoadingState() {
        if (null != rl_listview_refresh) {
            // Posted to the view's queue and disables swiping while loading, so a pull cannot
            // start a second request.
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
     * 设置当前为加载完成状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (null != rl_listview_refresh) {
            rl_listview_refresh.post(new Runnable() {
                @Override
                public void run() {
                    // Stops the spinner and enables swiping again so the user can pull to refresh.
                    rl_listview_refresh.setRefreshing(false);
                    rl_listview_refresh.setEnabled(true);
                }
            });
        }
    }
}
