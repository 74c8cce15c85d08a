/*
 * Shows the current child's favorites as a paged, pull-to-refresh list and lets the user remove
 * entries. `initData` wires up the list and starts the first request. Scrolling to the end calls
 * `loadmore` and pulling down calls `onRefresh`; both set `page` and call `loadMyFavoriteList`,
 * whose callback fills `SimpAdapter`. The `page`, `isLoading` and `noMoreData` fields are shared
 * by these paths: `isLoading` blocks overlapping scroll-triggered loads, and `noMoreData` stops
 * them after a short page. Tapping a row's menu opens a confirm dialog whose confirm path calls
 * `quitMyfavorite`, which removes the row once the server reports success.
 */
package com.jalmeza.android.parent2c.activity.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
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
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.favorite.MyFavoriteBean;
import com.jalmeza.android.parent2c.bean.favorite.MyFavoriteRespBean;
import com.jalmeza.android.parent2c.bean.teachtask.RemoveFavoriteResultBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MyFavoriteActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener{
    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    /**
     * Starts this screen from any context with no extras; the child is read from `AppContext` in
     * `onCreate`.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rl_listview_refresh)
    SwipeRefreshLayout rl_listview_refresh;
    @BindView(R.id.myfavorite_lv)
    ListView myfavorite_lv;
    /**
     * A 1-based page number sent with each request. `loadmore` raises it, `onRefresh` resets it to
     * 1, and it is stepped back after a failed later page.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a page shorter than this sets `noMoreData`.
     */
    private int PAGE_SIZE = 20;
    private boolean isLoading = false;
    private boolean noMoreData = false;
    private SimpAdapter adapter;
    /**
     * Read in `onCreate` before `initView` and `initData`; every list request sends its
     * `client_child_id`.
     */
    private ChildInfoBean choosedChild;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myfavorite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        initView();
        initData();
    }
    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_my_favorite);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);
    }
    @Override
    protected void initData() {
        // Rows are not drawn from the resource passed here, because `getView` inflates its own row
        // layout.
        adapter = new SimpAdapter(this,1);
        myfavorite_lv.setAdapter(adapter);
        myfavorite_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Request the next page when scrolling stops or a fling starts at the end of the list
                if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING)
                        && !isLoading && !noMoreData
                        && absListView.getLastVisiblePosition() >= absListView.getCount() - 1) {
                    loadmore();
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
        rl_listview_refresh.setOnRefreshListener(this);
        // Shows the spinner for the first load and blocks pull-down until `onAfter` restores it.
        setSwipeRefreshLoadingState();
        loadMyFavoriteList();
    }
    private void loadMyFavoriteList() {
        // Set before the request and cleared only in `onAfter`, so the scroll listener cannot
        // queue a second page while this one is in flight.
        isLoading = true;
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String,String> queryMap = new HashMap<>();
        // All query values are sent as strings built by concatenation; for example, page 2 is sent
        // as "2".
        queryMap.put("client_child_id",""+choosedChild.getClient_child_id());
        queryMap.put("page",""+page);
        queryMap.put("page_size",""+PAGE_SIZE);
        Call<BaseBean<MyFavoriteRespBean>> call = userInfoService.getMyFavoriteList(HttpConfig.getAccessTokenMap(),queryMap);
        call.enqueue(new ResponeCallBack<MyFavoriteRespBean>() {
            @Override
            public void onSuccess(BaseBean<MyFavoriteRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                    MyFavoriteRespBean result = resultBaseBean.getResult();
                    if(result != null && result.getData()!= null){
                        List<MyFavoriteBean> data =result.getData();
                        // The first page replaces the list, so a refresh does not append
                        // duplicates of rows already shown.
                        if(MyFavoriteActivity.this.page ==1){
                            adapter.removeAll();
                        }
                        if(data.size()>0){
                            adapter.addData(data);
                        }
                        // A short page marks the end. With `PAGE_SIZE` 20, a page of 20 items
                        // leaves more to load, while a page of 7 sets `noMoreData` and stops the
                        // scroll listener. A later full page resets the flag.
                        noMoreData = data.size()<PAGE_SIZE;
                        // The "all loaded" toast is only for later pages, not for a short first
                        // page.
                        if(data.size()<PAGE_SIZE && MyFavoriteActivity.this.page !=1){
                            ToastUtils.showToast("已加载全部");

                        }
                        // Checked after merging, so an empty first page shows the empty state
                        // while an empty later page keeps the existing rows.
                        if(adapter.isEmpty()){
                            resultShowEmpty();
                        }
                    }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Steps `page` back so the next scroll to the end asks for the same page again.
                // For example, a failed page 3 leaves `page` at 2, and `loadmore` retries 3; page
                // 1 is never lowered.
                if(MyFavoriteActivity.this.page > 1){
                    MyFavoriteActivity.this.page--;
                }
                resultShowError();
            }

            @Override
            public void onFailure(int code, String message) {
                // Same rollback as `onError`, here for a server failure code.
                super.onFailure(code, message);
                if(MyFavoriteActivity.this.page > 1){
                    MyFavoriteActivity.this.page--;
                }
                resultShowError();
            }
            @Override
            public void onAfter() {
                super.onAfter();
                isLoading = false;
                resultGone();
                setSwipeRefreshLoadedState();
            }
        });
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    private void loadmore(){
        // Raised before the request; the failure callbacks undo it if the request fails.
        page++;
        loadMyFavoriteList();
    }
    @Override
    public void onRefresh() {
        // Restarts from the first page; `noMoreData` keeps its value until that page's result sets
        // it again.
        page=1;
        loadMyFavoriteList();
    }
    /**
     * Keeps rows in its own list rather than `ArrayAdapter`'s storage, so `getCount`, `getItem`
     * and `getView` all read `mFolderData`, and `isEmpty` follows `getCount`.
     */
    class SimpAdapter extends ArrayAdapter<MyFavoriteBean> {

        private List<MyFavoriteBean> mFolderData = new ArrayList<>();
        public SimpAdapter(@NonNull Context context,int resource) {
            super(context,resource);
        }
        /**
         * Appends in server order and always calls `notifyDataSetChanged`, even when `beanList` is
         * empty.
         */
        public void addData(List<MyFavoriteBean> beanList){
            if(mFolderData!= null && !beanList.isEmpty()){
                mFolderData.addAll(beanList);
            }
            notifyDataSetChanged();
        }
        /**
         * Clears the list without calling `notifyDataSetChanged`.
         */
        public void removeAll(){
            if(mFolderData != null){
                mFolderData.clear();
            }
        }
        /**
         * Removes the first entry equal to `itemBean` by `equals`, then redraws.
         */
        public void removeItem(MyFavoriteBean itemBean){
            if(itemBean!= null && mFolderData!= null){
                mFolderData.remove(itemBean);
            }
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return mFolderData.size();
        }

        @Override
        public MyFavoriteBean getItem(int position) {
            return mFolderData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when an earlier row is removed.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            final ViewHolder holder;
            // A recycled row already carries its `ViewHolder` as a tag, so views are looked up
            // only when a row is first inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();

            } else {
                convertView = mInflater.inflate(R.layout.common_my_favorite_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // Every field and listener is set again on each call, because a recycled row still
            // shows the data and listeners of whichever item used it before.
            final MyFavoriteBean teachTaskItemBean = mFolderData.get(position);
            ImageLoadTool.getInstance().loadImageRectCorner(holder.item_iv,teachTaskItemBean.getCover());
            holder.item_name_tv.setText(teachTaskItemBean.getTitle());
            loadFlowLayout(holder.main_home_filter_flowlay,teachTaskItemBean);
            holder.teach_task_rlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `relation_id` must be a numeric string; otherwise `Long.parseLong` throws
                    // `NumberFormatException`.
                    CardRecordDetailActivity.openActivity(mContext,Long.parseLong(teachTaskItemBean.getRelation_id()),CardRecordDetailActivity.TYPE_COURSE_DETAIL);
                }
            });
            holder.menu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe layout is passed along so the dialog can close this row's open
                    // menu whichever button is pressed.
                    showQuitFavoriteTask(holder.swipe_menulay,teachTaskItemBean);
                }
            });
            return convertView;
        }
        private void loadFlowLayout(FilterFlowLayout main_home_filter_flowlay,MyFavoriteBean teachTaskItemBean){
            List<String> entityTags = teachTaskItemBean.getTags();
            // Without tags the container is emptied, so a recycled row does not keep the previous
            // item's tags.
            if(main_home_filter_flowlay != null && entityTags == null){
                main_home_filter_flowlay.removeAllViews();
            }
            if(main_home_filter_flowlay != null && entityTags!= null){
                // Old tag views are cleared, then one inflated `TextView` is added per tag; for
                // example, tags [a, b] give two tag views in list order.
                main_home_filter_flowlay.removeAllViewsInLayout();
                for(String tag:entityTags){
                   TextView tagtv =  (TextView)LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                   tagtv.setText(tag);
                   main_home_filter_flowlay.addView(tagtv);
                }
            }

        }

        class ViewHolder{
            @BindView(R.id.teach_task_rlay)
            RelativeLayout teach_task_rlay;
            @BindView(R.id.item_iv)
            ImageView item_iv;
            @BindView(R.id.item_name_tv)
            TextView item_name_tv;
            @BindView(R.id.main_home_filter_flowlay)
            FilterFlowLayout main_home_filter_flowlay;
            @BindView(R.id.menu_tv)
            TextView menu_tv;
            @BindView(R.id.swipe_menulay)
            SwipeMenuLayout swipe_menulay;

            /**
             * Fills the fields by id from the row view; the matching binding class throws if any
             * id is missing.
             */
            public ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }

    private void quitMyfavorite(final MyFavoriteBean item){
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // The server identifies the entry by `favorite_id`, not by the `relation_id` used to open
        // the detail screen.
        Call<BaseBean<RemoveFavoriteResultBean>> call =userInfoService.quitMyFavorite(HttpConfig.getAccessTokenMap(),item.getFavorite_id());
        call.enqueue(new ResponeCallBack<RemoveFavoriteResultBean>() {
            @Override
            public void onSuccess(BaseBean<RemoveFavoriteResultBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if(resultBaseBean.getResult()!= null && resultBaseBean.getResult()!= null
                        && resultBaseBean.getResult().getOp_result() ==1){
                    ToastUtils.showToast(getString(R.string.common_str_quit_favorite_success));
                    adapter.removeItem(item);
                    // Removing the last row switches to the empty state.
                    if( adapter.getCount()<1){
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
                // A server failure code gets only the base handling, with no retry toast.
                super.onFailure(code, message);
            }
        });
    }

    /**
     * Kept so that `onDestroy` can dismiss a dialog still on screen; each new prompt replaces it.
     */
    private CommonIsOrNoDialog giveupDialog;

    private void showQuitFavoriteTask(final SwipeMenuLayout swipe_menulay,final MyFavoriteBean teachTaskItemBean) {
        if (teachTaskItemBean != null) {
            String title = "";
            String content = getResources().getString(R.string.common_str_give_up_myfavorite_content);
            String confirm = getResources().getString(R.string.common_str_confirm);
            String cancel = getResources().getString(R.string.common_str_cancel);
            giveupDialog = new CommonIsOrNoDialog(mContext, title, content, confirm, cancel);
            giveupDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
                @Override
                public void onTidDismiss() {
                    // Closing the swipe menu first returns the row to its normal position before
                    // the removal request is sent.
                    swipe_menulay.quickClose();
                    if (teachTaskItemBean != null) {
                        quitMyfavorite(teachTaskItemBean);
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

    protected void setSwipeRefreshLoadingState() {
        if (rl_listview_refresh != null) {
            // Posted to the view's message queue so the change runs on the UI thread after pending
            // layout. Disabling the view stops a pull-down from starting a second load in the
            // meantime.
            rl_listview_refresh.post(new Runnable() {
                @Override
                public void run() {
                    rl_listview_refresh.setRefreshing(true);
                    rl_listview_refresh.setEnabled(false);
                }
            });
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (rl_listview_refresh != null) {
            // Re-enables pull-down once the load has finished.
            rl_listview_refresh.post(new Runnable() {
                @Override
                public void run() {
                    rl_listview_refresh.setRefreshing(false);
                    rl_listview_refresh.setEnabled(true);
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the back arrow is registered with this listener, in `initView`.
            case R.id.iv_head_left:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so it does not outlive the activity's window.
        if(giveupDialog != null){
            giveupDialog.dismiss();
        }
    }
}
