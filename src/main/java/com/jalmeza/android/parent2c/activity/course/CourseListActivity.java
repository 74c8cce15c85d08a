/*
 * Shows a list of courses for one category or one evaluation library, chosen by the id and type
 * extras that openCourseListActivity packs into the Intent. onCreate reads those extras, then
 * initView sets up the header bar, and initData wires the adapter, item clicks and a paging scroll
 * listener, shows any list cached under the current key, and calls doGet. doGet picks one of two
 * API calls by mType. Category results arrive in pages that the scroll listener requests by
 * raising mCurrentPage, while library results arrive in a single call. Both callbacks replace
 * cached rows with fresh ones on success, and choose between the list, the empty view and the
 * error view by the adapter's row count.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.CourseListAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.course.CourseBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys and the two values TYPE may hold. The type selects the request in doGet,
     * the cache key in getCacheKey, and whether the scroll listener pages.
     */
    public static final String TYPE = "type";
    public static final String CATEGORY_ID = "category_id";
    public static final int TYPE_CATEGORY_ID = 1;
    public static final int TYPE_LIBRARY_ID = 2;
    private String mCategoryId;
    private int mType;
    @BindView(R.id.course_list_lv)
    ListView course_list_lv;
    private CourseListAdapter testAdapter;
    private ApiService service;
    private List<CourseBean> courseList;
    /**
     * Gate for the scroll listener. It is set true only by a category page of 20 or more items and
     * cleared as soon as a further load starts, so each full page allows one more request and a
     * failed or short page allows none.
     */
    private boolean isLoadMore = false;
    private View footView;
    private LinearLayout common_list_loading_llay;
    private ImageView common_list_nomore_iv;
    private AbsListView.OnScrollListener loadMoreScrollListener;
    /**
     * Rows read from ACache in initData. While this is non-null, the adapter is showing cached
     * rows, and the next successful response must clear them before adding its own.
     */
    private List<CourseBean> cacheData;
    /**
     * Page index sent with category requests, starting at 1. onCreate sets it, and the scroll
     * listener raises it before each further doGet.
     */
    private int mCurrentPage;

    /**
     * Packs the id under CATEGORY_ID and the type under TYPE for onCreate to read back.
     */
    public static void openCourseListActivity(Context context, String categoryId, int type) {
        Intent intent = new Intent(context, CourseListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CATEGORY_ID, categoryId);
        bundle.putInt(TYPE, type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_list;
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
        // A missing TYPE reads as 0, which matches neither type constant, so doGet would send no
        // request.
        mType = getIntent().getExtras().getInt(TYPE);
        mCategoryId = getIntent().getExtras().getString(CATEGORY_ID);
        // Without an id no request or cache key can be built, so the screen shows a retry toast
        // and closes before any view setup.
        if (mCategoryId == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            mCurrentPage = 1;
            initView();
            initData();
        }

    }

    private void initView() {
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_course_list);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        // The empty ViewStub gives the list one header row. Positions passed to the item click
        // handler therefore count that header: position 3 is courseList entry 2.
        course_list_lv.addHeaderView(new ViewStub(this));
    }

    @Override
    protected void initData() {
        // The adapter receives mType, the same type that CourseDetailsActivity is later opened
        // with.
        testAdapter = new CourseListAdapter(mContext, mType);
        course_list_lv.setAdapter(testAdapter);
        course_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // courseList stays null until the first successful response, so taps on rows that
                // came only from the cache do nothing.
                if (courseList != null) {
                    CourseDetailsActivity.openCourseDetailActivity(mContext, courseList.get(position
                            - course_list_lv.getHeaderViewsCount()).getCurriculum_id(), mType);
                }
            }
        });

        //loadMore
        footView = View.inflate(this, R.layout.activity_course_list_for_loadmore, null);
        // The footer's loading row stays hidden until a load-more request starts.
        common_list_loading_llay = (LinearLayout) footView.findViewById(R.id.common_list_loading_llay);
        common_list_loading_llay.setVisibility(View.GONE);
        common_list_nomore_iv = (ImageView) footView.findViewById(R.id.common_list_nomore_iv);
        loadMoreScrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Only category lists page. A library response never sets isLoadMore, and this
                // check skips the listener entirely for that type.
                if (mType != TYPE_LIBRARY_ID) {
                    // The last row is in view when first plus visible equals total. For example,
                    // with rows 15 through 20 of 21 shown, 15 + 6 = 21. The totalItemCount > 1
                    // test excludes a list that holds only the ViewStub header.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 1) {
                        GLogger.dSuper("onScroll", "load more ...");
                        // The flag is cleared before the request so that the repeated onScroll
                        // calls made while the request is in flight do not start more loads.
                        if (CourseListActivity.this.isLoadMore) {
                            CourseListActivity.this.isLoadMore = false;
                            // A second addFooterView call would add a second copy of the footer,
                            // so it is added only when absent.
                            if (course_list_lv.getFooterViewsCount() == 0) {
                                course_list_lv.addFooterView(footView);
                            }
                            common_list_loading_llay.setVisibility(View.VISIBLE);
                            common_list_nomore_iv.setVisibility(View.GONE);
                            // The page is advanced before doGet because doGet reads mCurrentPage
                            // when it builds the category request.
                            mCurrentPage++;
                            doGet();
                        }
                    }
                }
            }
        };
        course_list_lv.setOnScrollListener(loadMoreScrollListener);

        // Unchecked cast of whatever is stored under this key: the list saved by an earlier
        // first-page or library response. It is shown at once while the network request runs.
        cacheData = (List<CourseBean>) ACache.get(AppContext.getInstance()).getAsObject(getCacheKey());
        if (cacheData != null) {
            testAdapter.addData(cacheData);
        }
        // The dialog is dismissed in the onAfter override of whichever callback doGet enqueues.
        showLoadingDialog();
        doGet();
    }

    /**
     * Combines the curmenu path with the id and a child attribute. Library lists use the current
     * child's client id, and category lists use the child's birthday. Both the read in initData
     * and the writes in doGet go through here, so they use the same key while the chosen child is
     * unchanged.
     */
    private String getCacheKey() {
        String key;
        if (mType == TYPE_LIBRARY_ID) {
            key = ACache.getCacheKey("/v1/abilitycategory/curmenu", "evaluation_library_id" + mCategoryId,
                    "client_child_id" + AppContext.getInstance().getCurrentChoosedChild().getClient_child_id());
        } else {
            key = ACache.getCacheKey("/v1/abilitycategory/curmenu", "ability_category_id" + mCategoryId,
                    "birthday" + AppContext.getInstance().getCurrentChoosedChild().getBirthday());
        }
        return key;
    }

    /**
     * Creates the ApiService on the first call and reuses it afterwards, then sends the request
     * for the current mType and mCurrentPage. Callers are initData, the scroll listener, the error
     * view retry, and token renewal.
     */
    public void doGet() {
        if (service == null)
            service = NetworkUtils.create(ApiService.class);

        if (mType == TYPE_CATEGORY_ID) {
            // The category request sends the child's birthday and the page number.
            service.getCourseListByCategoryId(HttpConfig.getAccessTokenMap(),
                    mCategoryId, AppContext.getInstance().getCurrentChoosedChild().getBirthday(), mCurrentPage).enqueue(new ResponeCallBack<List<CourseBean>>() {
                @Override
                public void onSuccess(BaseBean<List<CourseBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    if (resultBaseBean.getResult() == null) {
                        ToastUtils.showToast(R.string.common_str_error_code_retry);
                    } else {
                        List<CourseBean> page = resultBaseBean.getResult();
                        // Page 1 starts a fresh list. The null check also covers a later page
                        // arriving when no earlier page succeeded.
                        if (mCurrentPage == 1 || courseList == null) {
                            courseList = new ArrayList<CourseBean>();
                        }
                        courseList.addAll(page);
                        // a page with fewer than 20 items is the last one
                        if (page.size() < 20) {
                            CourseListActivity.this.isLoadMore = false;
                            // removeFooterView returns false and changes nothing if the footer was
                            // never added, as on a short first page.
                            course_list_lv.removeFooterView(footView);
                        } else {
                            CourseListActivity.this.isLoadMore = true;
                        }

                        // The first page is stored in the cache; later pages are not cached. On
                        // the first response while cached rows are shown, the cached rows are
                        // dropped and cacheData is cleared, so later pages append normally.
                        if (mCurrentPage == 1) {
                            ACache.get(AppContext.getInstance()).put(getCacheKey(), (Serializable) resultBaseBean.getResult());
                        }
                        if (cacheData != null) {
                            testAdapter.clearData();
                            cacheData = null;
                        }

                        testAdapter.addData(page);

                        // The count includes rows from earlier pages, so an empty later page still
                        // keeps the list visible.
                        if (testAdapter.getCount() > 0) {
                            resultGone();
                        } else {
                            resultShowEmpty();
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);
                    // With rows already on screen, whether cached or from earlier pages, a failure
                    // only shows a toast and keeps the list. With no rows, the error view is
                    // shown, and its retry reaches onErrorIvClick.
                    if (testAdapter.getCount() > 0) {
                        resultGone();
                        ToastUtils.showToast(R.string.common_str_error_retry);
                    } else {
                        resultShowError();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (testAdapter.getCount() > 0) {
                        resultGone();
                        ToastUtils.showToast(R.string.common_str_error_retry);
                    } else {
                        resultShowError();
                    }
                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    // A renewed token resends the same request with mCurrentPage unchanged, so a
                    // load-more retry fetches the page that failed.
                    if (!refreshTokenIsDead) {
                        doGet();
                    } else {
                        checkUserLoggedin();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    dismissLoadingDialog();
                }
            });
        } else if (mType == TYPE_LIBRARY_ID) {
            // The library request has no page number and sends the current child's client id
            // instead.
            service.getCourseListByLibraryId(HttpConfig.getAccessTokenMap(),
                    mCategoryId, AppContext.getInstance().getCurrentChoosedChild().getClient_child_id()).enqueue(new ResponeCallBack<List<CourseBean>>() {
                @Override
                public void onSuccess(BaseBean<List<CourseBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    // Library results are not paged. Each success replaces courseList and caches
                    // the whole list under the library key.
                    courseList = resultBaseBean.getResult();

                    ACache.get(AppContext.getInstance()).put(getCacheKey(), (Serializable) resultBaseBean.getResult());
                    if (cacheData != null) {
                        testAdapter.clearData();
                        cacheData = null;
                    }

                    // The adapter is cleared first only when it still holds cached rows.
                    testAdapter.addData(courseList);

                    if (testAdapter.getCount() > 0) {
                        resultGone();
                    } else {
                        resultShowEmpty();
                    }
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);
                    if (testAdapter.getCount() > 0) {
                        resultGone();
                        ToastUtils.showToast(R.string.common_str_error_retry);
                    } else {
                        resultShowError();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    if (testAdapter.getCount() > 0) {
                        resultGone();
                        ToastUtils.showToast(R.string.common_str_error_retry);
                    } else {
                        resultShowError();
                    }
                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    if (!refreshTokenIsDead) {
                        doGet();
                    } else {
                        checkUserLoggedin();
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        // Retries with the current mType and mCurrentPage.
        doGet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }
}
