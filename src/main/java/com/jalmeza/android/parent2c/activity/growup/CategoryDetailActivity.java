/*
 * Shows the detail page of one category: the id arrives in the launching Intent, a request fetches
 * the category for the selected child, and the response is flattened into a mixed list for the
 * RecyclerView. Adapter callbacks store the clicked item, its position and a type flag in fields.
 * addTask, its success callback and the RefreshBean handler later read those fields, so a click
 * must come before any of them. The header turns opaque once the list scrolls past a fixed
 * distance. EventBus events or a RESULT_OK return reload the data.
 */
package com.jalmeza.android.parent2c.activity.growup;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.activity.known.EvalutationsActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.adapter.CategoryDetailAdapter;
import com.jalmeza.android.parent2c.adapter.ImportantPeriodAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.CategoryDetailBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.growup.CriticalPeriodInfoBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.CriticalPeriodPopupWindow;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维度详情
 */

public class CategoryDetailActivity extends BaseActivity {

    public static final int REQUEST_CODE_GROW_UP = 1001;
    public static final int TYPE_FORM_HOME = 1;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;

    @BindView(R.id.divider_v)
    View dividerV;

    @BindView(R.id.title_head_tv)
    TextView titleHeadTv;

    @BindView(R.id.right_top_iv)
    ImageView right_top_iv;

    private ApiService service;

    /**
     * Read from the "id" extra in onCreate; the page finishes at once if it is empty, so requests
     * only run with a non-empty id.
     */
    private String mCriticalPeriodId;//活动id
    /**
     * Scroll threshold in pixels, derived from 95dp in onCreate and compared against
     * mTotalDistance to switch the header style.
     */
    private int mTitlePadding;
    /**
     * Sum of every dy the listener receives; it is never reset, not even when setAdapter installs
     * a new adapter.
     */
    private int mTotalDistance;    //recycle滑动的距离
    private UserInfo userinfo;

    /**
     * The course last passed to onAddTaskClick. addTask reads its id and title, and the success
     * callback or the RefreshBean handler sets its task_status.
     */
    private CriticalPeriodInfoBean.CurriculumsBean curriculumsBean;
    /**
     * The activity item last passed to onCriticalPeriodAddTaskClick, used the same way as
     * curriculumsBean.
     */
    private CriticalPeriodInfoBean criticalPeriodInfoBean;

    private CriticalPeriodPopupWindow periodPopupWindow;
    /**
     * Last successful detail response; null until the first load succeeds, which addTask checks
     * before sending anything.
     */
    private CategoryDetailBean result;
    /**
     * Child selected in the app context, captured in initView; initData and the share link
     * dereference it, so initView must run before initData.
     */
    private ChildInfoBean childInfoBean;
    private CategoryDetailAdapter adapter;

    /**
     * Adapter position of the last clicked course or activity, shared by all click handlers; the
     * add-task success path and the RefreshBean handler refresh the row at this position.
     */
    private int mPosition;

    @BindView(R.id.course_head_rlay)
    RelativeLayout courseHeadRlay;
    private CommonIsOrNoDialog confirmDialog;
    /**
     * Set to TYPE_COURSE or TYPE_CRITICAL_PERIOD just before doAddTask and sent to the server as
     * the task type; later checks compare against the literals "2" and "1", which equal those
     * constants.
     */
    private String addTaskType;
    private static final String TYPE_CRITICAL_PERIOD = "1";
    private static final String TYPE_COURSE = "2";
    /**
     * 启动当前页面
     *
     * @param context
     * @param criticalPeriodId String 活动id
     */
    public static void openActivity(Context context, String criticalPeriodId) {
        // The id travels under the key "id", which onCreate reads back.
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("id", criticalPeriodId);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_category_detail;
    }


    /**
     * Fetches the detail using the token header, category id, child id, birthday and user id,
     * sending "0" when no user info is cached. Errors and failures both end in resultShowError,
     * and onAfter closes the loading dialog either way. Each successful call builds a new adapter,
     * so reloads after login or an activity result replace the whole list.
     */
    @Override
    protected void initData() {
        // The service is created once and reused by every later reload.
        if (service == null) {
            service = NetworkUtils.create(ApiService.class);

        }
        userinfo = AppContext.getInstance().getUserInfo();
        showLoadingDialog();
        //获取详情数据
        service.getCategoryDetail(HttpConfig.getClientTokenHeaderMap(),
                mCriticalPeriodId,
                childInfoBean.getClient_child_id(),
                childInfoBean.getBirthday(),
                userinfo == null ? "0" : userinfo.getClient_user_id()
        ).enqueue(new ResponeCallBack<CategoryDetailBean>() {
            @Override
            public void onSuccess(BaseBean<CategoryDetailBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null result leaves the placeholder adapter from initView in place and the
                // title unset.
                if (resultBaseBean.getResult() != null) {
                    result = resultBaseBean.getResult();
                    setAdapter(result);
                    titleHeadTv.setText(result.category_info.name);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                resultShowError();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                resultShowError();
            }


            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // A refreshed token retries the whole load; a dead one falls back to the login
                // check.
                if (!refreshTokenIsDead) {
                    initData();
                }else{
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * 设置维度详情的详情适配器IListener
     * @param result
     */
    private void setAdapter(CategoryDetailBean result) {

        // Builds the list in display order: the header converted from category_info with the
        // comment as proposal, the evaluation data only when evaluation_status is 1, then the
        // courses followed by the "noData" string marker. Example: status 0 with two courses gives
        // four entries: header, course, course, marker. With no courses, only the header remains.
        List<Object> data = new ArrayList<>();
        result.category_info.evaluation_status = result.evaluation_status;
        result.category_info.evaluation_star = result.evaluation_star;
        CriticalPeriodInfoBean infoBean = result.category_info.category2CriticalPeriod();
        infoBean.proposal = result.comment;
        data.add(infoBean);
        if (result.evaluation_status == 1) {
            data.add(result.data);
        }
        if (result.curriculums != null && !result.curriculums.isEmpty()) {
            data.addAll(result.curriculums);
            data.add("noData");

        }
        // This adapter replaces the empty placeholder installed in initView.
        adapter = new CategoryDetailAdapter(this, data,result.is_admin);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        adapter.setItemClickListener(new CategoryDetailAdapter.IListener() {
            @Override
            public void onEvaluationClick(GrowUpBean.AbilityModelItemBean bean, int position, View ivTips) {
                //显示小tips
                if (periodPopupWindow == null) {
                    periodPopupWindow = new CriticalPeriodPopupWindow(mContext);
                }
                periodPopupWindow.setContent(bean.title, bean.description);
                periodPopupWindow.show(ivTips);
            }

            @Override
            public void onResetEvaluationClick() {
                //跳转到重新评估页面
                EvalutationsActivity.open(CategoryDetailActivity.this, "category", mCriticalPeriodId,result.category_info.name);
            }

            @Override
            public void onActivityCourseClick(CriticalPeriodInfoBean.CurriculumsBean item, int position) {
                //点击课程  查看报名的结果
                mPosition = position;
                // curriculum_id is parsed as a long here, so a non-numeric id throws
                // NumberFormatException.
                CardRecordDetailActivity.openActivity(mContext, Long.parseLong(item.curriculum_id), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }

            @Override
            public void onAddTaskClick(CriticalPeriodInfoBean.CurriculumsBean item, int position) {
                //添加课程
                curriculumsBean = item;
                mPosition = position;
                //代表课程
                addTaskType = TYPE_COURSE;
                doAddTask();
            }

            @Override
            public void onCriticalPeriodAddTaskClick(CriticalPeriodInfoBean item, int position) {
                //点击添加活动
                criticalPeriodInfoBean = item;
                mPosition = position;
                //代表活动
                addTaskType = TYPE_CRITICAL_PERIOD;
                doAddTask();
            }
        });
    }

    /**
     * Sends the request only when the login check passes; otherwise nothing is sent, and the
     * stored item, position and type stay as set by the click.
     */
    private void doAddTask() {
        if (checkUserLoggedin()) {
            addTask();
        }
    }

    /**
     * Asks whether to dispatch a newly added activity task. Confirming opens the family picker
     * with that task id, and cancelling only closes the dialog. The dialog is kept in a field so
     * onDestroy can dismiss it.
     */
    private void showDispatchConfirmDialog(final String user_task_id) {
        String title = getResources().getString(R.string.common_str_tips);
        String content = getResources().getString(R.string.common_str_tips_add_success_will_dispatch);
        String confirmOK = getResources().getString(R.string.common_str_confirm_ok);
        String cancel = getResources().getString(R.string.common_str_cancel);

        confirmDialog = new CommonIsOrNoDialog(mContext, title, content, confirmOK, cancel);
        confirmDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                //跳转到派遣页面

                dispatchTask(user_task_id);

            }

            @Override
            public void onCancelDismiss() {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    /**
     * 加入任务之后的直接派遣
     * @param user_task_id
     */
    private void dispatchTask(String user_task_id) {
        MyFamilyActivityForPick.openUpdate(this, "2", "" + user_task_id, true);
    }

    /**
     * Resolves the id, title and user id for the stored item and posts the task. When is_admin is
     * "0" the current user's id is sent; "1" or any other value sends an empty string. Returns
     * without a request if the detail has not loaded or if the bean for the current type is null.
     */
    private void addTask() {

        String client_user_id = "";
        if (result == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            return;
        }
        if (TextUtils.equals("0", result.is_admin)) {
           client_user_id = userinfo.getClient_user_id();
        } else if (TextUtils.equals("1", result.is_admin)) {
            client_user_id = "";
        }
        String id;
        String title;
        if (TextUtils.equals(addTaskType, "2")) {
            if (curriculumsBean == null) {
                return;
            }
            id = curriculumsBean.curriculum_id;
            title = curriculumsBean.title;
        } else {
            if (criticalPeriodInfoBean == null) {
                return;
            }
            id = criticalPeriodInfoBean.critical_period_id;
            title = criticalPeriodInfoBean.title;
        }

        // Final copies let the anonymous callback pass the id and title to the result page.
        final String finalId = id;
        final String finalTitle = title;
        CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (resultBaseBean.getResult() != null) {
                    // A course opens the result page with the returned task id; an activity gets a
                    // success toast and the dispatch prompt instead.
                    if (TextUtils.equals("2", addTaskType)) {
                        TaskResultActivity.openActivity(mContext, resultBaseBean.getResult().getUser_task_id(), finalId,finalTitle);
                    } else {
                        ToastUtils.showToast(R.string.common_str_add_task_success);
                        showDispatchConfirmDialog("" + resultBaseBean.getResult().getUser_task_id());
                    }
                    if (TextUtils.equals(addTaskType, "2")) {
                        curriculumsBean.task_status = 1;//1代表已添加
                    } else {
                        criticalPeriodInfoBean.task_status = 1;//1代表已添加
                    }
                    // After the bean is marked added, the row at mPosition is refreshed so the
                    // list shows the new status.
                    adapter.notifyRemoveItem(mPosition);
                } else {
                    if (TextUtils.equals("2", addTaskType)) {
                        // Without a result, a course still opens the result page, with 0 as its
                        // task id; an activity only gets a failure toast.
                        TaskResultActivity.openActivity(mContext, 0, finalId,finalTitle);
                    } else {
                        ToastUtils.showToast(getString(R.string.common_str_task_add_failure));
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // The error toast depends on is_admin; a value other than "0" or "1" shows no
                // message.
                if (TextUtils.equals("0", result.is_admin)) {
                    ToastUtils.showToast(R.string.common_str_task_get_failure);
                } else if (TextUtils.equals("1", result.is_admin)) {
                    ToastUtils.showToast(R.string.common_str_add_task_failure);
                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // Same retry rule as in initData: resend while the refresh token is valid,
                // otherwise run the login check.
                if (!refreshTokenIsDead) {
                    addTask();
                }else{
                    checkUserLoggedin();
                }
            }
        }, addTaskType, id, "" + childInfoBean.getClient_child_id(), client_user_id);
    }

    /**
     * The id is validated first, so the early return skips EventBus registration and both loads.
     * initView then captures the child before initData needs it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The converted value becomes the threshold the scroll listener in initView compares
        // against.
        mTitlePadding = Utils.dip2px(this, 95);
        //接收参数
        mCriticalPeriodId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(mCriticalPeriodId)) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
            return;
        }
        userinfo = AppContext.getInstance().getUserInfo();

        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * 完成View的初始化操作
     */
    private void initView() {
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // An adapter with no data is installed so the list has one before the response arrives;
        // setAdapter swaps in the real one.
        contentRv.setAdapter(new ImportantPeriodAdapter(null, -1));
        contentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a threshold of 190px, scrolls of 120 and 100 total 220 and show
                // the white header, title and divider. Scrolling back by 50 gives 170 and hides
                // them again.
                mTotalDistance += dy;
                if (mTotalDistance > mTitlePadding) {
                    dividerV.setVisibility(View.VISIBLE);
                    courseHeadRlay.setBackgroundColor(getResources().getColor(R.color.white));
                    titleHeadTv.setVisibility(View.VISIBLE);
                } else {
                    dividerV.setVisibility(View.INVISIBLE);
                    courseHeadRlay.setBackgroundColor(getResources().getColor(R.color.transparent));
                    titleHeadTv.setVisibility(View.INVISIBLE);
                }
            }
        });


        right_top_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share2Wx(childInfoBean);
            }

            // Builds a share link from the child id, the birthday and the access token with its
            // "Bearer " prefix removed. It then hands the link to ShareTools with the plan title,
            // the description and the launcher icon.
            private void share2Wx(ChildInfoBean childInfoBean) {

                StringBuilder sb = new StringBuilder();
                sb.append("https://web-view.example/orange/views/evaluationResultShare/superBaby.html");
                sb.append("?client_child_id=").append(childInfoBean.getClient_child_id())
                        .append("&birthday=").append(childInfoBean.getBirthday())
                        .append("&access_token=")
                        .append(AppContext.getInstance().getAccessToken().replace("Bearer ", ""));

                // the access token is left out of the log
                GLogger.dSuper("share2Wx", "url: " + sb.substring(0, sb.indexOf("&access_token=")));
                ShareTools.getInstance(mContext).sendWebPager(0, sb.toString(),
                        getString(R.string.common_str_super_baby_plan),
                        getString(R.string.common_str_super_baby_plan_desc),
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

            }
        });
    }

    @OnClick(R.id.left_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * Handles a task-status change posted elsewhere. For status 1 it marks the stored course or
     * activity as added, choosing by addTaskType. It then refreshes the row at mPosition only when
     * the item there has a curriculum_id equal to the event's id. It returns early when the
     * matching bean or the adapter is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        if (bean == null){
            return;
        }
        if (bean.getTask_status() == 1){
            if (TextUtils.equals(addTaskType, "2")) {
                if (curriculumsBean == null || adapter == null) {
                    return;
                }
                curriculumsBean.task_status = 1;//1代表已添加
            } else if (TextUtils.equals(addTaskType, "1")) {
                if (criticalPeriodInfoBean == null || adapter == null) {
                    return;
                }
                criticalPeriodInfoBean.task_status = 1;//1代表已添加
            }
            CriticalPeriodInfoBean.CurriculumsBean item  = (CriticalPeriodInfoBean.CurriculumsBean) adapter.getItem(mPosition, 3);
            if (item != null && TextUtils.equals(item.curriculum_id,bean.getCurriculumsId())){
                adapter.notifyRemoveItem(mPosition);
            }


        }
    }

    /**
     * Reloading re-reads the cached user info, so the request is resent with the user id from the
     * new login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit bean) {
        //登录后重新走一边流程
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK triggers a full reload of the page data.
        if (resultCode == RESULT_OK){
            //重新获取页面数据
            initData();
        }
    }

    /**
     * Unregisters from EventBus and dismisses the dispatch dialog if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (confirmDialog != null){
            confirmDialog.dismiss();
        }
    }

}
