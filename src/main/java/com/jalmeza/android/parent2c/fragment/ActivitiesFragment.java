/*
 * Shows a horizontally snapping strip of categories over a blurred background image, and below it
 * a paged pull-to-refresh list of selected activities for the currently chosen child. initData
 * fetches one page using mCurrentPage, and prepareData fills the category strip, works out the
 * page count, sets the has-more flag and replaces or appends list rows. onRefresh, onLoadMore and
 * the login event reset or advance the paging fields before calling initData. Scrolling the
 * category strip blurs the snapped item's image into the background and caches each blurred bitmap
 * weakly per ImageView. The app bar offset fades the title bar in as it collapses.
 */
package com.jalmeza.android.parent2c.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.ActivityCategoryActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.adapter.CategoryAdapter;
import com.jalmeza.android.parent2c.adapter.SelectedActivitiesAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.SelectedActivitiesBean;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivitiesFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @BindView(R.id.bg_iv)
    ImageView mBgIv;
    @BindView(R.id.category_vp)
    RecyclerView mCategoryVp;
    @BindView(R.id.activities_rv)
    PullLoadMoreRecyclerView mActivitiesRv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.line1)
    View mLine1;
    private CategoryAdapter mAbilityAdapter;
    private SelectedActivitiesAdapter mActivitiesAdapter;
    /**
     * One-based page index sent with each request; onLoadMore raises it before fetching, and the
     * error callbacks lower it again.
     */
    private int mCurrentPage = 1;
    private static final int PAGE_COUNT = 20;
    private List<SelectedActivitiesBean.CategoryListBean> mCategoryList;
    private ChildInfoBean mChildBean;
    private ApiService mService;
    /**
     * Zero means the page count has not been worked out since the last reset; prepareData fills it
     * from the first response after a reset.
     */
    private int mPageTotal;
    /**
     * Blurred backgrounds keyed by the category item's ImageView; weak references let the bitmaps
     * be collected, so every read must check get() for null.
     */
    private ArrayMap<ImageView, WeakReference<Bitmap>> mCacheBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initData() {
        // The service is created lazily, once, and reused for later pages and refreshes.
        if (mService == null) mService = NetworkUtils.create(ApiService.class);
        // With no chosen child no request is made, and the pull indicators are simply stopped.
        if (mChildBean != null) {
            mActivitiesRv.setRefreshing(true);
            mService.getSelectedActivities(mChildBean.getClient_child_id(), mChildBean.getBirthday(), mCurrentPage, PAGE_COUNT)
                    .enqueue(new ResponeCallBack<SelectedActivitiesBean>() {
                @Override
                public void onSuccess(BaseBean<SelectedActivitiesBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    prepareData(resultBaseBean.getResult());
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);
                    // Rolls back the page advanced by onLoadMore so the next load-more asks for
                    // the same page again; page 1 is never lowered below 1.
                    if (mCurrentPage > 1) mCurrentPage--;
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (mCurrentPage > 1) mCurrentPage--;
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Ends the loading state started by setRefreshing above.
                    mActivitiesRv.setPullLoadMoreCompleted();
                }
            });
        } else {
            mActivitiesRv.setPullLoadMoreCompleted();
        }
    }

    private void prepareData(SelectedActivitiesBean result) {
        // Categories come only from the first response after a reset (initial load or login
        // event); later pages and plain refreshes keep the existing list.
        if (mCategoryList == null) {
            mCategoryList = result.getCategory_list();
            mAbilityAdapter.setData(mCategoryList);
        }
        if (mPageTotal == 0) {
            // Ceiling division of total by PAGE_COUNT: total 45 gives 45 % 20 = 5, so 45 / 20 + 1
            // = 3 pages; total 40 gives exactly 2; total 0 gives 0.
            int i = result.getTotal() % PAGE_COUNT;
            if (i == 0) mPageTotal = result.getTotal() / PAGE_COUNT;
            else mPageTotal = result.getTotal() / PAGE_COUNT + 1;

            if (mPageTotal == 0) {
                mActivitiesRv.setHasMore(false);
            }
        }
        // With 3 pages, page 2 leaves more to load and page 3 does not; with 0 pages, page 1 is
        // not below 0, so has-more is false.
        if (mCurrentPage < mPageTotal) mActivitiesRv.setHasMore(true);
        else mActivitiesRv.setHasMore(false);
        // Page 1 replaces the list contents (initial load, refresh, login); any higher page
        // appends to them.
        if (mCurrentPage == 1) mActivitiesAdapter.setData(result.getData());
        else mActivitiesAdapter.addData(result.getData());
        if (mCategoryList != null && !mCategoryList.isEmpty()) {
            // The background starts as a blur of the first category's icon; this runs after every
            // page response, not only the first.
            setBlur(mCategoryList.get(0).getIcon());
        }
    }

    private void setBlur(String imgUrl) {
        // Loads the icon as a bitmap, then blurs it a second time in onResourceReady before it is
        // shown.
        ImageLoadTool.getInstance().loadImageForCoursePackBlur(imgUrl, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                mBgIv.setImageResource(R.drawable.icon_course_default_img);
                // Returning false lets Glide go on with its normal handling of the failure after
                // the default image is set.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Blurs the loaded bitmap with the same value 25 the scroll listener uses, and
                // falls back to the default image on error or failure.
                ImageLoadTool.getInstance().applyBlur(mContext, resource, 25, new CommonStatusListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap commonresp) {
                        mBgIv.setImageBitmap(commonresp);
                    }

                    @Override
                    public void onError(Exception e) {
                        mBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }
                });
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in onDestroy; onEvent receives login events on the main
        // thread.
        EventBus.getDefault().register(this);
        // The child is read once when the view is created and again only on a login event.
        mChildBean = AppContext.getInstance().getCurrentChoosedChild();
        // The cache must exist before initView attaches the listeners that read and write it.
        mCacheBitmap = new ArrayMap<>();
        initView();
        // initView has to run first because prepareData uses the two adapters it creates.
        initData();
        return rootView;
    }

    private int dp44;

    private void initView() {
        // 44dp in pixels, subtracted from the app bar height to get the scroll range over which
        // the title fades.
        dp44 = Utils.dip2px(mContext, 44);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCategoryVp.setLayoutManager(manager);
        // The snap helper settles the strip on one item, and onScrolled asks it which item that is
        // in order to pick the background.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mCategoryVp);
        mCategoryVp.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // A recycled holder's ImageView will show another category, so its cached blur is
                // dropped.
                mCacheBitmap.remove(holder.itemView.findViewById(R.id.image_iv));
            }
        });
        mCategoryVp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View snapView = linearSnapHelper.findSnapView(manager);
                // findSnapView returns null when there is no item to snap to, for example while
                // the strip is empty.
                if (snapView == null) return;
                final ImageView viewById = (ImageView) snapView.findViewById(R.id.image_iv);
                // Reuses the cached blur only if the reference is present, not yet collected and
                // the bitmap is not recycled; otherwise blurs whatever the item is showing now.
                if (mCacheBitmap.get(viewById) != null && mCacheBitmap.get(viewById).get() != null && !mCacheBitmap.get(viewById).get().isRecycled()) {
                    mBgIv.setImageBitmap(mCacheBitmap.get(viewById).get());
                } else {
                    Drawable drawable = viewById.getDrawable();
                    // Only a BitmapDrawable yields a bitmap to blur; any other drawable leaves the
                    // background unchanged.
                    if (!(drawable instanceof BitmapDrawable)) return;
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    Bitmap bitmap = bd.getBitmap();
                    ImageLoadTool.getInstance().applyBlur(mContext, bitmap, 25, new CommonStatusListener<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap commonresp) {
                            mBgIv.setImageBitmap(commonresp);
                            // Stores the result under this item's ImageView so later scrolls onto
                            // the same item skip the blur.
                            mCacheBitmap.put(viewById, new WeakReference<>(commonresp));
                            GLogger.eSuper("onSuccess");
                        }

                        @Override
                        public void onError(Exception e) {
                            GLogger.eSuper("onError");
                            mBgIv.setImageResource(R.drawable.icon_course_default_img);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            GLogger.eSuper("onFailure");
                            mBgIv.setImageResource(R.drawable.icon_course_default_img);
                        }
                    });
                }
            }
        });
        mAbilityAdapter = new CategoryAdapter(mContext);
        mCategoryVp.setAdapter(mAbilityAdapter);
        mAbilityAdapter.setOnItemClickListener(new IItemClickListener<SelectedActivitiesBean.CategoryListBean>() {
            @Override
            public void onItemClickListener(SelectedActivitiesBean.CategoryListBean bean, int position) {
                // Tapping a category opens the category screen for its id.
                ActivityCategoryActivity.openActivity(mContext, bean.getCategory_id());
            }
        });
        mActivitiesRv.setLinearLayout();
        mActivitiesRv.setColorSchemeResources(R.color.theme_color_green);
        mActivitiesAdapter = new SelectedActivitiesAdapter(mContext, 1);
        mActivitiesRv.setAdapter(mActivitiesAdapter);
        mActivitiesRv.setOnPullLoadMoreListener(this);
        mActivitiesAdapter.setOnItemClickListener(new IItemClickListener<RecordDetailBean.CurriculumInfoBean>() {
            @Override
            public void onItemClickListener(RecordDetailBean.CurriculumInfoBean bean, int position) {
                // Tapping an activity opens its detail screen in course-detail mode.
                CardRecordDetailActivity.openActivity(mContext, bean.getCurriculum_id(), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }
        });

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades while the bar is not fully collapsed: with height 300px and dp44 132px,
                // range 168; offset -84 gives alpha 84 * 255 / 168 = 127. At offset -168 the range
                // is used up and the else branch shows a solid white bar, dark text and the
                // divider line.
                if (appBarLayout.getHeight() - dp44 + verticalOffset > 0) {
                    int i = Math.abs(verticalOffset);
                    // The guard above keeps this divisor positive, so the alpha stays within 0 to
                    // 255.
                    int alpha = (i * 255) / (appBarLayout.getHeight() - dp44);
                    int color = Color.argb(alpha, 0xff, 0xff, 0xff);
                    mTitleTv.setTextColor(getResources().getColor(R.color.white));
                    mTitleTv.setBackgroundColor(color);
                    mLine1.setVisibility(View.INVISIBLE);
                } else {
                    mLine1.setVisibility(View.VISIBLE);
                    mTitleTv.setBackgroundColor(getResources().getColor(R.color.white));
                    mTitleTv.setTextColor(getResources().getColor(R.color.color_text_1));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginAfterSubmit submit) {
        mChildBean = AppContext.getInstance().getCurrentChoosedChild();
        mCurrentPage = 1;
        mCategoryList = null;
        mPageTotal = 0;
        initData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging but keeps the categories already loaded, so only the page
        // count and list are rebuilt.
        mCurrentPage = 1;
        mPageTotal = 0;
        initData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before fetching; the error callbacks in initData roll it back if
        // the request fails.
        mCurrentPage++;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
