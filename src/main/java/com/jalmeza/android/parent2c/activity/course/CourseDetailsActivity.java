/*
 * Shows one course's details and, when the course has questions, a short test on them. The course
 * is loaded from the server either by category or from the library, chosen by the launch type. Its
 * text and image resources fill a list, and the header and footer views of that list show the
 * title, the target, the test questions and the analysis. The isSubmit flag moves the single
 * bottom button between submitting answers and resetting them for a retest. A submit goes through
 * prepareAnswer and then the server, or asks the user to log in first. Scrolling cross-fades the
 * header bar with a second title layout.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.BigImageActivity;
import com.jalmeza.android.parent2c.adapter.parentchildren.CourseDetailAdapter;
import com.jalmeza.android.parent2c.adapter.parentchildren.CourseDetailTestAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.course.CourseBean;
import com.jalmeza.android.parent2c.bean.course.CourseTestReturnBean;
import com.jalmeza.android.parent2c.bean.known.EvaItemBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.NeedLoginPopupWindow;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 课程详情页面
 * </pre>
 */

public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Put in front of every text resource in prepareData, so that the one string list holds
     * prefixed text entries beside bare image URLs.
     */
    public static final String DEFAULT_STR = "!@#URL";
    @BindView(R.id.header_bar)
    View header_bar;
    @BindView(R.id.head_left_iv)
    ImageView head_left_iv;
    @BindView(R.id.temp_title_rlay)
    RelativeLayout temp_title_rlay;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.submit_parent)
    FrameLayout submitParent;
    @BindView(R.id.course_details_lv)
    ListView course_details_lv;
    private View footView;
    private View headerView;

    private CourseDetailAdapter mAdapter;
    private String mCategoryId;
    private LinearLayout analysisLl;
    private CourseDetailTestAdapter testAdapter;
    private TextView submitErrorTv;
    private LinearLayout fastTestParent;
    private ListView footListView;
    private View lineView;
    private TextView analysisTv;
    private TextView eduAdviseTv;
    private NeedLoginPopupWindow needLoginPopupWin;
    /**
     * Height of the header bar in pixels. It is measured after the first layout pass and stays 0
     * until then, which turns the scroll fade off.
     */
    private int headerBarHeight = 0;
    /**
     * Launch type from the intent: 1 loads a category course with submitting allowed, 2 loads a
     * library course with the submit bar hidden.
     */
    private int mType;
    /**
     * Holds only the image URLs, in list order. The big-image viewer opens on this list, so its
     * indexes differ from adapter positions whenever text entries come first.
     */
    private ArrayList<String> mImageData;
    /**
     * The last course loaded with success. submitResult does nothing while it is null.
     */
    private CourseBean result;
    private List<CourseBean.EvaluationBean> evaluation;
    /**
     * Number of questions with at least one option selected. prepareAnswer adds to it, using each
     * question's isChecked flag so that a question is counted once, and resetQuestionData sets it
     * back to 0.
     */
    private int answerCount;
    private ChildInfoBean choosedChild;

    /**
     * When true, the bottom button submits the answers; when false it resets them for a retest.
     * The test adapter also takes it as a flag for whether options can be clicked.
     */
    private boolean isSubmit = true;

    /**
     * Starts this screen. Both extras are read back in onCreate, so launch through here or the
     * extras bundle may be missing.
     */
    public static void openCourseDetailActivity(Context context, String category_id, int type) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category_id);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_details;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getExtras() is assumed non-null, which holds for intents built by
        // openCourseDetailActivity.
        mType = getIntent().getExtras().getInt("type");
        mCategoryId = getIntent().getExtras().getString("category_id");

        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // Without a chosen child or a course id nothing can be requested, so the screen closes
        // before it registers on EventBus or loads anything.
        if (choosedChild == null || TextUtils.isEmpty(mCategoryId)) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            if (mType == 2) {
                submitParent.setVisibility(View.GONE);
            }
            // Registered so that a LoginAfterSubmit event can retry the submit after the login
            // flow.
            EventBus.getDefault().register(this);
            initView();
            initData();
        }

    }

    private void initView() {
        // iv_head_left and tvHeadMiddle come from BaseActivity. The back arrows are wired by hand
        // here, and submit_tv is bound through @OnClick.
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setOnClickListener(this);

        head_left_iv.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_course_details);
        tvHeadMiddle.setOnClickListener(this);
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);

        // Posted to the decor view so it runs after layout, when header_bar has a real height.
        // Until then headerBarHeight is 0 and onScroll skips the fade.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (header_bar != null) {
                    headerBarHeight = header_bar.getHeight();
                }
            }
        });

        // Adds the course header only once. handleHeadData later checks for exactly one header
        // before it fills the header and footer.
        if (course_details_lv.getHeaderViewsCount() < 1) {
            headerView = LayoutInflater.from(mContext).inflate(R.layout.header_course_detail, null);
            course_details_lv.addHeaderView(headerView);

        }

    }

    @Override
    protected void initData() {
        mAdapter = new CourseDetailAdapter(this);
        mAdapter.setIItemClickListener(mItemClickListener);
        course_details_lv.setAdapter(mAdapter);
        // Cross-fades header_bar and temp_title_rlay while the list header is still the first
        // visible child; once the header scrolls off, the last state stays.
        course_details_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);

                if (c == headerView && headerBarHeight != 0) {
                    // Distance the header has scrolled up. For example, with headerBarHeight 100
                    // and a top of -40, percent is 0.4, so header_bar has alpha 0.6 and the title
                    // layout 0.4.
                    float viewHeight = Math.abs(c.getTop());

                    if (viewHeight <= headerBarHeight) {
                        float percent = viewHeight / headerBarHeight;
                        if (header_bar.getVisibility() == View.INVISIBLE || header_bar.getVisibility() == View.GONE) {
                            header_bar.setVisibility(View.VISIBLE);
                        }
                        if (temp_title_rlay.getVisibility() == View.INVISIBLE) {
                            temp_title_rlay.setVisibility(View.VISIBLE);
                        }

                        header_bar.setAlpha(1 - percent);
                        GLogger.eSuper("temp_title_rlay is visibility = " + (temp_title_rlay.getVisibility() == View.VISIBLE));
                        temp_title_rlay.setAlpha(percent);
                    } else {
                        temp_title_rlay.setAlpha(1f);
                        temp_title_rlay.setVisibility(View.VISIBLE);
                        header_bar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        doGet();
    }

    /**
     * Loads the course for the current type, with a loading dialog that onAfter dismisses. Only
     * types 1 and 2 send a request, and both feed prepareData on success.
     */
    public void doGet() {
        showLoadingDialog();
        ApiService mApiService = NetworkUtils.create(ApiService.class);
        //说明：1为分类课程请求；2为知识库课程请求
        if (mType == 1) {         //请求分类课程数据
            Map<String, String> paramMap =
                    new HashMap<>();
            paramMap.put("curriculum_id", mCategoryId);
            paramMap.put("client_child_id", choosedChild.getClient_child_id());
            // Sent with every category request, together with the chosen child's id.
            paramMap.put("redo", "1");
            mApiService.getCourseByCategory(HttpConfig.getAccessTokenMap(), paramMap).enqueue(new ResponeCallBack<CourseBean>() {
                @Override
                public void onSuccess(BaseBean<CourseBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);

                    // A success without a body keeps the previous content and only shows a retry
                    // toast.
                    if (resultBaseBean.getResult() == null) {
                        ToastUtils.showToast(R.string.common_str_error_code_retry);
                        return;
                    }
                    result = resultBaseBean.getResult();
                    prepareData(result);

                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    resultShowError();
                }

                @Override
                public void onFailure(int httpCode, String errMsg) {
                    super.onFailure(httpCode, errMsg);
                    resultShowError();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    dismissLoadingDialog();
                }

                @Override
                protected void onRetrieveRequest(boolean isDead) {
                    super.onRetrieveRequest(isDead);
                    if (!isDead) {
                        doGet();
                    } else {
                        checkUserLoggedin();
                    }
                }
            });
        } else if (mType == 2) { //请求知识库

            mApiService.getCourseByLibrary(HttpConfig.getAccessTokenMap(), mCategoryId).enqueue(new ResponeCallBack<CourseBean>() {
                @Override
                public void onSuccess(BaseBean<CourseBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    if (resultBaseBean.getResult() == null) {
                        ToastUtils.showToast(R.string.common_str_error_code_retry);
                        return;
                    }
                    result = resultBaseBean.getResult();
                    prepareData(result);
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    resultShowError();
                }

                @Override
                public void onFailure(int httpCode, String errMsg) {
                    super.onFailure(httpCode, errMsg);
                    resultShowError();
                }

                @Override
                protected void onRetrieveRequest(boolean isDead) {
                    super.onRetrieveRequest(isDead);
                    if (!isDead) {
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

    /**
     * Flattens the resources into adapter rows, taking each resource's text first and then its
     * images. For example, {text "a", images [u1,u2]} then {images [u3]} gives rows [prefix+"a",
     * u1, u2, u3] and mImageData [u1, u2, u3]. Null resources and empty texts are skipped.
     */
    private void prepareData(CourseBean result) {
        handleHeadData(result);
        // ListView info
        List<String> data = new ArrayList<>();
        // Built again on every load, so the image viewer never sees URLs from an earlier response.
        mImageData = new ArrayList<String>();
        List<CourseBean.ResourcesBean> resources = result.getResources();
        if (resources != null) {
            for (int i = 0; i < resources.size(); i++) {
                CourseBean.ResourcesBean bean = resources.get(i);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getText())) {
                        StringBuffer sb = new StringBuffer(DEFAULT_STR);
                        sb.append(bean.getText());
                        data.add(sb.toString());
                    }

                    if (bean.getImage() != null && bean.getImage().size() > 0) {
                        for (int j = 0; j < bean.getImage().size(); j++) {
                            data.add(bean.getImage().get(j));
                            mImageData.add(bean.getImage().get(j));
                        }
                    }

                }
            }
        }
        mAdapter.setData(data);
    }

    /**
     * Fills the header and builds the footer with the advice, the test questions and the analysis
     * section, then sets the button mode from whether the child already has a record.
     */
    private void handleHeadData(CourseBean result) {
        if (course_details_lv.getHeaderViewsCount() == 1) {
            TextView nameTv = (TextView) headerView.findViewById(R.id.test_name_tv);
            TextView targetTv = (TextView) headerView.findViewById(R.id.target_tv);
            nameTv.setText(result.getTitle());
            targetTv.setText(result.getTarget());

            footView = LayoutInflater.from(mContext).inflate(R.layout.footer_course_detail, null);
            // The footer is inflated and added here, not in initView, so before the first load the
            // list has no footer.
            course_details_lv.addFooterView(footView);

            TextView fastTextTv = (TextView) footView.findViewById(R.id.fast_test_tv);
            final FrameLayout bottomParent = (FrameLayout) footView.findViewById(R.id.retest_fl);
            analysisLl = (LinearLayout) footView.findViewById(R.id.analyze_parent);
            // Looked up through the activity's own view tree, not through footView.
            lineView = findViewById(R.id.line);
            eduAdviseTv = (TextView) footView.findViewById(R.id.advise_tv);
            eduAdviseTv.setText(result.getAdvise());

            fastTestParent = (LinearLayout) footView.findViewById(R.id.fast_test_ll);
            footListView = (ListView) footView.findViewById(R.id.question_lv);
            analysisTv = (TextView) footView.findViewById(R.id.analysis_content_tv);
            submitErrorTv = (TextView) footView.findViewById(R.id.submit_error_tv);
            evaluation = result.getEvaluation();

            // No earlier record: the analysis section stays hidden until a submit succeeds. With a
            // record, type 1 starts in retest mode and type 2 hides the retest area.
            if (result.getHas_record() == 0) {//未提交过
                lineView.setVisibility(View.GONE);
                analysisLl.setVisibility(View.GONE);
            } else {
                analysisTv.setText(result.getComment());

                if(mType == 2){
                    bottomParent.setVisibility(View.GONE);
                }else{
                    submitTv.setText(R.string.course_detail_retest);
                    // Must be set before the test adapter is created below, because the adapter
                    // takes isSubmit as its clickable flag: an existing record starts with the
                    // options locked.
                    isSubmit = false;
                }
            }

            // With no questions the test area and the submit bar are hidden, even for type 1.
            if (evaluation == null || evaluation.isEmpty()) {
                fastTextTv.setVisibility(View.GONE);
                submitParent.setVisibility(View.GONE);
                bottomParent.setVisibility(View.GONE);
                fastTestParent.setVisibility(View.GONE);
            } else {
                submitParent.setVisibility(View.VISIBLE);
                testAdapter = new CourseDetailTestAdapter(this, evaluation, isSubmit);
                footListView.setAdapter(testAdapter);
            }
        }
    }

    @Override
    @OnClick(R.id.submit_tv)
    public void onClick(View view) {
        // Submit and reset share one button; isSubmit decides which action a tap performs.
        switch (view.getId()) {
            case R.id.iv_head_left:
            case R.id.head_left_iv:
                finish();
                break;
            case R.id.submit_tv:
                if (isSubmit) {
                    submitResult();
                } else {
                    resetQuestionData();
                }
                break;
        }
    }

    /**
     * Puts the test back in its first state: clears every selection and counted flag, zeroes
     * answerCount, unlocks the options, restores the submit label and hides the error and
     * analysis. Does nothing when there are no questions.
     */
    private void resetQuestionData() {
        if (evaluation != null) {
            for (int i = 0; i < evaluation.size(); i++) {
                CourseBean.EvaluationBean bean = evaluation.get(i);
                bean.isChecked = false;
                if (bean.getOption() != null) {
                    for (int j = 0; j < bean.getOption().size(); j++) {
                        CourseBean.EvaluationBean.OptionBean optionBean = bean.getOption().get(j);
                        optionBean.setSelected(0);
                    }
                }
            }

            isSubmit = true;
            if (testAdapter != null) {
                testAdapter.setOptionClickable(isSubmit);
                testAdapter.notifyDataSetChanged();
            }

            submitErrorTv.setVisibility(View.GONE);
            fastTestParent.setBackgroundColor(getResources().getColor(R.color.white));
            analysisLl.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            answerCount = 0;

            submitTv.setText(R.string.common_str_register_submit);

            // Scrolls to the end of the list, offset by the advice text height, so the footer's
            // question area is in view.
            course_details_lv.setSelectionFromTop(course_details_lv.getAdapter().getCount(), - eduAdviseTv.getHeight());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (needLoginPopupWin != null) {
            needLoginPopupWin.dismiss();
        }
    }

    /**
     * Sent after a login started from the submit prompt. The chosen child is read again because
     * the login may have changed it, and then the submit runs again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit event) {
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        submitResult();
    }

    /**
     * Collects the answers and posts them if every question has a selection. It stops early with
     * no course loaded, and shows a red frame and error text if some question is unanswered.
     * Guests and logged-out users get a login prompt in place of the request.
     */
    private void submitResult() {
        // 提交数据 data: client_child_id, curriculum_id, answer
        if (result == null) {
            return;
        }

        // Also updates answerCount as a side effect, so it has to run before the count check
        // below.
        String answer = prepareAnswer();


        // For example, with 3 questions and only 2 answered, answerCount is 2: the error frame
        // shows and the list scrolls to the footer. Answering the third later counts only that
        // one, bringing the total to 3.
        if (answerCount < evaluation.size()) {
            submitErrorTv.setVisibility(View.VISIBLE);
            fastTestParent.setBackgroundResource(R.drawable.course_detail_red_frame_bg);
            course_details_lv.setSelectionFromTop(mAdapter.getCount(), -footView.getHeight());
            return;
        } else {
            if (answer == null) return;
        }

        // 选择的孩子不是临时儿童且用户已登录
        if (!choosedChild.isGuestChild() && AppContext.getInstance().isLogined()) {
            // Disabled for the duration of the request to block double submits. Each callback path
            // below turns it back on.
            submitTv.setClickable(false);
            ApiService mApiService = NetworkUtils.create(ApiService.class);
            Map<String, String> paramMap =
                    new HashMap<>();
            paramMap.put("curriculum_id", result.getCurriculum_id());
            paramMap.put("client_child_id", choosedChild.getClient_child_id());
            paramMap.put("answer", answer);
            mApiService.submitCourseTestResult(HttpConfig.getAccessTokenMap(), paramMap).enqueue(new ResponeCallBack<CourseTestReturnBean>() {
                @Override
                public void onSuccess(BaseBean<CourseTestReturnBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    submitTv.setClickable(true);
                    // Only a reply with a non-empty comment counts as done. It locks the options,
                    // opens the analysis screen, and after a delay shows the same comment inline.
                    if (resultBaseBean.getResult() != null && !TextUtils.isEmpty(resultBaseBean.getResult().getComment())) {
                        isSubmit = false;
                        submitErrorTv.setVisibility(View.GONE);
                        fastTestParent.setBackgroundColor(getResources().getColor(R.color.white));
                        AnalyzeTestActivity.openAnalyzeTestActivity(mContext, mCategoryId, resultBaseBean.getResult().getComment());
                        changeView(resultBaseBean);
                    } else {
                        GLogger.eSuper("return data is null!!");
                        ToastUtils.showToast("return data is null!!");
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    submitTv.setClickable(true);

                }

                @Override
                public void onFailure(int httpCode, String errMsg) {
                    super.onFailure(httpCode, errMsg);
                    submitTv.setClickable(true);

                }

                @Override
                protected void onRetrieveRequest(boolean isDead) {
                    super.onRetrieveRequest(isDead);
                    if (!isDead) {
                        submitResult();
                    } else {
                        checkUserLoggedin();
                    }
                }
            });

        } else {
            // 选择的孩子是临时儿童或用户没有登录的情况下
            if (needLoginPopupWin != null && needLoginPopupWin.isShowing()) {
                needLoginPopupWin.dismiss();
            }
            // Built again each time. Choice 1 starts the login check and choice 2 closes the
            // prompt; the EventBus event resumes the submit after a login.
            needLoginPopupWin = new NeedLoginPopupWindow(mContext, new NeedLoginPopupWindow.OnPopwindowClickListener() {
                @Override
                public void action(int position) {
                    switch (position) {
                        case 1:
                            checkUserLoggedin();
                            break;
                        case 2:
                            needLoginPopupWin.dismiss();
                            break;
                    }
                }
            });
            needLoginPopupWin.show();
        }
    }

    /**
     * Switches to the finished state after 200 ms: options locked through isSubmit, which is
     * already false, button set to retest, analysis shown with the returned comment, and the list
     * scrolled to the footer.
     */
    private void changeView(final BaseBean<CourseTestReturnBean> resultBaseBean) {
        // do delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (testAdapter != null) {
                    testAdapter.setOptionClickable(isSubmit);
                    testAdapter.notifyDataSetChanged();
                }


                submitTv.setText(R.string.course_detail_retest);
                analysisLl.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                analysisTv.setText(resultBaseBean.getResult().getComment());

                course_details_lv.setSelectionFromTop(course_details_lv.getAdapter().getCount(), - footView.getHeight());
            }
        }, 200);

    }

    /**
     * Serializes every option of every question as a JSON list of {evaluation_id,
     * evaluation_item_id, selected}, the unselected options included. A question with 3 options
     * gives 3 entries. Returns null only when no questions were loaded.
     */
    private String prepareAnswer() {
        if (evaluation != null) {
            List<EvaItemBean> answerBeanList = new ArrayList<>();

            for (int i = 0; i < evaluation.size(); i++) {

                CourseBean.EvaluationBean evaluationBean = evaluation.get(i);
                if (evaluationBean != null) {
                    for (int j = 0; j < evaluationBean.getOption().size(); j++) {
                        CourseBean.EvaluationBean.OptionBean optionBean = evaluationBean.getOption().get(j);
                        EvaItemBean bean = new EvaItemBean();
                        bean.setEvaluation_id(evaluationBean.getEvaluation_id());

                        bean.setEvaluation_item_id(optionBean.getEvaluation_item_id());
                        bean.setSelected(optionBean.getSelected());
                        answerBeanList.add(bean);

                        // isChecked makes each question count once toward answerCount, even across
                        // repeated submit attempts, until resetQuestionData clears it.
                        if (!evaluationBean.isChecked) {
                            if (bean.getSelected() == 1) {
                                answerCount++;
                                evaluationBean.isChecked = true;
                            }
                        }
                    }
                }
            }

            GLogger.eSuper(new Gson().toJson(answerBeanList));
            return new Gson().toJson(answerBeanList);
        }
        return null;
    }

    /**
     * Opens the full-screen viewer on all course images. indexOf gives the first match, so a
     * repeated URL opens at its first copy, and a string not in the list gives -1.
     */
    private IItemClickListener<String> mItemClickListener = new IItemClickListener<String>() {

        @Override
        public void onItemClickListener(String url, int position) {
            if (mImageData != null && !mImageData.isEmpty()){
                BigImageActivity.openActivity(mContext, mImageData, mImageData.indexOf(url));

            }
        }
    };
    /**
     * True from the start to the end of a header animation set, which tells headerShow and
     * headerGone that a transition is running.
     */
    boolean isAnimatorinnng = false;

    /**
     * Swaps to the header bar in two steps of 100 ms each: the title layout fades out and is set
     * GONE, then the header bar is made visible and fades in. If cancelled, it jumps straight to
     * that end state.
     */
    private void headerShow() {
        if(isAnimatorinnng){
            header_bar.animate().cancel();
            temp_title_rlay.animate().cancel();
        }

        ValueAnimator ov1 = ValueAnimator.ofFloat(1, 0);
        ov1.setDuration(100);
        ov1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                temp_title_rlay.setAlpha(currentValue);
            }
        });

        ov1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                temp_title_rlay.setVisibility(View.GONE);
            }
        });

        ValueAnimator ov2 = ValueAnimator.ofFloat(0, 1);
        ov2.setDuration(100);
        ov2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                header_bar.setAlpha(currentValue);
            }
        });

        ov2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                header_bar.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(ov1, ov2);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimatorinnng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimatorinnng = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                header_bar.setVisibility(View.VISIBLE);
                temp_title_rlay.setVisibility(View.GONE);
            }
        });
        set.start();

    }

    /**
     * The reverse of headerShow: the header bar fades out and is set GONE, then the title layout
     * fades in. Its visibility becomes VISIBLE only when its own fade ends. If cancelled, it jumps
     * to header GONE and title visible.
     */
    private void headerGone(){
        if(isAnimatorinnng){
            header_bar.animate().cancel();
            temp_title_rlay.animate().cancel();
        }

        ValueAnimator ov1 = ValueAnimator.ofFloat(0, 1);
        ov1.setDuration(100);
        ov1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                temp_title_rlay.setAlpha(currentValue);
            }
        });

        ov1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                temp_title_rlay.setVisibility(View.VISIBLE);
            }
        });

        ValueAnimator ov2 = ValueAnimator.ofFloat(1, 0);
        ov2.setDuration(100);
        ov2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                header_bar.setAlpha(currentValue);
            }
        });

        ov2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                header_bar.setVisibility(View.GONE);
            }
        });

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(ov2, ov1);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimatorinnng = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimatorinnng = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                header_bar.setVisibility(View.GONE);
                temp_title_rlay.setVisibility(View.VISIBLE);
            }
        });
        set.start();
    }

    @Override
    public void onErrorIvClick() {
        super.onErrorIvClick();
        doGet();
    }
}
