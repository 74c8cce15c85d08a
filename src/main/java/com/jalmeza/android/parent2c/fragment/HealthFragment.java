/*
 * Shows one growth measure for the child held in AppContext: height, weight or head circumference,
 * chosen by setHealthtype before the view is set up. It has two tabs: a chart tab and a paged
 * history list. initData fetches three things: the top summary, the normal range per month of age
 * (from cache or network), and the child's trend points; the range and the points feed the
 * HealthScrollView chart. loadHist fills SimpAdapter one page at a time as the outer scroll view
 * reaches the bottom. Every request is an asynchronous Retrofit call whose callback writes into
 * the bound views and the shared page, loadingmore and trend fields; returning from
 * EditRecordActivity with RESULT_OK reloads the current tab through refreshData.
 */
package com.jalmeza.android.parent2c.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.health.EditRecordActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.health.HealthDescBean;
import com.jalmeza.android.parent2c.bean.health.HistoryDataBean;
import com.jalmeza.android.parent2c.bean.health.HistoryRespBean;
import com.jalmeza.android.parent2c.bean.health.TrendDataBean;
import com.jalmeza.android.parent2c.bean.health.TrendRespBean;
import com.jalmeza.android.parent2c.bean.known.HealthBaseDataBean;
import com.jalmeza.android.parent2c.bean.known.HealthIndicatorsRespBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.health.HealthScrollView;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class HealthFragment extends BaseFragment implements View.OnClickListener{
    /**
     * These type codes go to the server as text (healthtype+"") and also pick the units, labels
     * and chart scale.
     */
    public static final int HEALTH_TYPE_HEIGHT = 1;
    public static final int HEALTH_TYPE_WEIGHT = 2;
    public static final int HEALTH_TYPE_HEADROUND = 3;

    /**
     * Each pair holds the chart step first, then (max, min). fillChart passes them as max, min,
     * step, so height spans 40 to 150 in steps of 10, weight 0 to 45 in steps of 5, and head
     * circumference 30 to 60 in steps of 5.
     */
    public static final Pair<Integer,Pair<Integer,Integer>> height_step_max_min = Pair.create(10,Pair.create(150,40));
    public static final Pair<Integer,Pair<Integer,Integer>> weight_step_max_min = Pair.create(5,Pair.create(45,0));
    public static final Pair<Integer,Pair<Integer,Integer>> headround_step_max_min = Pair.create(5,Pair.create(60,30));
    /**
     * Stays -1 until setHealthtype is called; while it is -1, initData sets up nothing beyond the
     * click listeners.
     */
    private int healthtype = -1;
    /**
     * Page size, sent as text with every history request.
     */
    private String pageSize = "20";
    /**
     * One-based page of history last requested. loadmore advances it, and a failed request steps
     * it back so the next scroll asks for the same page again.
     */
    private int page = 1;

    private SimpAdapter histAdapter;
    private static final int CHECKED_CHART = 1;
    private static final int CHECKED_HIST = 2;
    /**
     * Tab currently shown; initData and refreshData read it to decide which loads to run.
     */
    private int checkedStatus = CHECKED_CHART;

    /**
     * True while a history page request is in flight. loadHist sets it and each of its three
     * callbacks clears it, so repeated bottom-of-scroll events don't stack requests.
     */
    private boolean loadingmore = false;
    /**
     * Last trend list from the server, replaced on each trend response, including with null.
     */
    private List<TrendDataBean> trend = new ArrayList<>();

    @BindView(R.id.health_scrollview)
    HealthScrollView health_scrollview;
    @BindView(R.id.root_scrollview)
    ObservableScrollView root_scrollview;

    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.edit_data_iv)
    ImageView edit_data_iv;
    @BindView(R.id.data_tv)
    TextView data_tv;
    @BindView(R.id.scrop_data_tv)
    TextView scrop_data_tv;
    @BindView(R.id.health_tips_tv)
    TextView health_tips_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;

    @BindView(R.id.chart_history_llay)
    LinearLayout chart_history_llay;
    @BindView(R.id.base_chart_tv)
    TextView base_chart_tv;
    @BindView(R.id.histroty_record_tv)
    TextView histroty_record_tv;
    @BindView(R.id.health_chart_rlay)
    RelativeLayout health_chart_rlay;
    @BindView(R.id.hist_llay)
    LinearLayout hist_llay;
    @BindView(R.id.history_item_name_tv)
    TextView history_item_name_tv;
    @BindView(R.id.hist_nlv)
    NewListView hist_nlv;
    @BindView(R.id.chart_axisy_tag_tv)
    TextView chart_axisy_tag_tv;
    @BindView(R.id.chart_normal_tag_tv)
    TextView chart_normal_tag_tv;

    /**
     * Child whose data is shown. It is re-read from AppContext in initData, initTypeView and
     * refreshData, and requests use its client id, gender and birthday.
     */
    private ChildInfoBean currentChoosedChild;

    /**
     * Set in initData and shown, formatted, in the date label.
     */
    private Date currDate;
    /**
     * unitStr1 is the short unit used in the "-- cm" placeholder, unitStr2 is the long unit used
     * in the y-axis label, and typeStr is the measure name; initTypeView sets all three.
     */
    private String unitStr1;
    private String unitStr2;
    private String typeStr;

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_weight;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData, so the click listeners are in place even when initData
        // returns early.
        initView();
        initData();
    }

    private void initView() {
        edit_data_iv.setOnClickListener(this);
        base_chart_tv.setOnClickListener(this);
        histroty_record_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        currDate = new Date();
        // Skips all setup when the fragment is detached or its activity is finishing.
        if (isAdded() && !getActivity().isFinishing()) {
            // With no type or no child, nothing below runs: histAdapter stays null and no scroll
            // listener is registered.
            if (healthtype == -1|| currentChoosedChild == null){
                return;
            }
            // Labels are set first so the unit strings exist before loadTop's response uses them.
            // The gender passed to loadData stays 1 for gender 1 and becomes 2 for any other
            // value.
            initTypeView();
            //加载图表数据
            loadData(healthtype,currentChoosedChild.getGender()==1?1:2);
            //加载顶部信息
            loadTop(healthtype,currentChoosedChild.getClient_child_id());
            //加载发展趋势
            getTrendData();
            // The resource id -1 is never inflated by this adapter; getView inflates its own row
            // layout.
            histAdapter = new SimpAdapter(getActivity(), -1);
            hist_nlv.setAdapter(histAdapter);
            root_scrollview.setScanScrollChangedListener(new ObservableScrollView.ISmartScrollChangedListener() {
                @Override
                public void onScrolledToBottom() {
                    GLogger.dSuper("onScrolledToBottom","onScrolledToBottom");
                    // Reaching the bottom pages history only while the history tab is shown and no
                    // page request is pending.
                    if (checkedStatus != CHECKED_CHART){
                        if (loadingmore){
                            return;
                        }
                        loadmore();
                    }
                }

                @Override
                public void onScrolledToTop() {

                }
            });
            // Even in chart mode, page 1 of history is loaded so the edit button can open the
            // newest record in edit mode.
            if (checkedStatus == CHECKED_CHART){
                checkChart();
                page = 1;
                loadHist();
            }else {
                checkHist();
            }
        }
    }

    private void loadmore() {
        // page is advanced before the request; loadHist's error callbacks undo the increment if
        // that page fails.
        page++;

        GLogger.dSuper("loadmore","page: "+page);
        loadHist();
    }

    /**
     * 加载分页记录
     * @param childid
     * @param type
     * @param page
     * @param commonStatusListener
     */
    private void getHistData(final String childid, String type, final int page, final CommonStatusListener<List<HistoryDataBean>> commonStatusListener) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // Page number and size are sent as strings, along with the guest token map from
        // HttpConfig.
        Call<BaseBean<HistoryRespBean>> call = userInfoService.getHealthHist(HttpConfig.getAccessTokenMapForGuest(), type,childid,page+"", pageSize);
        call.enqueue(new ResponeCallBack<HistoryRespBean>() {
            @Override
            public void onSuccess(BaseBean<HistoryRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);

                // A missing result or history list is reported as an empty list. loadHist
                // therefore still clears loadingmore, and a page-1 load still empties the adapter.
                if (resultBaseBean.getResult() != null && resultBaseBean.getResult().getHistory() != null){
                    if (commonStatusListener != null){
                        commonStatusListener.onSuccess(resultBaseBean.getResult().getHistory());
                    }
                } else if (commonStatusListener != null){
                    commonStatusListener.onSuccess(new ArrayList<HistoryDataBean>());
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);

                // Errors and failures pass through unchanged to the caller's listener.
                if (commonStatusListener != null){
                    commonStatusListener.onError(exception);
                }

            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);

                if (commonStatusListener != null){
                    commonStatusListener.onFailure(code,message);
                }
            }
        });
    }

    private void initTypeView() {
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // Height labels are the defaults. initTypeUnit overwrites them for the three known types,
        // so any other type keeps the height labels.
        unitStr1 = "cm";
        unitStr2 = "cm(厘米)";
        typeStr = "身高";
        String currDateStr = StringUtils.getDate7String(currDate);
        date_tv.setText(currDateStr);
        if (healthtype == -1|| currentChoosedChild == null){
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            return;
        }
        initTypeUnit(healthtype);

        // The list header and y-axis label combine typeStr with fixed text; for height the axis
        // reads the type name followed by "cm(厘米)".
        history_item_name_tv.setText("宝宝"+typeStr);
        chart_axisy_tag_tv.setText(typeStr+unitStr2);
    }

    /**
     * 选择趋势图表
     */
    private void checkChart(){
        if (currentChoosedChild == null){
            return;
        }
        // Switches the tab visuals to the chart and hides the list. It then re-requests the
        // summary, the normal range and the trend so the chart reflects current data, mapping
        // gender as initData does (1 stays 1, anything else becomes 2).
        checkedStatus = CHECKED_CHART;
        chart_history_llay.setBackground(getResources().getDrawable(R.drawable.icon_child_health_tab_chart_choosed));
        base_chart_tv.setTextColor(getResources().getColor(R.color.color_text_1));
        histroty_record_tv.setTextColor(getResources().getColor(R.color.color_text_3));
        hist_llay.setVisibility(View.GONE);
        health_chart_rlay.setVisibility(View.VISIBLE);
        loadTop(healthtype,currentChoosedChild.getClient_child_id());
        loadData(healthtype,currentChoosedChild.getGender()!=1?2:1);

        getTrendData();
    }

    /**
     * 选择时间轴列表
     */
    private void checkHist(){
        if (currentChoosedChild == null){
            return;
        }
        // Switches the tab visuals to the history list and hides the chart.
        checkedStatus = CHECKED_HIST;
        chart_history_llay.setBackground(getResources().getDrawable(R.drawable.icon_child_health_tab_history_choosed));
        base_chart_tv.setTextColor(getResources().getColor(R.color.color_text_3));
        histroty_record_tv.setTextColor(getResources().getColor(R.color.color_text_1));
        health_chart_rlay.setVisibility(View.GONE);
        hist_llay.setVisibility(View.VISIBLE);
        history_item_name_tv.setText("宝宝"+typeStr);
        if (health_scrollview != null){
            // The chart's popups are dismissed because the chart is now hidden and they would
            // otherwise stay on screen.
            health_scrollview.dismissAllPopUp();
        }
        loadTop(healthtype,currentChoosedChild.getClient_child_id());
        // Paging restarts at 1, and loadHist's page-1 path clears the list before refilling it.
        page = 1;
        loadHist();
    }

    /**
     * 加载历史记录
     */
    private void loadHist() {
        // Set before the request is enqueued so scroll events arriving meanwhile are ignored.
        // currentChoosedChild is used unchecked because every caller returns earlier when it is
        // null.
        loadingmore = true;
        getHistData(currentChoosedChild.getClient_child_id(),healthtype+"",page, new CommonStatusListener<List<HistoryDataBean>>() {
            @Override
            public void onSuccess(List<HistoryDataBean> commonresp) {
                if (histAdapter != null){
                    // The callback reads the page field when the response arrives. Page 1 replaces
                    // the whole list; later pages append to it.
                    if (page == 1){
                        histAdapter.removeAll();
                        histAdapter.setData(commonresp);
                    }else {
                        histAdapter.addData(commonresp);
                    }
                }

                loadingmore = false;
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                // Only pages above 1 are stepped back, so page never drops below 1. For example, a
                // failure on page 3 leaves page at 2, and the next bottom scroll asks for page 3
                // again.
                if (page > 1){
                    page--;
                }

                loadingmore = false;
            }

            @Override
            public void onFailure(int code, String message) {
                if (page > 1){
                    page--;
                }

                loadingmore = false;
            }
        });
    }

    /**
     * 加载顶部信息
     * @param healthtype
     * @param client_child_id
     */
    private void loadTop(int healthtype, String client_child_id) {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<HealthDescBean>> call = userInfoService.getHealthStatus(HttpConfig.getAccessTokenMapForGuest(), healthtype+"", client_child_id);
        call.enqueue(new ResponeCallBack<HealthDescBean>() {
            @Override
            public void onSuccess(BaseBean<HealthDescBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null record is ignored by initTop, and errors and failures change nothing, so
                // the summary keeps its previous text.
                if (resultBaseBean.getResult() != null){
                    HealthDescBean record = resultBaseBean.getResult().getRecord();
                    initTop(record);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * 填充顶部数据
     * @param record
     */
    private void initTop(HealthDescBean record) {
        if (record != null){
            scrop_data_tv.setText(record.getRange());
            String str = record.getHealth_value();
            // A value equal to this literal is shown as "-- " plus the short unit, e.g. "-- kg".
            // onClick treats text containing "--" as "no value" and opens add mode.
            if (TextUtils.equals(str,"记录")) {
                data_tv.setText("-- "+unitStr1);
            }else {
                data_tv.setText(str);
            }
            health_tips_tv.setText(record.getHealth_description());
            age_tv.setText(record.getAge_description());
        }
    }

    /**
     * 与正常范围比较
     * @param data
     * @param monthScrop
     * @return
     * -1: 低于正常范围
     *  0: 正常范围
     *  1: 高于正常范围
     */
    public int getScropAdvices(float data,float[] monthScrop) {
        // monthScrop holds {min, max}. The min test runs last, so it wins when both tests hit.
        // With {50,60}: 55 gives 0, 61 gives 1 and 49 gives -1. With the {0,0} that getMonthScrop
        // returns for a month with no entries, any positive value gives 1.
        float min = monthScrop[0];
        float max = monthScrop[1];

        int rcode = 0;
        if (data >max){
            rcode = 1;
        }
        if (data <min){
            rcode = -1;
        }
        return rcode;
    }


    private float[] getMonthScrop(List<Pair<Integer, Float>> maxdataset, List<Pair<Integer, Float>> mindataset, int monthAge) {
        // Each bound stays 0 when its list has no entry for monthAge.
        float[] scrop = {0f,0f};
        if (getPairByMonthAge(mindataset,monthAge) != null){
            scrop[0] = getPairByMonthAge(mindataset,monthAge).second;
        }

        if (getPairByMonthAge(maxdataset,monthAge) != null){
            scrop[1] = getPairByMonthAge(maxdataset,monthAge).second;
        }

        return scrop;
    }

    private Pair<Integer, Float> getPairByMonthAge(List<Pair<Integer, Float>> dataset, int monthAge) {
        if (dataset != null && !dataset.isEmpty()){
            for (Pair<Integer, Float> pair: dataset) {
                // pair.first is an Integer compared with an int, so it is unboxed and compared by
                // value. The first matching entry is returned.
                if (pair.first == monthAge){
                    return pair;
                }
            }
        }
        return null;
    }


    /**
     * 根据类型设置单位与名称
     * @param healthtype
     */
    private void initTypeUnit(int healthtype) {
        // An unknown type leaves the unit and name fields unchanged.
        switch (healthtype){
            case HEALTH_TYPE_HEIGHT:
                unitStr1 = "cm";
                unitStr2 = "cm(厘米)";
                typeStr = "身高";
                break;
            case HEALTH_TYPE_WEIGHT:
                unitStr1 = "kg";
                unitStr2 = "kg(千克)";
                typeStr = "体重";
                break;
            case HEALTH_TYPE_HEADROUND:
                unitStr1 = "cm";
                unitStr2 = "cm(厘米)";
                typeStr = "头围";
                break;
        }
    }

    /**
     * 获取成长发展指标数据
     * @param type
     * @param gender
     * @param commonStatusListener
     */
    public void getBaseData(final int type, final int gender, final CommonStatusListener<List<HealthBaseDataBean>> commonStatusListener){
        // Cache name and key are the same string: type 2 with gender 1 gives "type-2-gender-1", so
        // each type/gender pair has its own cache and entry.
        final ACache aCache = ACache.get(getActivity(),getHealthCacheName(type,gender));
        HealthIndicatorsRespBean healthRespBean = (HealthIndicatorsRespBean) aCache.getAsObject(getHealthBaseKey(type,gender));

        // The cached response is used only if its indicator list is non-empty; otherwise the
        // indicators are fetched again.
        if (healthRespBean != null && healthRespBean.getDevelopment_indicators() != null && !healthRespBean.getDevelopment_indicators().isEmpty()){
            if (commonStatusListener != null){
                commonStatusListener.onSuccess(healthRespBean.getDevelopment_indicators());
            }
        }else {
            ApiService userInfoService = NetworkUtils.create(ApiService.class);
            Call<BaseBean<HealthIndicatorsRespBean>> call = userInfoService.getHealthIndicators(HttpConfig.getAccessTokenMapForGuest(), type+"",gender+"");
            call.enqueue(new ResponeCallBack<HealthIndicatorsRespBean>() {
                @Override
                public void onSuccess(BaseBean<HealthIndicatorsRespBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    if (resultBaseBean.getResult() != null && resultBaseBean.getResult().getDevelopment_indicators() != null){
                        // The whole response bean is cached before the listener is called. If the
                        // result or its list is missing, the listener is never called and the
                        // chart gets no range.
                        aCache.put(getHealthBaseKey(type,gender),resultBaseBean.getResult());
                        if (commonStatusListener != null){
                            commonStatusListener.onSuccess(resultBaseBean.getResult().getDevelopment_indicators());
                        }
                    }
                }

                @Override
                public void onError(Exception exception) {
                    super.onError(exception);

                    if (commonStatusListener != null){
                        commonStatusListener.onError(exception);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);

                    if (commonStatusListener != null){
                        commonStatusListener.onFailure(code,message);
                    }
                }
            });
        }
    }

    public String getHealthCacheName(int type, int gender){
        return getHealthBaseKey(type,gender);
    }

    public String getHealthBaseKey(int type,int gender){
        return "type-"+type +"-gender-"+gender;
    }

    public String getHealthHistCacheName(String client_child_id,String type){
        return getHealthHistBaseKey(client_child_id,type);
    }

    public String getHealthHistBaseKey(String client_child_id,String type){
        // Builds the key with no separator after the id; for example, id "42" and type "1" give
        // "client_child_id42type-1".
        return "client_child_id"+client_child_id +"type-"+type;
    }

    private void loadData(final int healthType, final int gender) {
        getBaseData(healthType,gender, new CommonStatusListener<List<HealthBaseDataBean>>() {
            @Override
            public void onSuccess(List<HealthBaseDataBean> commonresp) {

                // Both lists pair a month of age with a bound: type 1 takes the maximum and type 2
                // the minimum, in the order received.
                List<Pair<Integer,Float>> maxdataset = getDataList(commonresp,1);
                List<Pair<Integer,Float>> mindataset = getDataList(commonresp,2);

                // fillChart takes the max list before the min list, but hands them to setBaseData
                // with min first.
                fillChart(healthType,maxdataset,mindataset);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onFailure(int code, String message) {
                GLogger.dSuper("onFailure","code: "+code +"message: "+message);
            }
        });

    }

    /**
     * 获取发展趋势数据
     */
    public void getTrendData() {
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // currentChoosedChild is used without a null check; initData, checkChart and refreshData
        // all return before this when it is null.
        Call<BaseBean<TrendRespBean>> call = userInfoService.getHealthTrend(HttpConfig.getAccessTokenMapForGuest(), healthtype+"",currentChoosedChild.getClient_child_id()+"");
        call.enqueue(new ResponeCallBack<TrendRespBean>() {
            @Override
            public void onSuccess(BaseBean<TrendRespBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                TrendRespBean result = resultBaseBean.getResult();
                if (result == null){
                    return;
                }
                trend = result.getTrend();

                // With points, each trend entry becomes a (record date, value) pair drawn against
                // the child's birthday. With an empty or missing list, the chart only scrolls to
                // today.
                if (trend != null && !trend.isEmpty()) {
                    List<Pair<Integer,Float>> dataset = getDataSetTrend(trend);

                    health_scrollview.setDataSet(currentChoosedChild.getBirthday(),dataset);
                } else {
                    health_scrollview.scrollTodayPosition();
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    private List<Pair<Integer, Float>> getDataSetTrend(List<TrendDataBean> trend) {
        List<Pair<Integer,Float>> dataset = new ArrayList<>();
        // Keeps the server's order and converts each date and value into an Integer/Float pair.
        for (TrendDataBean dataBean: trend) {
            dataset.add(Pair.create(Integer.valueOf(dataBean.getRecord_date()),Float.valueOf(dataBean.getHealth_value())));
        }
        return dataset;
    }

    private void fillChart(int healthType, List<Pair<Integer, Float>> maxdataset, List<Pair<Integer, Float>> mindataset) {
        // Passes max, min and step from the pair that matches the type. Any other type value draws
        // nothing.
        switch (healthType){
            case HEALTH_TYPE_HEIGHT:
                health_scrollview.setBaseData(healthType,height_step_max_min.second.first,height_step_max_min.second.second,height_step_max_min.first,mindataset,maxdataset);
                break;
            case HEALTH_TYPE_WEIGHT:
                health_scrollview.setBaseData(healthType,weight_step_max_min.second.first,weight_step_max_min.second.second,weight_step_max_min.first,mindataset,maxdataset);
                break;
            case HEALTH_TYPE_HEADROUND:
                health_scrollview.setBaseData(healthType,headround_step_max_min.second.first,headround_step_max_min.second.second,headround_step_max_min.first,mindataset,maxdataset);
                break;
        }
    }

    private List<Pair<Integer, Float>> getDataList(List<HealthBaseDataBean> baseDataList,int type) {
        List<Pair<Integer,Float>> dataset = new ArrayList<>();

        for (HealthBaseDataBean base : baseDataList){
            // type 1 picks each entry's max; any other type picks its min.
            if (type == 1){
                dataset.add(Pair.create(Integer.valueOf(base.getMonth_age()),Float.valueOf(base.getMax())));
            }else {
                dataset.add(Pair.create(Integer.valueOf(base.getMonth_age()),Float.valueOf(base.getMin())));
            }
        }

        return dataset;
    }

    public int getHealthtype() {
        return healthtype;
    }

    public void setHealthtype(int healthtype) {
        // Must be called before onActivityCreated, because initData stops early while the type is
        // -1.
        this.healthtype = healthtype;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_chart_tv:
                checkChart();
                break;
            case R.id.histroty_record_tv:
                checkHist();
                break;
            case R.id.edit_data_iv:

                // Opens add mode when the value is empty or shows the "--" placeholder. Otherwise
                // it edits the first adapter entry (the first entry of the latest page-1 load),
                // falling back to add mode when the adapter is missing or empty.
                if (TextUtils.isEmpty(data_tv.getText()) || data_tv.getText().toString().contains("--")){
                    EditRecordActivity.open(this, healthtype, EditRecordActivity.EDit_Type_ADD,null);
                }else{
                    if (histAdapter != null && histAdapter.getCount() > 0){
                        HistoryDataBean item = histAdapter.getItem(0);
                        EditRecordActivity.open(this, healthtype, EditRecordActivity.EDit_Type_Edit,item);
                    }else {
                        EditRecordActivity.open(this, healthtype, EditRecordActivity.EDit_Type_ADD,null);
                    }
                }
                break;
        }
    }

    public void refreshData() {
        // The child is re-read so a child switched in AppContext takes effect on reload.
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();
        if (currentChoosedChild == null){
            return;
        }
        // In chart mode this reloads the chart plus history page 1, which the edit button needs.
        // In history mode it reloads the list plus the trend, which checkHist does not fetch.
        if (checkedStatus == CHECKED_CHART){
            checkChart();
            page = 1;
            loadHist();
        }else {
            checkHist();
            getTrendData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes are compared with the EditRecordActivity mode constants passed to open.
        // Either mode returning RESULT_OK triggers a reload.
        if (requestCode == EditRecordActivity.EDit_Type_ADD && resultCode == Activity.RESULT_OK){
            refreshData();
        }

        if (requestCode == EditRecordActivity.EDit_Type_Edit && resultCode == Activity.RESULT_OK){
            refreshData();
        }
    }

    //历史适配器
    class SimpAdapter extends ArrayAdapter<HistoryDataBean> {
        /**
         * The adapter keeps its own list; getCount, getItem and getView read only this list, not
         * ArrayAdapter's storage.
         */
        private List<HistoryDataBean> mFolderData = new ArrayList<>();
        public SimpAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        public void setData(List<HistoryDataBean> beans) {
            // An empty list leaves the current list in place, so removeAll followed by an empty
            // page 1 shows nothing. A non-empty list is adopted as is, and later addData calls
            // append into that same list.
            if (mFolderData != null && !beans.isEmpty()) {
                mFolderData = beans;
            }
            notifyDataSetChanged();
        }

        public void addData(List<HistoryDataBean> beanList) {
            // Empty pages add nothing but still refresh the view.
            if (mFolderData != null && !beanList.isEmpty()) {
                mFolderData.addAll(beanList);
            }
            notifyDataSetChanged();
        }

        public void removeAll(){
            if (mFolderData != null) {
                mFolderData.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFolderData.size();
        }

        @Override
        public HistoryDataBean getItem(int position) {
            return mFolderData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent){
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // A recycled row reuses the holder stored in its tag. A new row is inflated, bound and
            // tagged.
            ViewHolder holder = null;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.common_childhealth_history_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            final HistoryDataBean curriculumsEntity = mFolderData.get(position);
            // record_date is in seconds and is multiplied by 1000L as a long. For example,
            // 1500000000 becomes 1500000000000 ms, with no int overflow.
            String toptv = StringUtils.getDate8String(new Date(curriculumsEntity.getRecord_date()*1000L));
            holder.history_item_date_tv.setText(toptv);
            holder.history_item_status_tv.setText(curriculumsEntity.getHealth_status_description());
            // Status 2 uses the regular text colour; any other status uses the assist colour.
            if (curriculumsEntity.getHealth_status() != 2){
                holder.history_item_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_assist_2));
            }else {
                holder.history_item_status_tv.setTextColor(getContext().getResources().getColor(R.color.color_text_1));
            }
            holder.history_item_age_tv.setText(curriculumsEntity.getAge_description());
            holder.history_item_num_tv.setText(curriculumsEntity.getHealth_vwu());

            // A new listener is set on every bind and captures this row's entry, so a recycled row
            // opens the record it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditRecordActivity.open(HealthFragment.this, healthtype, EditRecordActivity.EDit_Type_Edit, curriculumsEntity);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.history_item_date_tv)
            TextView history_item_date_tv;
            @BindView(R.id.history_item_age_tv)
            TextView history_item_age_tv;
            @BindView(R.id.history_item_num_tv)
            TextView history_item_num_tv;
            @BindView(R.id.history_item_status_tv)
            TextView history_item_status_tv;

            public ViewHolder(View view) {
                // Fills the four row fields from the given row view.
                ButterKnife.bind(this, view);
            }
        }
    }
}
