/*
 * Shows a paged list of parent–child course items for the child currently chosen in AppContext,
 * and opens CoursePackActivity for a tapped item. On each initData, a cached first page is shown
 * immediately if present, then loadData requests the current page from the server. Page numbers
 * move up on load-more and back to 1 on resume or refresh, and are rolled back when a later-page
 * request fails. Responses are tagged with the page they asked for, so a reply that no longer
 * matches page is discarded. First-page replies replace the list and refresh the cache; later
 * pages append.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.parentchild.CoursePackActivity;
import com.jalmeza.android.parent2c.adapter.parentchildren.ParentChildAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 亲子页
 * */
public class ParentChildFragment extends BaseFragment implements View.OnClickListener, PullLoadMoreRecyclerView.PullLoadMoreListener {

    /**
     * Load-more only, because initView turns pull-to-refresh off.
     */
    @BindView(R.id.parent_child_rv)
    PullLoadMoreRecyclerView parent_child_rv;
    /**
     * Re-read from AppContext on every initData. loadData and getCacheKey dereference it, so they
     * run only after the null check there.
     */
    private ChildInfoBean choosedChild;
    private ParentChildAdapter parentChildAdapter;
    /**
     * 1-based page to request next. onLoadMore raises it before the request, and the failure
     * callbacks lower it again.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_child;
    }

    @Override
    protected HeadTabViewForFragment.ResultLay getResultLay() {
        return  new HeadTabViewForFragment.ResultLay(true);
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.WHITE;
    }


    /**
     * initView must run before initData, because initData and loadData use the adapter it creates.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

        tvHeadMiddle.setText(R.string.common_str_parent_child);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        setDividerVisibility(View.VISIBLE);

        // Refresh is switched off in both forms, so the list only grows through onLoadMore.
        parent_child_rv.setIsRefresh(false);
        parent_child_rv.setPullRefreshEnable(false);
        parent_child_rv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        parent_child_rv.setOnPullLoadMoreListener(this);
        parent_child_rv.setColorSchemeResources(R.color.theme_color_green);
        parentChildAdapter=new ParentChildAdapter(getContext());

        // A tapped row is passed whole to CoursePackActivity under the extra key
        // "parentChildBean".
        parentChildAdapter.setListener(new IItemClickListener<ParentChildBean>() {
            @Override
            public void onItemClickListener(ParentChildBean parentChildBean, int position) {
                Intent intent=new Intent(mContext, CoursePackActivity.class);
                intent.putExtra("parentChildBean",parentChildBean);
                startActivity(intent);
            }
        });
        parent_child_rv.setAdapter(parentChildAdapter);
    }

    /**
     * With no chosen child it shows the error layout and makes no request. Otherwise, on page 1 it
     * first shows whatever loadData last cached for this child, then always fetches fresh data.
     */
    @Override
    public void initData() {
        choosedChild= AppContext.getInstance().getCurrentChoosedChild();
        if(choosedChild==null){
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            resultShowError();
        }else{
            resultGone();

            if(page==1) {
                // Unchecked cast: the entry is the whole response object that loadData's success
                // callback stores under this same key.
                BaseBean<List<ParentChildBean>> menuBean = (BaseBean<List<ParentChildBean>>) ACache.get(AppContext.getInstance()).getAsObject(getCacheKey());
                if (menuBean != null) {
                    // A cached entry whose result is null shows a toast and returns here, so no
                    // request is sent on this pass.
                    if (menuBean.getResult() == null) {
                        ToastUtils.showToast(R.string.common_str_error_retry);
                        return;
                    }
                    parentChildAdapter.setData(menuBean.getResult());

                    if (parentChildAdapter.getItemCount()< 1) {
                        resultShowEmpty();
                    } else {
                        resultGone();
                    }
                }
            }

            loadData();
        }
    }

    /**
     * Resetting to page 1 makes every return to the fragment reload from the first page and
     * replace the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        initData();
    }

    private void loadData() {
        ApiService service= NetworkUtils.create(ApiService.class);
        Map<String,String> queryMap= HttpConfig.getHttpMap();
        queryMap.put("birthday",choosedChild.getBirthday()+"");
        // Captured so callbacks compare against the page this request was for. For example,
        // load-more sends page 2, onResume sets page back to 1 before the reply, and the page-2
        // reply is ignored because 2 != 1.
        final int requestPage=page;
        queryMap.put("page",requestPage+"");

        service.getParentChildList(HttpConfig.getAccessTokenMapForGuest(),queryMap).enqueue(new ResponeCallBack<List<ParentChildBean>>(false) {
            @Override
            public void onSuccess(BaseBean<List<ParentChildBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if(requestPage!=page){
                    return;
                }
                if(resultBaseBean.getResult()!=null){
                    // Only first-page replies are cached, and the old rows are cleared so the new
                    // page replaces the list instead of appending to it.
                    if(page==1) {
                        ACache.get(AppContext.getInstance()).put(getCacheKey(), resultBaseBean);

                        if(parentChildAdapter.getItemCount()>0){
                            parentChildAdapter.removeData();
                        }
                    }
                    // A page with fewer than 20 items is treated as the last. For example, 13
                    // items on page 3 get an end marker appended and load-more is turned off. When
                    // the adapter holds no items at this point, more is always assumed.
                    if(parentChildAdapter.getItemCount()>0){
                        if(resultBaseBean.getResult().size()<20){
                            // footer marker item for the end of the list
                            ParentChildBean parentChildBean=new ParentChildBean();
                            // The marker is added to the response list itself, so it reaches the
                            // adapter through prepareData along with the real items.
                            parentChildBean.setCritical_period_id("@#nbspdef");
                            resultBaseBean.getResult().add(parentChildBean);
                            parent_child_rv.setHasMore(false);
                        }else{
                            parent_child_rv.setHasMore(true);

                        }
                    }else{
                        parent_child_rv.setHasMore(true);
                    }

                    prepareData(resultBaseBean.getResult());
                }else{
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            // Runs after both success and failure paths so the load-more indicator always stops.
            @Override
            public void onAfter() {
                super.onAfter();
                parent_child_rv.setPullLoadMoreCompleted();

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Undoes the increment from onLoadMore only for a current, later-page request. If
                // page 3 fails, page returns to 2, so the next load-more asks for 3 again.
                if(requestPage>1&&requestPage==page){ page--; }
                // With nothing shown, the full error layout appears. Otherwise the existing rows
                // stay and only a toast is shown.
                if(parentChildAdapter.getItemCount()<1){
                    resultShowError();
                }else{
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);

                }
            }

            // Same rollback and display rules as onFailure, for requests that fail without a
            // server code.
            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                if(requestPage>1&&requestPage==page){ page--; }
                if(parentChildAdapter.getItemCount()<1){
                    resultShowError();
                }else{
                    resultGone();
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }
        });
    }

    /**
     * The key joins the list endpoint path with the child id, so each child has its own cached
     * first page.
     */
    private String getCacheKey() {
        String key= ACache.getCacheKey("v1/curriculum/criticallist","client_child_id"+choosedChild.getClient_child_id());
        return key;
    }

    /**
     * Appends rather than replaces. Any clearing for page 1 has already happened in the success
     * callback.
     */
    private void prepareData(List<ParentChildBean> result) {
        if (result == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        } else {
            parentChildAdapter.addData(result);

            if (parentChildAdapter.getItemCount()< 1) {
                resultShowEmpty();
            } else {
                resultGone();
            }
        }
    }

    /**
     * Retry from the error view reruns initData with the current page value, without resetting it.
     */
    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        GLogger.eSuper("onErrorIvClick");
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Returns to page 1, whose reply clears and replaces the list and refreshes the cache.
     */
    @Override
    public void onRefresh() {
        page =1;
        loadData();
    }

    /**
     * The page is raised before the request. If the request fails while still current, the failure
     * callbacks lower it again.
     */
    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }
}
