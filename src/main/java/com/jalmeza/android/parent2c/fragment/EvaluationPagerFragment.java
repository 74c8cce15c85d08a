/*
 * Shows one evaluation category as a list: a header with the category's icon, description, star
 * result, record count and a rotating ticker of random "nickname joined an evaluation" entries,
 * followed by paged rows loaded from ApiService. getFragment packs the category into arguments,
 * and onActivityCreated runs initView (reads arguments, builds header, adapter and listeners)
 * before initData (issues the request whose result setAdapter puts into both the adapter and
 * mData). A filter popup edits mCategoryIds and reloads page 1. A scroll listener tracks direction
 * and toggles a pinned copy of the filter bar plus the parent EvaluationFragment's go-top control,
 * while onResume, onPause and setUserVisibleHint start and stop the ticker loop on a shared
 * Handler.
 */
package com.jalmeza.android.parent2c.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ListViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.growup.CategoryDetailActivity;
import com.jalmeza.android.parent2c.activity.known.EvalutationsActivity;
import com.jalmeza.android.parent2c.adapter.EvaluationPagerAdapter;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.EvaluationCategoryBean;
import com.jalmeza.android.parent2c.bean.SortBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.dialog.FilterPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.SortPopupWindow;
import com.jalmeza.android.parent2c.ui.quickreturn.QuickReturnListViewOnScrollListener;
import com.jalmeza.android.parent2c.ui.quickreturn.QuickReturnUtils;
import com.jalmeza.android.parent2c.ui.widget.EvaluationResultView;
import com.jalmeza.android.parent2c.ui.widget.RollLayout;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.scrollview.HomeScrollView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * @function 评估测试的分类
 */
public class EvaluationPagerFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.content_lv)
    ListView contentLv;
    @BindView(R.id.fliter_iv)
    ImageView fliterIv;
    TextView selectTv2;
    TextView sortTv2;
    ImageView sortIv2;

    /**
     * Header ticker; addViewRunnable feeds it a new nickname and avatar pair on each tick.
     */
    RollLayout rollFl;
    private ImageView filterIv;
    private ImageView descIv;


    @BindView(R.id.refresh_srp)
    SwipeRefreshLayout refreshSrp;

    /**
     * Mirrors the adapter's rows, so list position minus one maps to a bean for item clicks;
     * getContent also draws random category names from it.
     */
    private List<EvaluationCategoryBean> mData;
    private String mCategoryId;
    private EvaluationPagerAdapter adapter;
    private ApiService service;
    RelativeLayout sortParent;

    private SortPopupWindow sortPopupWindow;
    private FilterPopupWindow filterPopupWindow;
    private View mHeaderView;
    /**
     * Filter bar inside the header, which scrolls with the list; selectParent2 is the bound copy
     * outside the list that is shown once this one scrolls away.
     */
    private LinearLayout selectParent;

    @BindView(R.id.select_parent)
    LinearLayout selectParent2;
    /**
     * Header-relative top of the header filter bar, measured after layout and used as the scroll
     * threshold for pinning and as the divisor for scroll duration.
     */
    private int selectTopDis;

    @BindView(R.id.select_tv_parent)
    RelativeLayout selectTvParent;
    private TextView moreTv;
    private TextView selectTv;
    private TextView sortTv;
    private TextView descTv;
    TextView countTv;
    private TextView evaluationNumTv;
    private EvaluationResultView resultErv;
    private Button oneKeyBtn;
    private int dp44;
    private HomeScrollView homeScrollView;
    /**
     * Category passed in through the arguments; supplies the header texts, count, icon, stars and
     * the sub-category list used by the filter popup.
     */
    private EvaluationCategoryBean mFilterData;
    /**
     * Screen Y of the header filter bar minus two 44dp bars, measured once after layout.
     */
    private int selectParentTop;
    /**
     * Difference between the bar's screen position and its header-relative position, used by
     * scrollDistance to land the bar just under the top bars.
     */
    private int stateBarHeight;
    private Handler handler;
    private AbsListView.OnScrollListener loadMoreListener;
    /**
     * True while the header is the first visible list item; the ticker loop keeps rescheduling
     * itself only while this holds.
     */
    private boolean isAddView;
    private boolean scrollUp;
    /**
     * Pool of 110 names; random.nextInt(110) yields 0..109, so every draw is a valid index.
     */
    private String[] nicknameList = {"星河漫步", "青柠", "云朵", "小蜗牛", "晚风", "蓝莓", "向日葵", "小熊软糖", "山间清泉", "咕噜",
            "橘猫", "泡泡", "月光", "铃铛", "小海豚", "白桦林", "棉花糖", "小麦穗", "雨后彩虹", "点点",
            "柚子", "暖阳", "竹林小径", "小松果", "晨露", "跳跳糖", "小企鹅", "海盐饼干", "糯米团", "风铃",
            "纸飞机", "小灯笼", "红豆", "绿萝", "樱桃", "薄荷", "花卷", "小鹿", "秋千", "陀螺",
            "布丁", "彩虹糖", "南瓜", "小火车", "蒲公英", "星空", "雪花", "萤火虫", "豆豆", "果冻",
            "小蘑菇", "荷叶", "椰子", "枫叶", "小鲸鱼", "积木", "葡萄", "芝麻", "年糕", "汤圆",
            "饭团", "小番茄", "海螺", "贝壳", "风筝", "柠檬茶", "长耳朵", "猫头鹰", "小刺猬", "石榴",
            "水蜜桃", "杏仁", "可可", "咖啡豆", "香蕉", "西瓜", "菠萝", "草莓", "山楂", "板栗",
            "花生", "豌豆", "玉米", "土豆", "小树苗", "竹笋", "小溪", "白云", "北极星", "流星",
            "银杏", "梧桐", "松鼠", "小浣熊", "考拉", "熊猫", "小狐狸", "斑马", "长颈鹿", "小象",
            "河马", "海獭", "鹦鹉", "百灵鸟", "喜鹊", "燕子", "蜻蜓", "蝴蝶", "瓢虫", "蜜蜂"};
    /**
     * Request codes for scrollDistance; its switch acts on TYPE_FILTER alone.
     */
    private final int TYPE_SORT = 1;
    private final int TYPE_COUNT = 2;
    private final int TYPE_FILTER = 3;
    /**
     * Page 1 makes setAdapter replace the rows; any higher page makes it append.
     */
    private int mCurrentPage = 1;
    private Random random = new Random();
    private Bitmap image;
    /**
     * Sub-category ids ticked in the filter popup, kept free of duplicates and joined into the
     * sub_category_id request parameter.
     */
    private List<String> mCategoryIds;
    private boolean isLoadMore;
    /**
     * Last value passed to setUserVisibleHint; onResume starts the ticker only when it is true.
     */
    private boolean isVisibleToUser;

    public EvaluationPagerFragment() {
    }

    /**
     * The keys "categoryId" and "data" must match the ones initView reads back from getArguments.
     */
    public static EvaluationPagerFragment getFragment(String categoryId, EvaluationCategoryBean data) {
        EvaluationPagerFragment fragment = new EvaluationPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }


    /**
     * initView has to come first: initData reads mCategoryId and setAdapter writes into the
     * adapter, and both are set in initView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation_pager;
    }

    /**
     * Builds the request from the category, the selected sub-categories, the page and the current
     * child, then hands a non-null result to setAdapter.
     */
    @Override
    protected void initData() {
        // Created lazily and reused by every later refresh, filter confirm and retry.
        if (service == null) {
            service = NetworkUtils.create(ApiService.class);
        }
        Map<String, String> params = new HashMap<>();
        params.put("category_id", mCategoryId);

        // Joins ids with commas, e.g. ["3","7","9"] becomes "3,7,9"; when nothing is selected the
        // parameter is left out of the request.
        if(mCategoryIds!=null&&!mCategoryIds.isEmpty()){
            StringBuilder sb = new StringBuilder();
            int size = mCategoryIds.size();
            for (int i = 0; i < size; i++) {
                sb.append(mCategoryIds.get(i));
                if(i < size-1) {
                    sb.append(",");
                }
            }
            params.put("sub_category_id", sb.toString());
        }
        params.put("page", "" + mCurrentPage);
        params.put("client_child_id", AppContext.getInstance().getCurrentChoosedChild().getClient_child_id());
        params.put("birthday", "" + AppContext.getInstance().getCurrentChoosedChild().getBirthday());
        // Shows the spinner for the whole request; onAfter clears it again.
        refreshSrp.setRefreshing(true);
        service.getCategoryList(HttpConfig.getClientTokenHeaderMap(), params).enqueue(new ResponeCallBack<List<EvaluationCategoryBean>>() {
            @Override
            public void onSuccess(BaseBean<List<EvaluationCategoryBean>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null body or null result leaves the list unchanged and shows an error toast.
                if (resultBaseBean != null && resultBaseBean.getResult() != null) {
                    setAdapter(resultBaseBean.getResult());
                    isLoadMore = true;
                } else {
                    ToastUtils.showToast(R.string.common_str_response_error);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                super.onFailure(errorEvent, message);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                refreshSrp.setRefreshing(false);
            }

            // When isDead is true the login check runs; otherwise the same request is sent again
            // through initData with the current page and filters.
            @Override
            protected void onRetrieveRequest(boolean isDead) {
                super.onRetrieveRequest(isDead);
                if(isDead){
                    checkUserLoggedin();
                }else{
                    initData();
                }
            }
        });
    }

    /**
     * Both branches update adapter and mData together so that position-to-bean lookups in the item
     * click stay aligned; on page 1 mData becomes the very list handed to the adapter.
     */
    private void setAdapter(List<EvaluationCategoryBean> data) {
        if (mCurrentPage == 1) {
            adapter.setData(data);
            mData = data;
        } else {
            adapter.addData(data);
            mData.addAll(data);
        }
    }

    private void initView() {
        // An empty listener makes the pinned bar clickable, so taps on it are consumed and do not
        // reach the list rows beneath it.
        selectParent2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mCategoryId = getArguments().getString("categoryId");
        mFilterData = (EvaluationCategoryBean) getArguments().getSerializable("data");
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_evaluation_pager, null);

        selectParent = (LinearLayout) mHeaderView.findViewById(R.id.select_parent);
        // Posted so that it runs after layout, when getTop and getLocationOnScreen return real
        // values; by then dp44 has also been set further down in initView.
        contentLv.post(new Runnable() {
            @Override
            public void run() {
                selectTopDis = selectParent.getTop();
                // Example: bar at screen y 900 with dp44 = 132 px gives 900 - 264 = 636; with
                // getTop() = 500, stateBarHeight becomes 136.
                selectParentTop = getLocationY(selectParent) - dp44 * 2;
                stateBarHeight = selectParentTop - selectTopDis;
            }
        });
        // This local view is the header's select_tv_parent and receives the click listener, while
        // the field of the same name refers to the bound view outside the list that rotation
        // disables.
        RelativeLayout selectTvParent = (RelativeLayout) mHeaderView.findViewById(R.id.select_tv_parent);
        moreTv = (TextView) mHeaderView.findViewById(R.id.more_tv);
        filterIv = (ImageView) mHeaderView.findViewById(R.id.fliter_iv);

        homeScrollView = (HomeScrollView) mHeaderView.findViewById(R.id.home_sv);
        rollFl = (RollLayout) mHeaderView.findViewById(R.id.roll_fl);
        // index picks the nickname (0..109), and index + 1 picks the avatar file (1..110).
        int index = random.nextInt(110);
        rollFl.setFirstChildData(getContent(index), getImage(index + 1));
        evaluationNumTv = (TextView) mHeaderView.findViewById(R.id.evaluation_num_tv);
        // Groups thousands, e.g. 1234567 is formatted as "1,234,567".
        DecimalFormat df = new DecimalFormat("###,###");
        String numStr = df.format(mFilterData.record_total);
        String format = String.format(mContext.getString(R.string.common_str_evaluation_num), numStr);
        SpannableString ss = new SpannableString(format);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ccb436));
        // Colours the first numStr.length() characters, which cover the number when the resource
        // string puts it first.
        ss.setSpan(span, 0, numStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        evaluationNumTv.setText(ss);
        resultErv = (EvaluationResultView) mHeaderView.findViewById(R.id.result_erv);
        descTv = (TextView) mHeaderView.findViewById(R.id.desc_tv);
        descTv.setText(mFilterData.description);
        descIv = (ImageView) mHeaderView.findViewById(R.id.desc_iv);
        ImageLoadTool.getInstance().loadImageRectCorner(descIv, mFilterData.icon, 4);
        resultErv.setResult(mFilterData.evaluation_star);
        oneKeyBtn = (Button) mHeaderView.findViewById(R.id.one_key_btn);
        selectTv = (TextView) mHeaderView.findViewById(R.id.select_tv);
        oneKeyBtn.setOnClickListener(this);
        selectTvParent.setOnClickListener(this);
        // These checks stop a second header or footer from being added if initView runs again on
        // the same ListView.
        if (contentLv.getHeaderViewsCount() < 1) {
            contentLv.addHeaderView(mHeaderView);
        }
        if (contentLv.getFooterViewsCount() < 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_baby_status_no_data, null);
            view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            contentLv.addFooterView(view);
        }
        adapter = new EvaluationPagerAdapter();
        contentLv.setAdapter(adapter);

        contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position >= 1 && mData != null && mData.size() >= position) {
                    // The header occupies position 0, hence the minus one. With 3 rows, positions
                    // 1..3 are accepted and the footer at position 4 fails the size check.
                    EvaluationCategoryBean bean = mData.get(position - 1);
                    CategoryDetailActivity.openActivity(getActivity(), bean.category_id);
                }
            }
        });
        refreshSrp.setColorSchemeResources(R.color.theme_color_green);
        refreshSrp.setOnRefreshListener(this);
        // The 44dp pixel value is reused for the spinner offset, the pinning thresholds, the popup
        // y position and the scroll checks.
        dp44 = Utils.dip2px(mContext, 44);
        // Moves the refresh spinner's start and end positions down by one 44dp bar.
        refreshSrp.setProgressViewOffset(true, refreshSrp.getProgressViewStartOffset() + dp44, refreshSrp.getProgressViewEndOffset() + dp44);
        refreshSrp.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(final SwipeRefreshLayout parent, @Nullable final View child) {
                // While homeScrollView reports itself as the target, swipe-to-refresh is blocked;
                // otherwise a refresh can start only when the list cannot scroll further up.
                return homeScrollView.isTarget() ? true : ListViewCompat.canScrollList(contentLv, -1);
            }
        });
        // Detects scroll direction from the first visible item and its pixel top, then shows or
        // hides the pinned filter bar and the parent's go-top control.
        loadMoreListener = new AbsListView.OnScrollListener() {
            final int SCROLL_STOP = 0;
            final int SCROLL_UP = 1;
            final int SCROLL_DOWN = 2;
            int mLastTopIndex;
            int mLastTopPixel;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView listview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount && totalItemCount > 1) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                    }
                }
                int scrollY = QuickReturnUtils.getScrollY(listview);
                View firstChild = listview.getChildAt(0);
                int top = firstChild == null ? 0 : firstChild.getTop();
                int recordState = SCROLL_STOP;
                // A higher first index means content moved up; for the same item a smaller top
                // also means up, e.g. a top going from -20 to -45.
                if (firstVisibleItem > mLastTopIndex) {
                    recordState = SCROLL_UP;
                    scrollUp = true;
                } else if (firstVisibleItem < mLastTopIndex) {
                    scrollUp = false;
                    recordState = SCROLL_DOWN;
                } else {
                    //同一个item,需要检测第一个可见item滑动的距离
                    if (top < mLastTopPixel) {
                        recordState = SCROLL_UP;
                        scrollUp = true;
                    } else if (top > mLastTopPixel) {
                        scrollUp = false;
                        recordState = SCROLL_DOWN;
                    }
                    //top==mLastTopPixel,视为同一个状态的滑动,不记录
                }
                mLastTopIndex = firstVisibleItem;
                mLastTopPixel = top;

                // Once the header has left the screen, the pinned bar stays visible whatever the
                // direction.
                if (firstVisibleItem != 0) {
                    isAddView = false;
                    selectParent2.setVisibility(View.VISIBLE);
                    ((EvaluationFragment) getParentFragment()).showGoTop();
                } else {
                    isAddView = true;
                    // With the header still visible, the threshold depends on direction. With
                    // selectTopDis 600 and dp44 132, scrolling up pins at scrollY >= 468, while
                    // scrolling down keeps the bar pinned down to scrollY >= 336.
                    if (recordState == SCROLL_UP) {
                        if (scrollY >= selectTopDis - dp44) {
                            selectParent2.setVisibility(View.VISIBLE);
                            ((EvaluationFragment) getParentFragment()).showGoTop();
                            return;
                        }
                    } else if (recordState == SCROLL_DOWN) {
                        if (scrollY >= selectTopDis - (dp44 * 2)) {
                            selectParent2.setVisibility(View.VISIBLE);
                            ((EvaluationFragment) getParentFragment()).showGoTop();
                            return;
                        }
                    }
                    // A stopped state leaves visibility as it is; hiding also resets the
                    // translation that scrollFilter may have applied.
                    if (recordState != SCROLL_STOP) {
                        selectParent2.setVisibility(View.INVISIBLE);
                        selectParent2.setTranslationY(0);
                        ((EvaluationFragment) getParentFragment()).hideGoTop();
                    }
                }
            }
        };
        // Wraps loadMoreListener in a quick-return listener capped at -44dp; the parent fragment
        // is cast to OnScrollListenerY, so it has to implement that interface.
        QuickReturnListViewOnScrollListener onScrollListener = new QuickReturnListViewOnScrollListener.Builder()
                .minHeaderTranslation(-Utils.dip2px(mContext, 44)).onScrollListenerY((QuickReturnListViewOnScrollListener.OnScrollListenerY) getParentFragment()).addOnScrollListener(loadMoreListener).build();
        contentLv.setOnScrollListener(onScrollListener);
    }

    /**
     * Absolute Y position of the view on the screen, in pixels.
     */
    private int getLocationY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * The button opens the evaluations for this whole category, and the header bar toggles the
     * filter popup, scrolling first when needed.
     */
    @OnClick({R.id.one_key_btn})
    @Override
    public void onClick(View v) {
        GLogger.eSuper("getScrollY = " + contentLv.getTop());
        switch (v.getId()) {
            case R.id.one_key_btn:
                EvalutationsActivity.open(getActivity(), "category", mFilterData.category_id, mFilterData.name);
                break;
            case R.id.select_tv_parent:
                if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
                    filterPopupWindow.dismiss();
                } else {
                    scrollDistance(TYPE_FILTER);
                }
                break;
        }
    }

    /**
     * Marks the given title as active by making it fake-bold in the primary text colour.
     */
    private void checkedTitleStatus(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_1));
        }
    }

    /**
     * Clears bold from both titles, keeping the first in the primary colour and dimming the other
     * to the secondary colour.
     */
    private void uncheckedTitleStatus(TextView textView, TextView otherTextView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(false);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_1));
            if (otherTextView != null) {
                otherTextView.getPaint().setFakeBoldText(false);
                otherTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_2));
            }
        }
    }

    /**
     * Scrolls the list so the header bar lands just below the top bars, then opens the popup under
     * the pinned copy; if the content is too short to scroll, it opens under the header bar
     * directly.
     */
    private void scrollDistance(final int type ) {
        int distance = getLocationY(selectParent) - dp44 - stateBarHeight;
        // Duration scales with distance, e.g. 400 px with selectTopDis 600 gives 133 ms; the
        // delayed runnable waits exactly this long.
        int duration = distance*200 / selectTopDis;
        if (canScrollVertical(selectParentTop)) {
            contentLv.smoothScrollBy(distance, duration);
            // handler is created in onResume, so this path relies on the fragment having been
            // resumed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectParent2.setVisibility(View.VISIBLE);
                    switch (type){
                        case TYPE_FILTER:
                            rotation(fliterIv, 100, 0, 180);
                            checkedTitleStatus(selectTv2);
                            showFilterPopupWindow(selectParent2);
                            break;
                    }
                }
            }, duration);
        } else {
            rotation(filterIv, 100, 0, 180);
            checkedTitleStatus(selectTv);
            showFilterPopupWindow(selectParent);
        }
    }

    /**
     * Whether the measured height of all list items exceeds the list height plus the given distance.
     */
    private boolean canScrollVertical(int selectParentTop) {
        // Inflates and measures every adapter row, header and footer included, with UNSPECIFIED
        // specs and no recycled view, so the cost grows with the number of rows.
        ListAdapter adapter = contentLv.getAdapter();
        int totalHeight = 0;
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final View listItem = adapter.getView(i, null, contentLv);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        contentLv.getHeight();
        return totalHeight > contentLv.getHeight() + selectParentTop ? true : false;
    }

    /**
     * The popup and its filterBeans are built once and then reused, so ticked states stay between
     * shows.
     */
    private void showFilterPopupWindow(View view) {
        if (filterPopupWindow == null) {
            List<SortBean> filterBeans = mFilterData.category2SortBean(mFilterData.sub_list);
            FilterPopupWindow.IOnClickListener onClickListener = new FilterPopupWindow.IOnClickListener() {
                @Override
                public void onFirstShowClick(boolean checked, LinearLayout firstParent, TextView textView) {
                    if(checked){
                        firstParent.setBackgroundResource(R.drawable.evaluation_filter_light_yellow_bg);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_assist_1));
                    }else{
                        firstParent.setBackgroundResource(R.drawable.evaluation_filter_gray_bg);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_2));
                    }
                }

                @Override
                public void onItemClick(int position) {
                    // Toggles the tapped item and keeps mCategoryIds in step, with the contains
                    // checks preventing duplicate ids.
                    filterBeans.get(position).checked = !filterBeans.get(position).checked;
                    if(mCategoryIds == null){
                        mCategoryIds = new ArrayList<>();
                    }
                    if (filterBeans.get(position).checked) {
                        if (!mCategoryIds.contains(filterBeans.get(position).id)){
                            mCategoryIds.add(filterBeans.get(position).id);
                        }
                    } else {
                        if (mCategoryIds.contains(filterBeans.get(position).id)) {
                            mCategoryIds.remove(filterBeans.get(position).id);
                        }
                    }
                }

                @Override
                public void onClearClick() {
                    int size = filterBeans.size();
                    for (int i = 0; i < size; i++) {
                        filterBeans.get(i).checked = false;
                    }
                    if(mCategoryIds!=null) {
                        mCategoryIds.clear();
                    }
                }

                @Override
                public void onConfirmClick() {
                    filterPopupWindow.dismiss();
                    // Resetting to page 1 makes setAdapter replace the list with the filtered
                    // result instead of appending.
                    mCurrentPage = 1;
                    initData();
                }
            };
            filterPopupWindow = new FilterPopupWindow(mContext, filterBeans, onClickListener);

            // Not focusable, but touchable outside and given a background drawable, so touches
            // outside the popup can close it.
            filterPopupWindow.setFocusable(false);
            filterPopupWindow.setOutsideTouchable(true);
            filterPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Rotates back whichever arrow is showing: the pinned one or the header one.
                    if (fliterIv.getVisibility() == View.VISIBLE) {
                        rotation(fliterIv, 100, 180, 0);
                    }
                    if (filterIv.getVisibility() == View.VISIBLE) {
                        rotation(filterIv, 100, 180, 0);
                    }
                }
            });
        }
        // Places the popup 44dp below the anchor's screen Y.
        filterPopupWindow.show(view, getLocationY(view) + dp44);
    }

    private void showSortPopupWindow() {

        if (sortPopupWindow == null) {
            // Four single-choice sort options; choosing one checks it alone, copies its name into
            // sortTv2 and closes the popup.
            final List<SortBean> sortBeans = new ArrayList<>(5);
            sortBeans.add(new SortBean("", "默认排序", false));
            sortBeans.add(new SortBean("", "按宝宝关键期排序", false));
            sortBeans.add(new SortBean("", "按宝宝熟练度升序", false));
            sortBeans.add(new SortBean("", "按宝宝熟练度降序", false));
            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int size = sortBeans.size();
                    for (int i = 0; i < size; i++) {
                        if (i == position) {
                            sortBeans.get(i).checked = true;
                        } else {
                            sortBeans.get(i).checked = false;
                        }
                    }
                    sortTv2.setText(sortBeans.get(position).name);
                    sortPopupWindow.dismiss();
                }
            };

            sortPopupWindow = new SortPopupWindow(mContext, sortBeans, listener);

            sortPopupWindow.setFocusable(true);
            sortPopupWindow.setOutsideTouchable(true);
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rotation(sortIv2, 100, 180, 0);
                }
            });
        }
        sortPopupWindow.show(selectParent2);
    }

    /**
     * Spins the view about its centre; selectTvParent stays disabled until the animation ends, so
     * it cannot be tapped again mid-spin.
     */
    private void rotation(View view, int duration, int fromDegres, int toDegrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{fromDegres, toDegrees});
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(view.getHeight() / 2);
        animator.setDuration(duration);
        selectTvParent.setEnabled(false);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                selectTvParent.setEnabled(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * The handler and runnable are created once. removeCallbacks before posting keeps repeated
     * resumes from stacking several ticker loops.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }

        if(addViewRunnable==null){
            addViewRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts itself only while the header is visible; once isAddView
                    // is false the loop ends until the next onResume.
                    if (isAddView) {
                        int index = random.nextInt(110);
                        rollFl.startAnimator(getContent(index), getImage(index + 1));
                        handler.postDelayed(this, getPostDelayedTime());
                    }
                }
            };
        }
        if(isVisibleToUser) {
            handler.removeCallbacks(addViewRunnable);
            handler.postDelayed(addViewRunnable, 100);
        }
    }

    private Runnable addViewRunnable;

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(addViewRunnable);
        }
    }

    /**
     * Maps pager visibility onto onResume and onPause so that the ticker runs only while this page
     * is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onResume();
        } else {
            onPause();
        }
    }

    /**
     * Builds the ticker text from a nickname plus a random category name from mData, or a fixed
     * fallback category text when no rows have been loaded.
     */
    private String getContent(int index) {
        String content;
        if (mData != null && !mData.isEmpty()) {
            content = nicknameList[index] + "参与了" + mData.get(random.nextInt(mData.size())).name + "测评";
        } else {
            content = nicknameList[index] + "参与了自我评价测评";
        }
        return content;
    }

    private Bitmap getImage(int index) {
        // Cleared first, so a failed asset load returns null instead of the previous bitmap.
        if (image != null) image = null;
        AssetManager assetManager = mContext.getAssets();
        String indexStr;
        // Zero-pads to three digits: 5 becomes "005", 42 becomes "042" and 110 stays "110", giving
        // names such as avatar/head_042.jpg.
        if (index < 10) indexStr = "00" + index;
        else if (index < 100) indexStr = "0" + index;
        else indexStr = "" + index;
        try {
            InputStream inputStream = assetManager.open("avatar/head_" + indexStr + ".jpg");
            image = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public void scrollToHeader() {
        contentLv.smoothScrollToPosition(0);
    }

    /**
     * Offsets the visible pinned bar by 44dp plus dy, e.g. a dy of -44 puts it back at 0.
     */
    public void scrollFilter(int dy) {

        if (selectParent2.getVisibility() == View.VISIBLE) {
            int top = dp44 + dy;
            selectParent2.setTranslationY(top);
        }
    }

    private int getPostDelayedTime() {
        Time time = new Time();
        time.setToNow();
        // hour > 7 && hour < 21 covers hours 8 through 20, which get a 1.7 s interval; all other
        // hours wait 20.2 s.
        return (time.hour > 7 && time.hour < 21) ? 1700 : 20200;
    }

    public void dismissPopupWindow() {
        if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
            filterPopupWindow.dismiss();
        }
    }

    public void hideSelectParent() {
        selectParent2.setVisibility(View.INVISIBLE);
    }

    /**
     * Scrolls the list by y over 100 ms when its content is taller than the list plus 44dp;
     * otherwise the scroll is passed to the parent's onPagerScroll.
     */
    public void contentLvScrollY(int y) {
        if (canScrollVertical(dp44)) {
            contentLv.smoothScrollBy(y, 100);
        } else {
            ((EvaluationFragment) getParentFragment()).onPagerScroll();
        }
    }
}
