/*
 * Shows the activities of one category in a pull-to-refresh, load-more list, requested page by
 * page for the currently chosen child. onCreate reads the category id and the child, builds the
 * views, then calls initData. onRefresh and onLoadMore change mPage and call initData again. Each
 * successful response goes to preparedData, which fills the header from the category info, works
 * out the page count, switches load-more on or off, and replaces or appends adapter rows. A
 * collapsing app bar fades the title bar's background as it scrolls.
 */
package com.jalmeza.android.parent2c.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.adapter.SelectedActivitiesAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.ActivitiesListBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

public class ActivityCategoryActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    /**
     * Page size sent with every request, and also used to turn the server's total into a page
     * count.
     */
    private static final int PAGE_COUNT = 20;

    /**
     * Callers must pass a non-zero id. onCreate treats 0, which is also the default when the extra
     * is missing, as invalid and closes the screen.
     */
    public static void openActivity(Context context, int categoryId) {
        Intent intent = new Intent(context,ActivityCategoryActivity.class);
        intent.putExtra("categoryId",categoryId);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_category_activity;
    }

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.left_back_iv)
    ImageView mLeftBackIv;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.line)
    View mLine1;
    @BindView(R.id.content_rv)
    PullLoadMoreRecyclerView mContentRv;

    @BindView(R.id.category_iv)
    ImageView mCategoryIv;
    @BindView(R.id.title2_tv)
    TextView mTitle2Tv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    /**
     * 44dp converted to pixels, subtracted from the app bar height in the title fade calculation.
     */
    private int dp44;
    private int mCategoryId;

    private ApiService mService;
    /**
     * 1-based page to request next. It is reset to 1 on refresh and incremented on load-more
     * before initData runs.
     */
    private int mPage = 1;
    /**
     * Stays 0 until a response arrives with a non-zero total; after that it is not recomputed.
     */
    private int mTotalPage;

    private ChildInfoBean mChild;

    @Override
    protected void initData() {
        // The service is created once and reused for every later page request.
        if (mService == null) {
            mService = NetworkUtils.create(ApiService.class);
        }
        mContentRv.setRefreshing(true);
        // Sends the chosen child's birthday together with the category id, the current page and
        // the page size.
        mService.getActivitiesByCategory(HttpConfig.getAccessTokenMap(), mCategoryId, mChild.getBirthday(), mPage, PAGE_COUNT)
                .enqueue(new ResponeCallBack<ActivitiesListBean>() {
                    @Override
                    public void onSuccess(BaseBean<ActivitiesListBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        preparedData(resultBaseBean.getResult());
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Ends the refresh or load-more spinner started by setRefreshing above.
                        mContentRv.setPullLoadMoreCompleted();
                    }


                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        // When the token can't be renewed, the user's login is checked. Otherwise
                        // the same request is sent again with the current mPage.
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        }else{
                            initData();
                        }
                    }
                });
    }

    private void preparedData(ActivitiesListBean result) {
        ActivitiesListBean.CategoryInfoBean category_info = result.getCategory_info();
        if (category_info != null) {
            mTitleTv.setText(category_info.getName());
            ImageLoadTool.getInstance().loadImageDefaultPicture(mCategoryIv,category_info.getIcon());
            mTitle2Tv.setText(category_info.getName());
            mDescTv.setText(category_info.getDescription());
        }
        // Computed only while still 0, so a total of 0 leaves it at 0 and it is worked out again
        // on the next response.
        if (mTotalPage == 0) {
            // round the page count up when the last page is partial
            int remainder = result.getTotal() % PAGE_COUNT;
            // For example, a total of 45 gives 45 % 20 = 5, so 2 + 1 = 3 pages; a total of 40
            // gives exactly 2.
            if (remainder == 0) {
                mTotalPage = result.getTotal() / PAGE_COUNT;
            } else {
                mTotalPage = (result.getTotal() / PAGE_COUNT) + 1;
            }
        }
        // On page 3 of 3, load-more is turned off. With a total of 0, page 1 >= 0 also turns it
        // off.
        if (mPage >= mTotalPage) {
            mContentRv.setHasMore(false);
        } else {
            mContentRv.setHasMore(true);
        }
        // The first page replaces the list, so a refresh drops the old rows; later pages are
        // appended.
        if (mPage == 1) {
            mAdapter.setData(result.getData());
        } else {
            mAdapter.addData(result.getData());
        }
    }

    private SelectedActivitiesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dp44 = Utils.dip2px(this,44);
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        mChild = AppContext.getInstance().getCurrentChoosedChild();
        // Returns before initView and initData, so no views are wired and no request is sent for a
        // missing id.
        if (mCategoryId == 0) {
            ToastUtils.showToast("分类Id为空这是不允许的");
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // fade the title bar to white while the app bar collapses
                if (appBarLayout.getHeight() - dp44 + verticalOffset > 0) {
                    // Alpha rises from 0 to 255 as the bar scrolls through its height minus dp44.
                    // For example, height 300px, dp44 132px and offset -84 give 255 * 84 / 168 =
                    // 127. The multiply comes first so integer division doesn't round every
                    // partial value to 0.
                    int alpha = 255 * Math.abs(verticalOffset) / (appBarLayout.getHeight() - dp44);
                    int color = Color.argb(alpha, 255, 255, 255);
                    mTitleParent.setBackgroundColor(color);
                    mLine1.setVisibility(View.INVISIBLE);
                } else {
                    // Once the remaining scroll range is used up, the bar is solid white and the
                    // divider line shows.
                    mLine1.setVisibility(View.VISIBLE);
                    mTitleParent.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
        mContentRv.setOnPullLoadMoreListener(this);
        mContentRv.setLinearLayout();
        mContentRv.setColorSchemeResources(R.color.theme_color_green);
        mAdapter = new SelectedActivitiesAdapter(this, 2);
        mContentRv.setAdapter(mAdapter);
        // Tapping a row opens the course detail for that item's curriculum id.
        mAdapter.setOnItemClickListener(new IItemClickListener<RecordDetailBean.CurriculumInfoBean>() {
            @Override
            public void onItemClickListener(RecordDetailBean.CurriculumInfoBean bean, int position) {
                CardRecordDetailActivity.openActivity(mContext, bean.getCurriculum_id(), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }
        });
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        initData();
    }

    @Override
    public void onLoadMore() {
        mPage++;
        initData();
    }

    @OnClick({R.id.left_back_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
        }
    }
}
