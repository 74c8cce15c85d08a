/*
 * Shows the message-center list for the currently chosen child, page by page, with pull-to-refresh
 * and load-more on scroll. onCreate sends a guest or a missing child to the login check and
 * closes; otherwise initData wires the adapter, the scroll listener and the refresh layout, then
 * requests page 1. page and hasMore are shared between the scroll listener, loadingMore, onRefresh
 * and the network callbacks: page 1 replaces the list, later pages append, and a short page turns
 * further loading off. Each request disables the refresh gesture until its callback finishes.
 */
package com.jalmeza.android.parent2c.activity.msgcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.MsgCenterAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.MsgCenterBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private MsgCenterAdapter adapter;
    @BindView(R.id.rl_listview_refresh)
    SwipeRefreshLayout rl_listview_refresh;
    @BindView(R.id.content_lv)
    ListView content_lv;

    /**
     * Set only from callbacks and loadingMore; the scroll listener asks for another page only
     * while it is true.
     */
    private boolean hasMore;
    /**
     * 1-based page number of the most recent request; starts at 1 and goes back to 1 on each
     * refresh.
     */
    private int page;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private ChildInfoBean childInfoBean;

    public MessageActivity() {
        page = 1;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected HeadTabView.ResultLay getResultLay() {
        return new HeadTabView.ResultLay(true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen child is read once here and handed to the adapter in initData; a null or
        // guest child never reaches initView or initData, so adapter stays null in that case.
        childInfoBean= AppContext.getInstance().getCurrentChoosedChild();
        if(childInfoBean==null||childInfoBean.isGuestChild()){
            //游客则尝试跳到登录界面
            checkUserLoggedin();
            finish();
        }else{
            initView();
            initData();
        }

    }

    private void initView() {
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        iv_head_left.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                finish();

            }


        });

        tvHeadMiddle.setVisibility(View.VISIBLE);
        tvHeadMiddle.setText(R.string.common_str_message_center);
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        adapter = new MsgCenterAdapter(mContext,childInfoBean);
        content_lv.setAdapter(adapter);
        content_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads the next page when scrolling stops or flings at the end of the list and
                // hasMore is set.
                if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) {
                    // getCount() - 1 is the index of the last row, so this fires only when the
                    // last row is on screen.
                    if (hasMore && absListView.getLastVisiblePosition() >= absListView.getCount() - 1) {
                        loadingMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        rl_listview_refresh.setColorSchemeResources(R.color.theme_color_green);
        rl_listview_refresh.setOnRefreshListener(this);
        // Reset here so the first response clears the adapter before it adds items.
        page = 1;
        setSwipeRefreshLoadingState();
        loadMsgInfo();
    }

    @Override
    public void onRefresh() {
        GLogger.dSuper("onRefresh", " refresh info  ");

        // With page at 1 the success callback empties the adapter first, so the refreshed list
        // replaces the old one and is not appended to it.
        page = 1;
        loadMsgInfo();
        setSwipeRefreshLoadingState();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置下拉刷新状态为 Loading状态
     */
    protected void setSwipeRefreshLoadingState() {
        // Both state changes are posted so that they run on the UI thread after the view is
        // attached, and disabling the layout keeps a second pull from starting a duplicate
        // request.
        if (null != rl_listview_refresh) {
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
     * 设置下拉刷新状态为 完成状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (null != rl_listview_refresh) {
            rl_listview_refresh.post(new Runnable() {
                @Override
                public void run() {
                    rl_listview_refresh.setRefreshing(false);
                    rl_listview_refresh.setEnabled(true);
                }
            });
        }
    }

    /**
     * 加载数据
     */
    private void loadMsgInfo() {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        // The requested page is kept for the callback, so a change to page before the response
        // arrives does not decide which branch runs.
        final int requestPage = page;
        // Only page is sent; the page size is not sent and is assumed to match PAGE_SIZE.
        queryMap.put("page", "" + page);
        Call<BaseBean<List<MsgCenterBean>>> call = userInfoService.getMsgCenterList(HttpConfig.getAccessTokenMap(), queryMap);
        call.enqueue(new ResponeCallBack<List<MsgCenterBean>>() {
            @Override
            public void onSuccess(BaseBean<List<MsgCenterBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                List<MsgCenterBean> result = resultBaseBean.getResult();
                if (requestPage == 1) {
                    if (adapter != null) {
                        adapter.removeAll();
                    }
                }

                if (result.size() > 0) {
                    adapter.addData(result);
                }

                // Example: 20 items keep hasMore true so scrolling to the end loads the next page;
                // 7 items mark the adapter as having no more data and stop further loads.
                if (result.size() < PAGE_SIZE) {
                    adapter.setNoData();
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                // An empty adapter can only follow a page-1 response with no items, because later
                // pages only add to it.
                if (adapter.isEmpty()) {
                    resultShowEmpty();
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Example: loadingMore moved page from 2 to 3 and page 3 fails; page returns to 2
                // and hasMore is set again, so the next scroll to the end asks for page 3 again.
                // If a refresh has reset page to 1 in the meantime, page no longer equals
                // requestPage and is left alone.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                    hasMore = true;
                }
                resultShowError();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (requestPage > 1 && page == requestPage) {
                    page--;
                    hasMore = true;
                }
                resultShowError();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                resultGone();
                setSwipeRefreshLoadedState();
            }
        });
    }

    /**
     * Keeps, in their original order, the items whose read flag is anything other than 1.
     */
    private List<MsgCenterBean> getUnReadMsgList(List<MsgCenterBean> result) {
        List<MsgCenterBean> unreadList = new ArrayList<>();
        for (MsgCenterBean centerBean : result) {
            if (centerBean.getIs_read() != 1) {
                unreadList.add(centerBean);
            }
        }

        return unreadList;
    }

    public void loadingMore() {
        // The page is advanced before the request, and a failed request steps it back.
        // hasMore stays off while the request is in flight.
        hasMore = false;
        page++;
        loadMsgInfo();
    }


    /**
     * 重试
     */
    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        // A retry from the error view reloads from page 1 instead of repeating the page that
        // failed.
        onRefresh();
    }
}
