/*
 * Shows the analysis for one finished evaluation record: a text comment plus a list of recommended
 * courses. onCreate reads the record and library ids from the intent and reads the chosen child
 * from AppContext. It leaves at once unless a non-guest child is chosen and the user is logged in;
 * otherwise initView wires the header and buttons and initData sets up the list and calls doGet.
 * doGet sends one request with the two ids and the child's id and birthday, then fills the comment
 * and the adapter. It runs again after a token refresh. Tapping a course opens its details; the
 * three buttons each end the page in a different way.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity;
import com.jalmeza.android.parent2c.adapter.known.EvalutationAnalysisListAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.known.KnownAnalysisBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * @DESC: 已知评测分析页面
 */
public class EvalutationAnalysisActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys the caller uses to pass the evaluation record id and the question-library
     * type id as strings.
     */
    public static final String EVALUATION_RECORD_ID = "EVALUATION_RECORD_ID";
    public static final String LIBRARY_TYPE_ID = "LIBRARY_TYPE_ID";
    /**
     * Both may be null if the caller left the extra out; doGet appends "" to each, so a missing id
     * is sent as the text "null".
     */
    private String evaluation_record_id;
    private String library_type_id;
    @BindView(R.id.evalutation_continue_tv)
    TextView evalutation_continue_tv;
    @BindView(R.id.evalutation_quit_tv)
    TextView evalutation_quit_tv;
    @BindView(R.id.analysis_content_tv)
    TextView analysis_content_tv;
    @BindView(R.id.analysis_recommand_nlv)
    NewListView analysis_recommand_nlv;
    @BindView(R.id.train_tv)
    TextView trainTv;
    private EvalutationAnalysisListAdapter testAdapter;

    /**
     * Read from extras keyed by SepcialDetailsActivity's constants.
     */
    private String specialTopicType;
    private String ability_category_id;
    /**
     * Captured once in onCreate; doGet reads its client id and birthday on every call, including
     * retries.
     */
    private ChildInfoBean currentChild;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evalutation_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        evaluation_record_id = getIntent().getStringExtra(EVALUATION_RECORD_ID);
        library_type_id = getIntent().getStringExtra(LIBRARY_TYPE_ID);
        specialTopicType = getIntent().getStringExtra(SepcialDetailsActivity.SPECIAL_TOPIC_TYPE);
        ability_category_id = getIntent().getStringExtra(SepcialDetailsActivity.ABILITY_CATEGORY_ID);

        currentChild = AppContext.getInstance().getCurrentChoosedChild();
        //判断是否登录以及孩子模块
        if (currentChild == null || currentChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
            checkUserLoggedin();
            finish();
            return;
        }

        // initView wires the header and the two buttons; initData then builds the list and starts
        // the request.
        initView();
        initData();
    }

    private void initView() {
        // iv_head_left and tvHeadMiddle are header views provided by BaseActivity; they are shown
        // because getHeadType returns SHOW.
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_white_back_arrow);
        iv_head_left.setOnClickListener(this);
        evalutation_continue_tv.setOnClickListener(this);
        evalutation_quit_tv.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_analysis);
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.SHOW;
    }

    @Override
    protected void initData() {

        // The adapter must exist before doGet, because the success callback hands the course list
        // to it.
        testAdapter = new EvalutationAnalysisListAdapter(this);
        analysis_recommand_nlv.setAdapter(testAdapter);
        analysis_recommand_nlv.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position maps straight to an adapter item because no header views
                        // are added to this list; the numeric curriculum id is turned into a
                        // string with + "".
                        KnownAnalysisBean.CurriculumEntity curriculumEntity = testAdapter.getItem(position);

                        CourseDetailsActivity.openCourseDetailActivity(mContext, curriculumEntity.getCurriculum_id() + "", 1);

                    }
                }
        );
        // Called last so the list and its click listener are in place before any result arrives.
        doGet();
    }


    /**
     * Opens a loading dialog and builds the query map; the request then runs asynchronously.
     * onAfter closes the dialog, and onRetrieveRequest may call doGet again, which opens a new
     * one.
     */
    public void doGet() {
        showLoadingDialog();

        ApiService userInfoService = NetworkUtils.create(ApiService.class);


        Map<String, String> queryMap = new HashMap<String, String>();

        // Every value gets + "" so null ids or fields become the string "null" rather than a null
        // map value.
        queryMap.put("evaluation_record_id", evaluation_record_id + "");
        queryMap.put("library_type_id", library_type_id + "");
        queryMap.put("client_child_id", currentChild.getClient_child_id() + "");
        queryMap.put("birthday", currentChild.getBirthday() + "");

        // The access-token map travels as a separate argument from the query parameters.
        Call<BaseBean<KnownAnalysisBean>> call = userInfoService.evalutationAnalysis(HttpConfig.getAccessTokenMap(), queryMap);

        call.enqueue(
                new ResponeCallBack<KnownAnalysisBean>() {
                    @Override
                    public void onSuccess(BaseBean<KnownAnalysisBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        KnownAnalysisBean knownAnalysisBean = resultBaseBean.getResult();
                        //数据处理
                        if (knownAnalysisBean != null) {
                            String comment = knownAnalysisBean.getComment();
                            // A null or empty comment clears the text view.
                            if (TextUtils.isEmpty(comment)) {
                                analysis_content_tv.setText("");
                            } else {
                                analysis_content_tv.setText(comment);
                            }
                            List<KnownAnalysisBean.CurriculumEntity> data = knownAnalysisBean.getCurriculum();
                            // INVISIBLE keeps the label's space in the layout; the label is only
                            // shown when at least one course came back. setData below receives the
                            // list even when it is null or empty.
                            if (data == null || data.isEmpty()) {
                                trainTv.setVisibility(View.INVISIBLE);
                            } else {
                                trainTv.setVisibility(View.VISIBLE);
                            }
                            testAdapter.setData(data);

                            GLogger.dSuper("KnownAnalysisBean", "data: " + knownAnalysisBean.getCurriculum());
                        }

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int loginerrorcode, String message) {
                        super.onFailure(loginerrorcode, message);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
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
                }
        );


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_head_left:
                // Reuses the launching intent, so the caller gets back its own extras plus
                // close_detail set to "no", with RESULT_OK.
                Intent leftIntent = getIntent();
                leftIntent.putExtra("close_detail", "no");
                setResult(Activity.RESULT_OK, leftIntent);
                finish();
                break;
            // Continue goes back to the evaluation this page was opened from.
            case R.id.evalutation_continue_tv:
                // Only finishes, with no result set, so the screen underneath is shown again.
                finish();
                break;
            case R.id.evalutation_quit_tv:
                goMainKnown();
                break;

        }
    }


    /**
     * Asks MainActivity to show itself with argument 1, then finishes this page so it is not left
     * on the back stack.
     */
    private void goMainKnown() {
        MainActivity.goMain(EvalutationAnalysisActivity.this, 1);
        finish();
    }


}
