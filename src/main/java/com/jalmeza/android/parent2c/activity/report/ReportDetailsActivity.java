/*
 * Shows one ability category's detail report for the chosen child as a scrolling list with a
 * floating header. onCreate reads the category from the intent and closes the screen if it has no
 * category id. onResume then loads the norm table, either from ACache keyed by the child's
 * birthday or from the network, and builds the adapter from it. Only after that does it fetch the
 * category's detail items, because each group's age and score range is computed against that norm
 * table. A scroll listener shows the name and age scale of the group whose marker has scrolled off
 * screen.
 */
package com.jalmeza.android.parent2c.activity.report;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.report.ReportDetailsListAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.report.NormalModelBean;
import com.jalmeza.android.parent2c.bean.report.ReportDetailsDataItem;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.AgeRuleViewForDetails;
import com.jalmeza.android.parent2c.utils.ACache;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;

public class ReportDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra key under which the Serializable first-level item travels from
     * startReportDetailsActivity to onCreate.
     */
    private static final String REPORT_DETAILS_ITEM="REPORT_DETAILS_ITEM";
    private ReportDetailsListAdapter listAdapter;

    @BindView(R.id.sticky_header_llay)
    LinearLayout sticky_header_llay;

    @BindView(R.id.age_rule)
    AgeRuleViewForDetails age_rule;

    @BindView(R.id.item_name_tv)
    TextView item_name_tv;

    @BindView(R.id.report_details_lv)
    ListView report_details_lv;

    /**
     * Category chosen on the previous screen; its id filters the detail request, and its name
     * titles the page and the group of childless items.
     */
    private ReportDetailsDataItem fistLevelDataItem;

    /**
     * Norm table rows; getAgeByScore and getScoreByAge read them by index, so they must be loaded
     * before addScope runs.
     */
    private  List<NormalModelBean> normalData=new ArrayList<>();
    private ChildInfoBean currentChoosedChild;
    /**
     * True means data still needs loading on the next onResume. It starts true so the first resume
     * loads, and it is set again when the refresh token has died, so the resume after re-login
     * reloads.
     */
    private boolean isToLogin=true;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_details;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }


    /**
     * The item travels as a Serializable extra, so ReportDetailsDataItem must stay serializable
     * for the detail screen to receive it.
     */
    public static void startReportDetailsActivity(Context context,ReportDetailsDataItem fistLevelDataItem) {
        Intent intent=new Intent();
        intent.setClass(context,ReportDetailsActivity.class);
        intent.putExtra(REPORT_DETAILS_ITEM,fistLevelDataItem);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentChoosedChild = AppContext.getInstance().getCurrentChoosedChild();

        fistLevelDataItem= (ReportDetailsDataItem) getIntent().getSerializableExtra(REPORT_DETAILS_ITEM);
        // Without a category id the detail request cannot be built, so the screen shows a retry
        // toast and closes before any views or data are set up.
        if(fistLevelDataItem==null||TextUtils.isEmpty(fistLevelDataItem.getAbility_category_id())){
            ToastUtils.showToast( R.string.common_str_error_retry);
            finish();
        }else {
            initView();
            initData();
        }

    }


    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_white_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.white));
        tvHeadMiddle.setText(""+fistLevelDataItem.getName());
        tvHeadMiddle.setVisibility(View.VISIBLE);
        // The floating header stays hidden until the scroll listener finds that the first visible
        // group's marker is off screen.
        sticky_header_llay.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        report_details_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Looks at the row for the first visible position and uses two of its child views
                // to decide whether the floating header should show.
                View contentView = getViewByPosition(firstVisibleItem, report_details_lv);
                if (contentView != null) {

                    View pointView = contentView.findViewById(R.id.point);
                    View line_circle_view = contentView.findViewById(R.id.line_circle_view);
                    Rect scrollRect = new Rect();
                    // getLocalVisibleRect fills the rect and returns false when the view is fully
                    // clipped, so these flags tell whether the row's marker and its line-circle
                    // are still on screen.
                    report_details_lv.getHitRect(scrollRect);
                    boolean pointViewVisiable = pointView.getLocalVisibleRect(scrollRect);
                    boolean lineCircleViewLocalVisible = line_circle_view.getLocalVisibleRect(scrollRect);
                    // Once the line-circle part is gone as well, the row has scrolled past and no
                    // header is shown for it.
                    if (!lineCircleViewLocalVisible) {
                        sticky_header_llay.setVisibility(View.GONE);
                        return;
                    }
                    /***
                     * 悬浮的初始化和更改数据处理
                     */
                    if (pointViewVisiable) {
                        sticky_header_llay.setVisibility(View.GONE);
                        GLogger.dSuper("onScroll", "pointView Visibility");
                    } else {
                        // When the marker is off screen but the row is still visible, the header
                        // takes this row's name and age scale; the scale is used only if addScope
                        // gave the item one.
                        ReportDetailsDataItem item = listAdapter.getItem(firstVisibleItem);
                        if (item != null) {
                            item_name_tv.setText(item.getName());
                            ReportDetailsDataItem.ItemScope itemScope = item.getItemScope();
                            if (itemScope != null) {
                                age_rule.setAge(itemScope);
                            }
                            sticky_header_llay.setVisibility(View.VISIBLE);
                        }

                        GLogger.dSuper("onScroll", "pointView Gone");
                    }

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first stops later resumes, such as returning from another screen, from
        // reloading.
        if (isToLogin) {
            isToLogin = false;
            getNormalModelData();
        }
    }


    public  String getNormalModelKey(){

        // The key combines the norm-list endpoint with the child's birthday, so each birthday has
        // its own cached norm table.
        String key = ACache.getCacheKey("v1/evaluationreport/normList", "" + currentChoosedChild.getBirthday());
        GLogger.dSuper("getNormalModelKey",  "key -->>> " + key);
        return key;

    }

    private void getNormalModelData() {


         // A cache hit skips the network entirely and goes straight to the details request.
         normalData = (List<NormalModelBean>) ACache.get(AppContext.getInstance()).getAsObject(getNormalModelKey());
        if(normalData!=null){
            initAdapter(normalData);
            getDetailsData();

        }else {
            showLoadingDialog();
            CommonService.getInstance().reportNormalModel(new ResponeCallBack<List<NormalModelBean>>() {
                @Override
                public void onSuccess(BaseBean<List<NormalModelBean>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    normalData = resultBaseBean.getResult();
                    initAdapter(normalData);
                    // The fresh table is cached under the same key, so later visits for this child
                    // read it from ACache.
                    ACache.get(AppContext.getInstance()).put(getNormalModelKey(), (Serializable) normalData);
                    GLogger.dSuper("onSuccess", "NormalModelBean: " + String.valueOf(normalData));
                    // Details are requested only after the adapter exists, because that request's
                    // onSuccess adds to listAdapter.
                    getDetailsData();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    dismissLoadingDialog();
                }


                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    // If the token could be refreshed, the same request is repeated. Otherwise the
                    // user is sent to log in, and isToLogin makes onResume retry afterwards.
                    if(!refreshTokenIsDead){
                        getNormalModelData();
                    }else {
                        isToLogin=true;
                        checkUserLoggedin();
                    }
                }
            });
        }

    }

    private void initAdapter(List<NormalModelBean> normalData) {
        // Each call replaces the previous adapter; it receives the birthday cast to int along with
        // the norm table.
        listAdapter=new ReportDetailsListAdapter((int) currentChoosedChild.getBirthday(),normalData,this);
        report_details_lv.setAdapter(listAdapter);
    }


    /***
     * 获取当前显示的视图
     * @param pos
     * @param listView
     * @return
     */
    public View getViewByPosition(int pos, ListView listView) {
        View view=null;
        int count = listView.getCount();
        // An empty list yields null, which onScroll treats as nothing to do.
        if (count == 0) {
            GLogger.dSuper("getViewByPosition" , "no item  ");
        } else {
            final int firstListItemPosition = listView.getFirstVisiblePosition();
            final int lastListItemPosition = listView.getChildCount() +firstListItemPosition - 1;
            // Inside the visible window the attached child is returned at index pos minus the
            // first visible position. For example, first visible 5 with 4 children covers 5 to 8,
            // so pos 7 gives child 2. Outside that window the adapter builds a new, detached view.
            if (pos < firstListItemPosition || pos > lastListItemPosition ) {
                view = listView.getAdapter().getView(pos, null, listView);
            } else {
                final int childIndex = pos - firstListItemPosition;
                view = listView.getChildAt(childIndex);
            }

        }




        return view;
    }

    private void getDetailsData() {
        showLoadingDialog();
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Map<String, String> queryMap = new HashMap<>();
        // The request is scoped to the chosen child and the category passed in, and is sent with
        // the access token map from HttpConfig.
        queryMap.put("client_child_id", "" + currentChoosedChild.getClient_child_id());
        queryMap.put("ability_category_id", ""+fistLevelDataItem.getAbility_category_id());
        Call<BaseBean<List<ReportDetailsDataItem>>> call = userInfoService.reportDetailsData(HttpConfig.getAccessTokenMap(), queryMap);
        call.enqueue(new ResponeCallBack<List<ReportDetailsDataItem>>() {
            @Override
            public void onSuccess(BaseBean<List<ReportDetailsDataItem>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                List<ReportDetailsDataItem> result = resultBaseBean.getResult();
                long start = System.currentTimeMillis();
                GLogger.eSuper("onSuccess" + start);
                // Top-level items without children are pulled out and regrouped under one
                // synthetic item at index 0 that carries the category's own name and id. For
                // example, [A (no children), B (3 children)] becomes [category{A}, B].
                List<ReportDetailsDataItem> willDels = isContainsNoChild(result);
                if (willDels.size() > 0) {
                    result.removeAll(willDels);
                    ReportDetailsDataItem detailsBean = new ReportDetailsDataItem();
                    detailsBean.setName(fistLevelDataItem.getName());
                    detailsBean.setAbility_category_id(fistLevelDataItem.getAbility_category_id());
                    detailsBean.setChildren(willDels);
                    result.add(0,detailsBean);
                }
                List<ReportDetailsDataItem> scopedResult=addScope(result);
                // Integer division turns elapsed milliseconds into whole seconds, so anything
                // under 1000 ms logs 0s.
                GLogger.eSuper("onSuccess  used " + (int) (System.currentTimeMillis() - start) / 1000 + "s");
                listAdapter.addData(scopedResult);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if(!refreshTokenIsDead){
                    getDetailsData();
                }else {
                    isToLogin=true;
                    checkUserLoggedin();
                }
            }
        });

    }


    /**
     * Builds two groups that share the same 21 children. Indices 0 to 18 get fixed scores from 100
     * to 1000, while indices 19 and 20 keep a random score clamped to 400–600. Each child's norm
     * score is then set equal to its own score.
     */
    private void simulateData() {

        List<ReportDetailsDataItem>  result=new ArrayList<>();

        ReportDetailsDataItem detailsBean=new ReportDetailsDataItem();
        detailsBean.setName("大运动技能和行为");
        List<ReportDetailsDataItem> children=new ArrayList<>();
        detailsBean.setChildren(children);

        ReportDetailsDataItem detailsBean2=new ReportDetailsDataItem();
        detailsBean2.setName("大运动技能和行为2");
        List<ReportDetailsDataItem> children2=new ArrayList<>();
        detailsBean2.setChildren(children2);

        result.add(detailsBean);
        result.add(detailsBean2);

        Random random=new Random();
        for(int i=0;i<21;i++){

            ReportDetailsDataItem item=new ReportDetailsDataItem();
            int normal =random.nextInt(11);
            if(normal>10){
                normal=10;
            }
            if(normal<7){
                normal=7;
            }
            int i1 = random.nextInt(1000);
            if( i1>600){
                i1=600;
            }
            if( i1<400){
                i1=400;
            }

            item.setNorm(normal);
            item.setNorm_score(i1);

            item.setAbility_category_id(""+i*2);
            item.setClient_child_score(i1);
            if(i==0){
                item.setClient_child_score(100);
            }
            if(i==1){
                item.setClient_child_score(125);
            }
            if(i==2){
                item.setClient_child_score(150);
            }
            if(i==3){
                item.setClient_child_score(175);
            }
            if(i==4){
                item.setClient_child_score(200);
            }
            if(i==5){
                item.setClient_child_score(250);
            }
            if(i==6){
                item.setClient_child_score(300);
            }

            if(i==7){
                item.setClient_child_score(350);
            }
            if(i==8){
                item.setClient_child_score(400);
            }

            if(i==9){
                item.setClient_child_score(450);
            }
            if(i==10){
                item.setClient_child_score(500);
            }

            if(i==11){
                item.setClient_child_score(600);
            }

            if(i==12){
                item.setClient_child_score(650);
            }

            if(i==13){
                item.setClient_child_score(700);
            }
            if(i==14){
                item.setClient_child_score(800);
            }
            if(i==15){
                item.setClient_child_score(850);
            }
            if(i==16){
                item.setClient_child_score(900);
            }
            if(i==17){
                item.setClient_child_score(950);
            }
            if(i==18){
                item.setClient_child_score(1000);
            }

            item.setNorm_score((int) item.getClient_child_score());
            item.setName("小猪佩奇"+i);

            children.add(item);
            children2.add(item);

        }
        long start = System.currentTimeMillis();
        GLogger.eSuper("simulateData" + start);
        listAdapter.addData(addScope(result));
        GLogger.eSuper("simulateData  used " + (int) (System.currentTimeMillis() - start) / 1000 + "s");

    }

    private List<ReportDetailsDataItem> addScope(List<ReportDetailsDataItem>  result) {

        // Null or empty input comes back as null. Otherwise each item that has children gets an
        // ItemScope from getMinAndMax, and childless items get none.
        if(result==null||result.isEmpty()){
            GLogger.eSuper("data error ");
            result=null;
        }else {
            for(ReportDetailsDataItem dataItem: result){
                if (dataItem.getChildren() != null && !dataItem.getChildren().isEmpty()) {
                    dataItem.setItemScope(getMinAndMax(dataItem.getChildren()));
                }
            }

        }
        return result;
    }


    /***
     * 判断没有下一级的对象，过滤出来
     * @param result
     * @return
     */
    private List<ReportDetailsDataItem> isContainsNoChild(List<ReportDetailsDataItem> result) {
        // Null input gives an empty list. The collected items are the same objects held in result,
        // so removeAll on result drops exactly them.
        List<ReportDetailsDataItem> willDels=new ArrayList<>();
        if(result!=null){
            for(ReportDetailsDataItem bean:result){
                if(bean.hasNoChildren()){
                    willDels.add(bean);
                }
            }
        }
        return willDels;
    }


    private ReportDetailsDataItem.ItemScope getMinAndMax(List<ReportDetailsDataItem>  dataList) {

        // Every item's child score and norm score can widen the range; scoreMin only drops below
        // 1000 and scoreMax only rises above 100 when some score passes them. For example, scores
        // 300 and 450 give min 300 and max 450, while a lone score of 50 gives min 50 and max 100.
        int scoreMin=1000;
        int scoreMax=100;

        for(int i=0;i<dataList.size();i++){
            ReportDetailsDataItem item=dataList.get(i);
            if(item.getClient_child_score()>scoreMax){
                scoreMax = (int) item.getClient_child_score();
            }
            if(item.getClient_child_score()<scoreMin){
                scoreMin = (int) item.getClient_child_score();
            }

            if(item.getNorm_score()>scoreMax){
                scoreMax = item.getNorm_score();
            }
            if(item.getNorm_score()<scoreMin){
                scoreMin = item.getNorm_score();
            }
        }
        // Each end is widened by one age step and clamped to 0–6. For example, ages 2 and 3 become
        // 1 and 4, and a max age of 6 stays 6.
        int minAge = getAgeByScore(scoreMin) - 1;
        if(minAge<=0){
            minAge=0;
        }

        int maxAge = getAgeByScore(scoreMax) + 1;
        if(maxAge>=6){
            maxAge=6;
        }


        ReportDetailsDataItem.ItemScope itemScope=new ReportDetailsDataItem.ItemScope();
        itemScope.setMinAge(minAge);
        itemScope.setMaxAge(maxAge);

        // The score bounds are read back from the norm table for the widened ages, so the scale's
        // ends line up with norm rows rather than with raw scores.
        itemScope.setMinScore(getScoreByAge(minAge));
        itemScope.setMaxScore(getScoreByAge(maxAge));

        return itemScope;
    }


    private int getAgeByScore(int score){

        // Scores of 100 or less map to age 0. Otherwise the first row with min_score < score ≤
        // max_score gives its max_int divided by 12 with integer division, and a score above every
        // row falls back to the last row. For example, a row with min_score 400, max_score 500 and
        // max_int 36 maps 450 to 3.
        int size = normalData.size();
        if(score>100){
            for(int i=0;i<size;i++){
                if(score<=normalData.get(i).getMax_score()&&score>normalData.get(i).getMin_score()){
                    return normalData.get(i).getMax_int()/12;
                }
            }
            return normalData.get(size-1).getMax_int()/12;
        }else {
            return 0;
        }


    }


    private int getScoreByAge(int age){

        // Returns the min_score of the first row whose min_int divided by 12 equals the age; an
        // age matching no row takes the last row's max_score.
        int size = normalData.size();
     for(int i=0;i<size;i++){
         if(age==normalData.get(i).getMin_int()/12){
             return normalData.get(i).getMin_score();
         }
     }
     return normalData.get(size-1).getMax_score();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is created only after the norm table loads, so it can still be null if the
        // screen closes early.
        if(listAdapter!=null){
            listAdapter.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow, registered in initView, is handled; it closes the screen.
        switch (v.getId()){
            case R.id.iv_head_left:
                finish();
                break;
            default:break;
        }
    }
}
