/*
 * Shows a child's evaluation report: a score table set against age norms, two age rulers and a
 * list of tests with their results, all refreshed by pull-down. On each resume for a logged-in,
 * non-guest child a refresh starts. Its callback first loads the norm rows (from a birthday-keyed
 * cache or from the server, then cached) and only then requests the report, because the age range
 * and norm map are computed from those rows. prepareData hands the basics to the table and
 * rebuilds the result list from the enrol entry plus its history. Guest or logged-out states show
 * the empty result view instead, and taps on the table go to the login check.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.known.SepcialTopicListActivity;
import com.jalmeza.android.parent2c.activity.report.ReportDetailsActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.report.NormalModelBean;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.bean.report.ReportHomeBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.widget.AgeRuleView;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;
import com.jalmeza.android.parent2c.ui.widget.JalmeZaRefreshViewHolder;
import com.jalmeza.android.parent2c.ui.widget.charts.RowLayout;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ScrollViewListener;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{


    @BindView(R.id.report_result_ll)
    LinearLayout reportResultLL; //考试结果的view

    @BindView(R.id.row_layout)
    RowLayout rowLayout; //自定义的表格view

    private boolean isToLogin = true;
    /**
     * Captured once in initData; the norm cache key is built from this child's birthday, while the
     * report request reads the current child from AppContext afresh.
     */
    private ChildInfoBean currentChoosedChild;

    @BindView(R.id.scrollView)
    ObservableScrollView scrollView; //滚动的view

    @BindView(R.id.age_rule)
    AgeRuleView ageRuleView; //年龄刻度view

    @BindView(R.id.age_rule2)
    AgeRuleView ageRuleView2; //滚动后显示的年龄刻度view

    @BindView(R.id.bga_pull_push)
    BGARefreshLayout bga_pull_push; //下拉刷新BGARefreshLayout

    /**
     * Every age and score lookup below reads this list, so it must be set before prepareData runs;
     * getNormalModelData ensures that by requesting the report only after it is filled.
     */
    private List<NormalModelBean> normalData;
    private ReportHomeBean.EnrolEntity enrolEntity;

    @BindView(R.id.point)
    View point; //作为滚动的坐标点

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return  HeadTabViewForFragment.HeadView.SHOW;
    }

    @Override
    protected HeadTabViewForFragment.ResultLay getResultLay() {
        return new HeadTabViewForFragment.ResultLay(true) ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    //初始化view
    private void initView() {
        tvHeadMiddle.setText(R.string.common_str_report);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        // On each scroll, checks whether the marker view still lies in the visible part of the
        // scroll view; once the marker leaves sight the second ruler is shown so an age scale
        // stays on screen, and it is hidden again when the marker returns.
        scrollView.setScrollViewListener(new ScrollViewListener() { //监听滚动事件
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                //检测point在scrollView中是否可见
                Rect p = new Rect();
                scrollView.getHitRect(p);
                if(point.getLocalVisibleRect(p)){
                    //说明在ScrollView中可以看到这个view
                    ageRuleView2.setVisibility(View.GONE);
                }else{
                    //说明在ScrollView中看不到这个view
                    ageRuleView2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only the pull-down header is used: load-more is switched off and this fragment is the
        // delegate, so beginRefreshing lands in onRefreshing.
        JalmeZaRefreshViewHolder refreshViewHolder = new JalmeZaRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setPullDownImageResource(R.drawable.pull_refresh_downing_00);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.gc_refresh_falling_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.gc_refresh_refreshing);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pager_bg);
        bga_pull_push.setRefreshViewHolder(refreshViewHolder);
        bga_pull_push.setIsShowLoadingMoreView(false);
        bga_pull_push.setDelegate(this);
    }

    @Override
    protected void initData() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
    }

    @Override
    public void onResume() {
        super.onResume();
        // beginRefreshing triggers onRefreshing, which repeats this guest check before starting
        // the load chain.
        if (AppContext.getInstance().getCurrentChoosedChild().isGuestChild() || !AppContext.getInstance().isLogined()) {
            resultShowEmpty();
        } else {
            resultGone();
            bga_pull_push.beginRefreshing();
        }
    }

    /**
     * The key varies only with the birthday of the child captured in initData, not with the child
     * currently chosen in AppContext.
     */
    public String getNormalModelKey() {
        String key = ACache.getCacheKey("v1/evaluationreport/normList",currentChoosedChild.getBirthday() + "");
        GLogger.dSuper("getNormalModelKey", "key -->>> " + key);
        return key;
    }

    private void getNormalModelData() {
        // A cached list skips the network and goes straight to the report request.
        normalData = (List<NormalModelBean>) ACache.get(AppContext.getInstance()).getAsObject(getNormalModelKey());
        if(normalData != null) {
            getReportData();
        }else {
            CommonService.getInstance().reportNormalModel(new ResponeCallBack<List<NormalModelBean>>() {

                @Override
                public void onSuccess(BaseBean<List<NormalModelBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                     normalData = resultBaseBean.getResult();
                    // Stored before the report request so the next refresh reads the list from
                    // cache.
                    ACache.get(AppContext.getInstance()).put(getNormalModelKey(),(Serializable)normalData);
                    GLogger.dSuper("onSuccess","NormalModelBean: " + normalData);
                    getReportData();

                }

                @Override
                public void onError(Exception ex) {
                    super.onError(ex);
                    // The refresh indicator is stopped here on both error paths, since no report
                    // request follows to stop it.
                    bga_pull_push.endRefreshing();
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    bga_pull_push.endRefreshing();
                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    // A refreshed token lets the same call be retried; a dead refresh token sends
                    // the user to the login check instead.
                    if( !refreshTokenIsDead ) {
                        getNormalModelData();
                    }else {
                        checkUserLoggedin();
                    }
                }

            });
        }
    }

    //获取报告数据
    private void getReportData() {
        ApiService apiService = NetworkUtils.create(ApiService.class);
        Map<String, String> map = new HashMap<>();
        // The child id is read at request time from AppContext, not from currentChoosedChild.
        map.put("client_child_id", AppContext.getInstance().getCurrentChoosedChild().getClient_child_id());
        apiService.reportHomeData(HttpConfig.getAccessTokenMap(), map).enqueue(new ResponeCallBack<ReportHomeBean>() {

            @Override
            public void onSuccess(BaseBean<ReportHomeBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                ReportHomeBean reportHomeBean = resultBaseBean.getResult();
                // A success without a body is treated as an error and only shown as a toast.
                if (reportHomeBean == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                } else {
                    prepareData(reportHomeBean);
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onAfter() {
                // Ends the refresh animation for the report request; the error and failure
                // overrides add nothing beyond the base callback.
                bga_pull_push.endRefreshing();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // Same retry rule as for the norm list request.
                if (!refreshTokenIsDead) {
                    getReportData();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    //下载数据后处理数据
    private ArrayMap<Integer,Integer> normal;
    /**
     * Norm value mapped to score, rebuilt on each report load and handed to the table together
     * with the rows.
     */
    private void prepareData(ReportHomeBean reportHomeBean) {
        // Without basics the table only gets addChildren, and the rulers keep whatever range they
        // had before.
        if (reportHomeBean == null || reportHomeBean.getBasics() == null || reportHomeBean.getBasics().size() <= 0) {
            rowLayout.addChildren();
        }else {
            normal = prepareNormal();
            // The age range is pushed to the rulers and the table before setData passes the rows.
            getMinAndMax(reportHomeBean.getBasics());
            rowLayout.setData(reportHomeBean.getBasics(), normal, mRowViewClickListener);
        }

        enrolEntity = reportHomeBean.getEnrol();
        if (enrolEntity == null) {
            ToastUtils.showToast(R.string.common_str_error_code_retry);
        } else {
            // Cleared first because each refresh re-adds every result item.
            reportResultLL.removeAllViews();
            // addResultItem returns the item's separator line, and lines are made visible only
            // between items: the enrol item's line when history follows, and each history line
            // except the last. With two history entries, the lines of the first two items are
            // shown and the third keeps the visibility set in its layout.
            View view = addResultItem(enrolEntity);
            List<ReportHomeBean.EnrolEntity> history = reportHomeBean.getHistory();
            if (history != null && !history.isEmpty()) {
                view.setVisibility(View.VISIBLE);
                for (int i = 0; i < history.size(); i++) {
                    View likeView = addResultItem(history.get(i));
                    if (i < history.size() - 1) {
                        likeView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    //添加测试结果每一条item
    private View addResultItem(final ReportHomeBean.EnrolEntity enrolEntity) {
        // Inflated without attaching, then appended at the end of the list, since index -1 in
        // addView means append.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_result, reportResultLL, false);
        ImageView clickLookIv = (ImageView) view.findViewById(R.id.click_look_iv);
        ImageView testIv = (ImageView) view.findViewById(R.id.test_iv);
        TextView testTv = (TextView) view.findViewById(R.id.test_tv);
        View viewLine = view.findViewById(R.id.line);
        reportResultLL.addView(view, -1);
        // The icon matches the action testImageClick takes for the same state.
        if (enrolEntity.getState() == 1) {
            clickLookIv.setImageResource(R.drawable.icon_report_look);
        } else {
            clickLookIv.setImageResource(R.drawable.icon_report_test);
        }
        testTv.setText(enrolEntity.getTitle());
        ImageLoadTool.getInstance().loadImageRectCornMask(testIv, enrolEntity.getImage_url());
        clickLookIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                testImageClick(enrolEntity);
            }
        });
        // Returns the line rather than the item so the caller can decide which separators to show.
        return viewLine;
    }


    //行点击事件
    private View.OnClickListener mRowViewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Rows carry their ReportDetailsDataItem as the tag; untagged views are ignored, and a
            // row scoring zero or below only logs instead of opening the details screen.
            if (v.getTag() != null) {
                ReportDetailsDataItem sentence = (ReportDetailsDataItem) v.getTag();
                if(sentence.getClient_child_score() > 0) {
                    ReportDetailsActivity.startReportDetailsActivity(mContext, sentence);
                } else {
                    GLogger.eSuper("零分还看什么看");
                }
            }
        }
    };

    /**
     * 判断分数是不是全为零
     *
     * @param basics
     * @return
     */
    private boolean isDataEmpty(List<ReportDetailsDataItem> basics) {
        boolean isEmpty = true;
        for (int i = 0; i < basics.size(); i++) {
            if (basics.get(i).getClient_child_score() != 0) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * 获取折线图的最小值和最大值
     *
     */
    private void getMinAndMax(List<ReportDetailsDataItem> basics) {
        // min starts at 1000 and max at 100, so max never ends below 100 and min never above 1000;
        // both child and norm scores widen the range, with child scores truncated to int.
        int min = 1000;
        int max = 100;
        for(int i = 0 ; i < basics.size() ; i++) {
            ReportDetailsDataItem itemSentenceBean = basics.get(i);
            if(itemSentenceBean.getClient_child_score() > max) {
                max = (int) itemSentenceBean.getClient_child_score();
            }
            if(itemSentenceBean.getClient_child_score() < min) {
                min = (int) itemSentenceBean.getClient_child_score();
            }
            if(itemSentenceBean.getNorm_score() > max) {
                max = itemSentenceBean.getNorm_score();
            }
            if(itemSentenceBean.getNorm_score() < min) {
                min = itemSentenceBean.getNorm_score();
            }
        }
        // Example with a norm row of min_score 100, max_score 120, min_int 12 and max_int 24
        // months: a lowest score of 110 gives 24/12 = 2, so the ruler starts at 1; a highest score
        // of 110 gives 12/12 = 1 from getMaxAgeByScore, so it ends at 2. The result is clamped to
        // 0..6 years.
        int minAge = getMinAgeByScore(min) - 1;
        if(minAge <= 0) {
            minAge = 0;
        }
        int maxAge = getMaxAgeByScore(max) + 1;
        if(maxAge >= 6) {
            maxAge = 6;
        }
        ageRuleView.setAge(minAge, maxAge);
        ageRuleView2.setAge(minAge, maxAge);
        // The table also gets the norm scores at both end ages, looked up by getScoreByAge.
        rowLayout.setAgeAndScore(minAge, maxAge,getScoreByAge(minAge),getScoreByAge(maxAge));
    }

    /**
     * 根据分数去月龄
     *
     * @param score
     * @return
     */
    private int getMinAgeByScore(int score) {
        // Scores of 100 or less map to age 0. Otherwise the first row with min_score < score <=
        // max_score gives its upper month bound in whole years by integer division by 12, and a
        // score outside every row falls back to the last row's max_int.
        int mListSize = normalData.size();
        if(score > 100) {
            for(int i = 0 ; i < mListSize ; i++) {
                if(score <= normalData.get(i).getMax_score() && score > normalData.get(i).getMin_score()) {
                    return normalData.get(i).getMax_int() / 12;
                }
            }
            return normalData.get(mListSize - 1).getMax_int() / 12;
        }
        return 0;
    }

    /**
     * 根据分数去月龄
     */
    private int getMaxAgeByScore(int score) {
        // Mirrors getMinAgeByScore, but the lower bound is inclusive and the upper exclusive, and
        // it returns the row's lower month bound in years; the fallback is still the last row's
        // max_int.
        int mListSize = normalData.size();
        if(score > 100) {
            for(int i = 0 ; i < mListSize ; i++) {
                if(score < normalData.get(i).getMax_score() && score >= normalData.get(i).getMin_score()) {
                    return normalData.get(i).getMin_int() / 12;
                }
            }
            return normalData.get(mListSize-1).getMax_int() / 12;
        }
        return 0;
    }

    /**
     * 根据月龄返回分数
     * @param age
     * @return
     */
    private int getScoreByAge(int age){
        // Returns the min_score of the first row whose lower month bound in whole years equals
        // age, so min_int 24 matches age 2; an age with no such row gets the last row's max_score.
        int mListSize = normalData.size();
        for(int i = 0 ; i < mListSize ; i++) {
            if(age == normalData.get(i).getMin_int() / 12) {
                return normalData.get(i).getMin_score();
            }
        }
        return normalData.get(mListSize-1).getMax_score();
    }

    //准备基准年龄和分数
    private ArrayMap<Integer,Integer> prepareNormal() {
        // Null while no norm list has loaded; otherwise each norm maps to its row's min_score, and
        // a repeated norm keeps the later row's score.
        if(normalData == null) {
            return null;
        }
        ArrayMap<Integer,Integer> normal = new ArrayMap<>();
        for(int i = 0 ; i < normalData.size() ; i ++){
            normal.put(normalData.get(i).getNorm(), normalData.get(i).getMin_score());
            if(i == normalData.size()-1) {
                normal.put(Integer.MAX_VALUE ,normalData.get(i).getMax_score()); //最后一项以最大整数为键,对应最高分
            }
        }
        return normal;
    }

    @Override
    @OnClick({R.id.row_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.row_layout:
                // Only guest or logged-out states react to taps on the table here; a logged-in tap
                // does nothing in this method.
                if (AppContext.getInstance().getCurrentChoosedChild().isGuestChild() || !AppContext.getInstance().isLogined()) {
                    checkUserLoggedin();
                }
                break;
        }
    }

    //点击测试图片的事件
    private void testImageClick(ReportHomeBean.EnrolEntity bean){
        if(bean != null) {
            // State 1 opens the report page in the web view; any other state opens the topic list
            // with type "10", the title and a poster string read from the cache.
            if (bean.getState() == 1) {
                JsWebActivity.open(mContext,bean.getWeb_url(),bean.getTitle(),false);
            } else {
                Intent intent = new Intent(mContext, SepcialTopicListActivity.class);
                intent.putExtra("SPECIAL_TOPIC_TITLE", bean.getTitle());
                intent.putExtra("SPECIAL_TOPIC_TYPE", "10");
                intent.putExtra("SPECIAL_TOPIC_SHARE_POSTER", ACache.get(AppContext.getInstance()).getAsString("SPECIAL_TOPIC_SHARE_POSTER"));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isToLogin = true;
    }

    @Override
    public void onRefreshing(BGARefreshLayout refreshLayout) {
        // For a guest or logged-out user the refresh ends at once and the table gets only
        // addChildren; otherwise the norm list and then the report are loaded, and their callbacks
        // end the refresh.
        if (AppContext.getInstance().getCurrentChoosedChild().isGuestChild() || !AppContext.getInstance().isLogined()) {
            refreshLayout.endRefreshing();
            rowLayout.addChildren();
        } else {
            getNormalModelData();
        }
    }

    @Override
    public boolean onLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is disabled, and false tells the layout that no load was started.
        return false;
    }

}
