/*
 * Runs a paged questionnaire for the currently chosen child: it fetches a question list either by
 * category (when the SPECIAL_TOPIC_TYPE extra equals "category") or by critical period, then shows
 * one question per page. Control flows from onCreate to a network fetch, then initData and
 * initFrags, which build MyAdapter; page changes and the fragments' onCheckChange callback keep
 * the previous/next buttons in step. MyAdapter.getItem records each created page's bean in
 * contentMap, and submit, hasUnCompleteItem, hasQstDone and getAllItemAnswer read only that map. A
 * successful submit posts every recorded option as JSON, opens a web report and finishes. EventBus
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.JsWebActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.known.EvaDatasBean;
import com.jalmeza.android.parent2c.bean.known.EvaDatasStatusBean;
import com.jalmeza.android.parent2c.bean.known.EvaDetailsBean;
import com.jalmeza.android.parent2c.bean.known.EvaItemBean;
import com.jalmeza.android.parent2c.bean.known.TestResultBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.CriticalEvaluationAfter;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.fragment.EvalutationItemFragment;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.NewViewPager;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class EvalutationsActivity extends BaseActivity implements View.OnClickListener, EvalutationItemFragment.OnCheckedChangeListener {
    public static final String EVA_CRITICAL_PERIOD_ID = "EVA_CRITICAL_PERIOD_ID";
    public static final String EVA_TITLE = "EVA_TITLE";
    public static final String EVA_TOPIC_TITLE = "EVA_TOPIC_TITLE";
    public static final String EVA_DATA_TRANSFER = "EVA_DATA_TRANSFER";
    /**
     * Request code passed to startActivityForResult by every open overload, so the calling
     * activity receives whatever this screen hands to setResult.
     */
    public static final int EVALUTATION_ANALYSIS_ACTIVITY = 0x65;
    @BindView(R.id.evalutation_previous_tv)
    TextView evalutation_previous_tv;
    @BindView(R.id.evalutation_next_tv)
    TextView evalutation_next_tv;
    @BindView(R.id.evalutation_process_viewpager)
    NewViewPager evalutation_process_viewpager;
    private MyAdapter mAdapter;
    private ChildInfoBean choosedChild;
    private String critical_period_id;
    private String eva_title;
    private CommonIsOrNoDialog evaluationDialog;
    /**
     * Declared but not read by any method here.
     */
    private EvaDetailsBean eva_data_transfer;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    /**
     * Index of the page the pager last reported as selected; previousStep, nextStep and next all
     * move relative to it.
     */
    public int getSelectedPagerPosition() {
        return selectedPagerPosition;
    }

    private int selectedPagerPosition = 0;
    /**
     * Number of pages, cached from mAdapter.getCount() in initFrags; it is 0 until the question
     * list has loaded.
     */
    private int itemCount;
    /**
     * Holds the result of hasUnCompleteItem when the quit dialog is cancelled; -1 means every
     * recorded page has an answer.
     */
    private int unFinishPagerIndex;

    public int getItemCount() {
        return itemCount;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evalutation;
    }
    public static final String TYPE_EVALUATION_CATEGORY = "category";
    /**
     * Value of the SPECIAL_TOPIC_TYPE extra; when it equals TYPE_EVALUATION_CATEGORY, the fetch,
     * submit and report steps all switch to their category variants.
     */
    private String mType;
    private String specialTopicType;

    /**
     * Opens the critical-period form of the screen; onCreate reads both extras.
     */
    public static void open(Activity activity, String critical_period_id, String eva_title) {
        Intent intent = new Intent(activity, EvalutationsActivity.class);

        intent.putExtra(EVA_CRITICAL_PERIOD_ID, critical_period_id);
        intent.putExtra(EVA_TITLE, eva_title);
        activity.startActivityForResult(intent, EVALUTATION_ANALYSIS_ACTIVITY);
    }
    /**
     * Opens the category form: onCreate sees SPECIAL_TOPIC_TYPE and reuses critical_period_id to
     * hold ABILITY_CATEGORY_ID.
     */
    public static void open(Activity activity, String specialTopicType, String ability_category_id, String evaTitle) {
        Intent intent = new Intent(activity, EvalutationsActivity.class);
        intent.putExtra("ABILITY_CATEGORY_ID", ability_category_id);
        intent.putExtra("SPECIAL_TOPIC_TYPE", specialTopicType);
        intent.putExtra(EVA_TITLE, evaTitle);
        activity.startActivityForResult(intent, EVALUTATION_ANALYSIS_ACTIVITY);

    }

    /**
     * Passes a title and a details bean under EVA_TOPIC_TITLE and EVA_DATA_TRANSFER, with the same
     * request code as the other overloads.
     */
    public static void open(Activity activity, String title, EvaDetailsBean evaDetailsBean) {
        Intent intent = new Intent(activity, EvalutationsActivity.class);
        intent.putExtra(EVA_TOPIC_TITLE, title);
        intent.putExtra(EVA_DATA_TRANSFER, evaDetailsBean);
        activity.startActivityForResult(intent, EVALUTATION_ANALYSIS_ACTIVITY);

    }

    /**
     * Page index to question bean for every page MyAdapter.getItem has built. Because it is a
     * TreeMap, loops over it run in ascending page order, so the first unanswered page found is
     * the lowest one.
     */
    private TreeMap<Integer, EvaDatasBean> contentMap = new TreeMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the child check, so even an early finish() reaches onDestroy,
        // which unregisters.
        EventBus.getDefault().register(this);
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        // Both fetches and submit read the child's id and birthday, so without a chosen child the
        // screen closes straight away.
        if (choosedChild == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            critical_period_id = getIntent().getStringExtra(EVA_CRITICAL_PERIOD_ID);
            eva_title = getIntent().getStringExtra(EVA_TITLE);
            mType = getIntent().getStringExtra("SPECIAL_TOPIC_TYPE");
            // initView runs before the fetch so the header title and buttons are set while the
            // loading dialog shows.
            initView();
            if (TextUtils.equals(mType , TYPE_EVALUATION_CATEGORY)) {
                // In category mode this field holds the category id, and submit and goAnalysis
                // send it as category_id.
                critical_period_id = getIntent().getStringExtra("ABILITY_CATEGORY_ID");
                getCategoryEvaluation();
            } else {
                getEvaCriticalPeriod();
            }
        }
    }
    /**
     * Loads the category's questions for the chosen child; only a non-empty list goes on to
     * initData, and a null or empty result only shows a toast.
     */
    private void getCategoryEvaluation() {
        showLoadingDialog();
        ApiService service = NetworkUtils.create(ApiService.class);
        Map<String,String> params = new HashMap<>();
        params.put("category_id",critical_period_id);
        // The birthday is concatenated with "" so that it goes into the string parameter map
        // whatever its type.
        params.put("birthday",choosedChild.getBirthday()+"");
        params.put("client_child_id",choosedChild.getClient_child_id());
        service.getEvaluation(HttpConfig.getClientTokenHeaderMap(),params).
                enqueue(new ResponeCallBack<EvaDatasStatusBean>() {
                    @Override
                    public void onSuccess(BaseBean<EvaDatasStatusBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        result = resultBaseBean.getResult();
                        if (result != null && result.getEvaData() != null) {
                            if (!result.getEvaData().isEmpty()) {
                                evaDatasBeans = result.getEvaData();
                                initData();
                            } else {
                                ToastUtils.showToast(R.string.common_str_error_retry);
                                GLogger.dSuper("result", "result is null ? ");
                            }
                        } else {
                            ToastUtils.showToast(R.string.common_str_error_retry);

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        ToastUtils.showToast(R.string.common_str_response_error);
                    }

                    @Override
                    public void onFailure(int code, String errorStr) {
                        super.onFailure(code, errorStr);
                        ToastUtils.showToast(R.string.common_str_response_error);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismissLoadingDialog();

                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        // When the refresh token has expired, the login check runs; otherwise the
                        // same request is sent again with the renewed token.
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        } else {
                            getCategoryEvaluation();
                        }

                    }
                });
    }

    private void initView() {
        tvHeadMiddle.setText(eva_title);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_title_bar_black_back_arrow2);
        iv_head_left.setOnClickListener(this);
        tv_head_right_one.setTextColor(getResources().getColor(R.color.common_system_66_color));
        tv_head_right_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_head_right_one.setText("");
        tv_head_right_one.setVisibility(View.VISIBLE);
        evalutation_previous_tv.setOnClickListener(this);
        evalutation_next_tv.setOnClickListener(this);
        setDividerVisibility(View.VISIBLE);
        // Passes false to the pager's setScanScroll, leaving the previous and next buttons to
        // drive page changes.
        evalutation_process_viewpager.setScanScroll(false);
    }

    @Override
    protected void initData() {
        initFrags();
    }
    /**
     * Same flow as getCategoryEvaluation, except the request goes through CommonService with the
     * critical-period id.
     */
    private void getEvaCriticalPeriod() {
        showLoadingDialog();
        CommonService.getInstance().evalutationCriticalPeriod(critical_period_id,choosedChild.getClient_child_id(), new ResponeCallBack<EvaDatasStatusBean>() {
            @Override
            public void onSuccess(BaseBean<EvaDatasStatusBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                result = resultBaseBean.getResult();
                if (result != null && result.getEvaData() != null) {
                    if (!result.getEvaData().isEmpty()) {
                        evaDatasBeans = result.getEvaData();
                        initData();
                    } else {
                        ToastUtils.showToast(R.string.common_str_error_retry);
                        GLogger.dSuper("result", "result is null ? ");
                    }
                } else {
                    ToastUtils.showToast(R.string.common_str_error_retry);

                }
            }
            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (refreshTokenIsDead) {
                    checkUserLoggedin();
                } else {
                    getEvaCriticalPeriod();
                }
            }
        });
    }

    /**
     * The loaded question list; it backs MyAdapter and serves processBtn for pages not yet in
     * contentMap.
     */
    private List<EvaDatasBean> evaDatasBeans;
    /**
     * The full fetch response, kept so updateTaskComplete can read its task data after submit.
     */
    private EvaDatasStatusBean result;
    /**
     * Builds the adapter over the loaded list and caches its count before it wires the page
     * listener.
     */
    private void initFrags() {
        mAdapter = new MyAdapter(getSupportFragmentManager(), evaDatasBeans);
        itemCount = mAdapter.getCount();
        evalutation_process_viewpager.setAdapter(mAdapter);
        evalutation_process_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPagerPosition = position;
                // The counter is one-based: with 5 pages, selecting position 2 shows "3/5".
                tv_head_right_one.setText((selectedPagerPosition + 1) + "/" + itemCount);
                processBtn(selectedPagerPosition, itemCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectedPagerPosition = 0;
        tv_head_right_one.setText((selectedPagerPosition + 1) + "/" + itemCount);
        tv_head_right_one.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The pager starts at page 0, and setCurrentItem to the current item does not fire
        // onPageSelected, so this call's own processBtn is what sets the buttons for the first
        // page.
        scroll2Position(selectedPagerPosition, true);
    }

    /**
     * 跳转到指定的位置
     *
     * @param position
     * @param smoothScroll 是否含有动画效果
     */
    public void scroll2Position(int position, boolean smoothScroll) {
        // An index outside 0..itemCount-1 leaves the pager where it is, but processBtn still runs
        // with that index.
        if (position >= 0 && position < itemCount)
            evalutation_process_viewpager.setCurrentItem(position, smoothScroll);
        processBtn(position, itemCount);
    }

    public void processBtn(int index, int itemCount) {
        // The first page hides "previous"; every later page shows both buttons.
        if (index == 0) {
            evalutation_previous_tv.setVisibility(View.GONE);
            evalutation_next_tv.setVisibility(View.VISIBLE);
        } else {
            evalutation_previous_tv.setVisibility(View.VISIBLE);
            evalutation_next_tv.setVisibility(View.VISIBLE);
        }
        // The last index relabels next as submit: with itemCount 4, index 3 shows the submit text
        // and next() will call submit().
        if (index == itemCount - 1) {
            evalutation_next_tv.setText(R.string.common_str_submit);
        } else {
            evalutation_next_tv.setText(R.string.common_str_next_qst);
        }
        // A page that has not gone through MyAdapter.getItem, such as one the pager restored, is
        // read from the loaded list instead.
        EvaDatasBean evaDatasBean = contentMap.get(index);
        if (evaDatasBean == null) {
            evaDatasBean = evaDatasBeans.get(index);
        }
        GLogger.dSuper("processBtn", "selectedPagerPosition: " + index + " iscomplete: " + isComplete(evaDatasBean.getOption()));
        // Next stays disabled and greyed until at least one option on this page is selected;
        // onCheckChange later flips the same styling as the user picks.
        if (!isComplete(evaDatasBean.getOption())) {
            evalutation_next_tv.setEnabled(false);
            evalutation_next_tv.setTextColor(getResources().getColor(R.color.white));
            evalutation_next_tv.setBackgroundColor(getResources().getColor(R.color.common_system_6d_color));
        } else {
            evalutation_next_tv.setEnabled(true);
            evalutation_next_tv.setTextColor(getResources().getColor(R.color.color_text_1));
            evalutation_next_tv.setBackgroundColor(getResources().getColor(R.color.theme_color));
        }
    }

    /**
     * True as soon as any option is selected; a null or empty list counts as unanswered.
     */
    public boolean isComplete(List<EvaItemBean> mAnswers) {
        if (mAnswers != null) {
            for (EvaItemBean entity : mAnswers) {
                if (entity.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Does nothing on the first page.
     */
    public void previousStep() {
        if (selectedPagerPosition > 0) {
            scroll2Position(selectedPagerPosition - 1, true);
        }
    }

    public void nextStep() {
        if (mAdapter != null) {
            // getItem builds a new fragment bound to the same bean rather than fetching the one on
            // screen, and it re-records that bean in contentMap.
            EvalutationItemFragment item = (EvalutationItemFragment) mAdapter.getItem(selectedPagerPosition);
            if (item.isComplete()) {
                if (selectedPagerPosition < itemCount) {
                    scroll2Position(selectedPagerPosition + 1, true);
                }
            } else {
                ToastUtils.showToast(getString(R.string.common_str_please_choose_ans));
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Only pages already recorded in contentMap are checked; if none has a selection, back
        // leaves with no prompt.
        if (hasQstDone()) {
            showQuitEvaDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showQuitEvaDialog() {
        // A new dialog is built only when none is showing, so repeated back presses don't stack
        // dialogs.
        if (evaluationDialog == null || !evaluationDialog.isShowing()) {
            evaluationDialog = new CommonIsOrNoDialog(this, "提示", "是否确定放弃本次测评选择结果？"
                    , "确定", "取消");
            evaluationDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {

                @Override
                public void onTidDismiss() {
                    // Calls the superclass directly; calling onBackPressed here would re-enter the
                    // override and show the dialog again.
                    EvalutationsActivity.super.onBackPressed();
                }

                @Override
                public void onCancelDismiss() {
                    // After a cancel, the pager jumps to the lowest recorded page that still has
                    // no answer.
                    unFinishPagerIndex = hasUnCompleteItem();
                    if (unFinishPagerIndex != -1){
                        scroll2Position(unFinishPagerIndex, true);
                    }
                }
            });
            evaluationDialog.show();
        }

    }

    @Override
    public void onCheckChange(boolean hasChecked) {
        if (hasChecked) {
            evalutation_next_tv.setEnabled(true);
            evalutation_next_tv.setTextColor(getResources().getColor(R.color.color_text_1));
            evalutation_next_tv.setBackgroundColor(getResources().getColor(R.color.theme_color));
        } else {
            evalutation_next_tv.setEnabled(false);
            evalutation_next_tv.setTextColor(getResources().getColor(R.color.white));
            evalutation_next_tv.setBackgroundColor(getResources().getColor(R.color.common_system_6d_color));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evalutation_previous_tv:
                previousStep();
                break;
            case R.id.evalutation_next_tv:
                // A disabled next button shows the prompt to pick an answer instead of moving on.
                if (evalutation_next_tv.isEnabled()) {
                    next();
                } else {
                    ToastUtils.showToast(getString(R.string.common_str_please_choose_ans));
                }
                break;
            case R.id.iv_head_left:
                onBackPressed();
                break;
        }
    }

    /**
     * On the last page this submits; on any other page it only advances.
     */
    public void next() {
        if (selectedPagerPosition == itemCount - 1) {
            submit();
        } else {
            nextStep();
        }
    }

    /**
     * Builds a fresh fragment per page from the shared list and records each page's bean in
     * contentMap, so the activity's checks see only pages that have been built.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {
        List<EvaDatasBean> fraglist;

        public MyAdapter(FragmentManager fm, List<EvaDatasBean> fraglist) {
            super(fm);
            this.fraglist = fraglist;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is the bean's string form with "" in front.
            return "" + String.valueOf(this.fraglist.get(position));
        }

        @Override
        public int getCount() {
            return this.fraglist.size();
        }

        @Override
        public Fragment getItem(int position) {
            EvalutationItemFragment itemFragment = new EvalutationItemFragment();
            itemFragment.setEvaItemData(fraglist.get(position));
            itemFragment.setOnCheckedChangeListener(EvalutationsActivity.this);
            // Putting the same position again replaces the entry with the same bean from fraglist.
            contentMap.put(position, fraglist.get(position));
            return itemFragment;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit event) {
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        submit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        finish();
    }

    /**
     * Three gates come in order: the lowest recorded unanswered page, then the current page, then
     * a guest child or no login. Only after all three pass are the answers sent.
     */
    private void submit() {
        int unCompleteIndex = hasUnCompleteItem();
        if (unCompleteIndex != -1) {
            scroll2Position(unCompleteIndex, true);
            ToastUtils.showToast(getString(R.string.common_str_please_choose_ans));
        } else {
            EvalutationItemFragment item = (EvalutationItemFragment) mAdapter.getItem(selectedPagerPosition);
            if (!item.isComplete()) {
                ToastUtils.showToast(getString(R.string.common_str_please_choose_ans));
            } else {
                if (choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
                    // Tokens are cleared and the login screen opens; the submission resumes
                    // through onMessageEvent(LoginAfterSubmit).
                    AppContext.getInstance().clearAllTokens();
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
                    ToastUtils.showToast(getString(R.string.common_str_please_login));
                    return;
                }
                List<EvaItemBean> allItemAnswer = getAllItemAnswer();
                showLoadingDialog();
                // Serialises every option of every recorded page, selected or not, as one JSON
                // array in page order.
                String s = new Gson().toJson(allItemAnswer);
                GLogger.dSuper("submit", "json: " + s);
                Map<String, String> fieldMap = new HashMap<>();
                fieldMap.put("client_child_id", "" + choosedChild.getClient_child_id());
                fieldMap.put("critical_period_id", "" + critical_period_id);
                fieldMap.put("answer", "" + s);
                if (TextUtils.equals(mType,TYPE_EVALUATION_CATEGORY)) {
                    // HashMap.put replaces the earlier critical_period_id, so category mode sends
                    // "0" for it next to category_id and birthday.
                    fieldMap.put("category_id",critical_period_id);
                    fieldMap.put("birthday",choosedChild.getBirthday()+"");
                    fieldMap.put("critical_period_id","0");
                }
                ApiService userInfoService = NetworkUtils.create(ApiService.class);
                Call<BaseBean<TestResultBean>> baseBeanCall = userInfoService.submitEvalutationData(HttpConfig.getAccessTokenMap(), fieldMap);
                baseBeanCall.enqueue(new ResponeCallBack<TestResultBean>() {
                    @Override
                    public void onSuccess(BaseBean<TestResultBean> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        TestResultBean result = resultBaseBean.getResult();
                        ToastUtils.showToast("评测成功");
                        // Only the critical-period flow posts CriticalEvaluationAfter.
                        if (!TextUtils.equals(mType, TYPE_EVALUATION_CATEGORY)) {
                           EventBus.getDefault().post(new CriticalEvaluationAfter());
                        }
                        setResult(RESULT_OK);
                        goAnalysis(result);

                    }

                    @Override
                    protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                        super.onRetrieveRequest(refreshTokenIsDead);
                        if (refreshTokenIsDead) {
                            checkUserLoggedin();
                        } else {
                            // A retried submit re-runs the whole method, checks included, rather
                            // than resending the same map.
                            submit();
                        }

                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
                    }
                });
            }
        }
    }

    /**
     * Fires only when the loaded response carried task data whose task_status is "1". It sends the
     * task id and does not wait for the reply, which is only logged when non-zero.
     */
    private void updateTaskComplete() {
        if (result != null && result.getTaskData() != null) {
            EvaDatasStatusBean.TaskDataEntity taskData = result.getTaskData();
            if (TextUtils.equals("1", taskData.getTask_status())) {
                ApiService service = NetworkUtils.create(ApiService.class);
                service.updateTaskFinish(HttpConfig.getAccessTokenMap(), taskData.getUser_task_id()).enqueue(new ResponeCallBack<Integer>() {
                    @Override
                    public void onSuccess(BaseBean<Integer> resultBaseBean) {
                        super.onSuccess(resultBaseBean);
                        if (resultBaseBean.getResult() != null && resultBaseBean.getResult() != 0) {
                            GLogger.dSuper("updateTaskComplete", "updateTaskComplete: " + resultBaseBean.getResult());
                        }
                    }
                });
            }
        }
    }

    /**
     * Marks the task done if needed, opens the report page in a web view titled with eva_title,
     * then finishes, so Back from the report skips this screen.
     */
    private void goAnalysis(TestResultBean result) {
        updateTaskComplete();
        StringBuilder urlstr = new StringBuilder("https://web-view.example/orange/views/evaluatReport/report.html");
        urlstr.append("?client_child_id=").append("" + choosedChild.getClient_child_id())
                .append("&access_token=").append(AppContext.getInstance().getAccessToken().replace("Bearer ", ""));
        if (TextUtils.equals(mType, TYPE_EVALUATION_CATEGORY)) {
            // Category mode sends category_id plus critical_period_id=0, matching the fields in
            // submit.
            urlstr.append("&category_id=" + critical_period_id)
                    .append("&critical_period_id=").append("0");
        } else {
            urlstr.append("&critical_period_id=").append("" + critical_period_id);
        }
        UserInfo userInfo = AppContext.getInstance().getUserInfo();
        // A missing user info gives an empty client_user_id instead of a NullPointerException.
        urlstr.append("&client_user_id=").append(userInfo == null ? "" : userInfo.getClient_user_id());
        JsWebActivity.open(mContext, urlstr.toString(), eva_title,false);

        finish();
    }

    /**
     * Flattens the option lists in ascending page order: pages 0, 1 and 2 with 3 options each give
     * 9 entries. A page with a null list is logged and skipped.
     */
    private List<EvaItemBean> getAllItemAnswer() {
        List<EvaItemBean> answerList = new ArrayList<>();
        for (Map.Entry<Integer, EvaDatasBean> fragmentEntry : contentMap.entrySet()) {
            GLogger.dSuper("submit ", "key: " + fragmentEntry.getKey());
            EvaDatasBean fragment = fragmentEntry.getValue();
            List<EvaItemBean> evaAnswer = fragment.getOption();
            if (evaAnswer != null) {
                answerList.addAll(evaAnswer);
            } else {
                GLogger.eSuper("evaAnswer is null ");
            }
        }
        for (EvaItemBean entity : answerList) {
            GLogger.dSuper("submitfinally ", "entity: " + entity);
        }
        return answerList;
    }
    /**
     * Returns the lowest recorded page with no selection, or -1 when all are answered or none are
     * recorded. With keys 0, 1 and 2 and only page 1 unanswered, it returns 1.
     */
    private int hasUnCompleteItem() {
        int index = -1;
        for (Map.Entry<Integer, EvaDatasBean> fragmentEntry : contentMap.entrySet()) {
            GLogger.dSuper("submit ", "key: " + fragmentEntry.getKey());
            EvaDatasBean evaDatasBean = fragmentEntry.getValue();
            if (!isComplete(evaDatasBean.getOption())) {
                index = fragmentEntry.getKey();
                break;
            }

        }
        return index;
    }
    /**
     * True as soon as any recorded page has a selected option; it stops at the first one.
     */
    private boolean hasQstDone() {
        boolean resultBoolean = false;
        for (Map.Entry<Integer, EvaDatasBean> fragmentEntry : contentMap.entrySet()) {
            GLogger.dSuper("submit ", "key: " + fragmentEntry.getKey());
            EvaDatasBean evaDatasBean = fragmentEntry.getValue();
            if (isComplete(evaDatasBean.getOption())) {
                resultBoolean = true;
                break;
            }

        }
        return resultBoolean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (evaluationDialog != null) {
            evaluationDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a child screen is handled, and it always closes this screen; the
        // result reaches the caller unless the returned intent carries a non-empty close_detail
        // extra.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (data == null || TextUtils.isEmpty(data.getStringExtra("close_detail"))) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
        }
    }

}
