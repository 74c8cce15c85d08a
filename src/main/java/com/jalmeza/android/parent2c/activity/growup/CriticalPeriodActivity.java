/*
 * Shows one critical period, whose id comes from the launching Intent. It fetches the period from
 * ApiService and renders the period, optional record data and its courses in a RecyclerView
 * through CriticalPeriodAdapter. Adapter taps route back here: evaluation items open a popup,
 * courses open a detail screen, and add-task buttons store the chosen bean, row position and type
 * in fields that addTask and the RefreshBean handler read later. After a critical-period task is
 * added, a confirm dialog offers to dispatch it through the family picker. EventBus is registered
 * in onCreate and unregistered in onDestroy, and scrolling past a threshold turns the title bar
 * from transparent to white.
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
import com.jalmeza.android.parent2c.adapter.CriticalPeriodAdapter;
import com.jalmeza.android.parent2c.adapter.ImportantPeriodAdapter;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.growup.CriticalPeriodInfoBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.RefreshBean;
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

// 关键期详情
public class CriticalPeriodActivity extends BaseActivity {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.left_back_iv)
    ImageView leftBackIv;
    @BindView(R.id.divider_v)
    View dividerV;
    @BindView(R.id.title_head_tv)
    TextView titleHeadTv;
    @BindView(R.id.course_head_rlay)
    RelativeLayout courseHeadRlay;  // 关键期标题布局
    /**
     * Replaced by a new adapter on each successful load; stays null until the first one, which the
     * RefreshBean handler checks before touching rows.
     */
    private CriticalPeriodAdapter adapter;
    /**
     * Read from the "id" extra in onCreate; an empty value finishes the screen before any request
     * is made.
     */
    private String mCriticalPeriodId;   // 关键期ID 必传
    /**
     * Both type values are sent to the server as the task type and also compared locally to choose
     * how the add result is shown.
     */
    private static final String TYPE_CRITICAL_PERIOD= "1";  // addTask类型 关键期
    private static final String TYPE_COURSE= "2";   // addTask类型 课程
    /**
     * Set by the most recent add-task click; it decides whether addTask and the RefreshBean
     * handler use curriculumsBean or criticalPeriodInfoBean.
     */
    private String addTaskType;  // addTask类型
    private CriticalPeriodInfoBean criticalPeriodInfoBean;  // addTask关键期bean
    private CriticalPeriodInfoBean.CurriculumsBean curriculumsBean; // addTask课程bean
    /**
     * Index into the adapter's item list, used to redraw or remove that row once its task status
     * changes.
     */
    private int mPosition;  // 列表点击位置
    private CommonIsOrNoDialog confirmDialog;   // 分配任务确认弹框
    private UserInfo userinfo;  // 用户信息
    private ChildInfoBean childInfoBean;    //  孩子信息
    /**
     * Last successful response; addTask only shows a retry toast while this is null.
     */
    private CriticalPeriodInfoBean result;  // 网络请求的bean
    /**
     * Running sum of vertical scroll deltas, so it grows when scrolling down and shrinks when
     * scrolling back up.
     */
    private int mTotalDistance;  // RecyclerView滚动距离
    /**
     * Scroll distance past which the title bar turns opaque, computed from 95 dp in onCreate.
     */
    private int mTitlePadding; // 导航栏padding
    private CriticalPeriodPopupWindow periodPopupWindow;    // 关键期解读弹框

    /**
     * Puts the id under the "id" extra, which is the key onCreate reads back.
     */
    public static void openActivity(Context context, String criticalPeriodId) {
        Intent intent = new Intent(context, CriticalPeriodActivity.class);
        intent.putExtra("id", criticalPeriodId);
        context.startActivity(intent);
    }

    /**
     * No shared head is requested, because the layout supplies its own title bar that the scroll
     * listener fades in.
     */
    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_critical_period;
    }

    /**
     * Re-run after any RESULT_OK activity result, after login and on a token retry. "0" is sent as
     * the user id when no user info is held.
     */
    @Override
    protected void initData() {
        // This local shadows the childInfoBean field; the field itself is only filled in
        // setAdapter or share2Wx.
        ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        ApiService service = NetworkUtils.create(ApiService.class);
        showLoadingDialog();
        service.getCriticalPeriodInfo(mCriticalPeriodId,
                childInfoBean.getClient_child_id(),
                userinfo == null ? "0" : userinfo.getClient_user_id()).enqueue(new ResponeCallBack<CriticalPeriodInfoBean>() {
            @Override
            public void onSuccess(BaseBean<CriticalPeriodInfoBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null result leaves the placeholder list and the title as they were.
                if (resultBaseBean.getResult() != null) {
                    result = resultBaseBean.getResult();
                    setAdapter(result);
                    titleHeadTv.setText(result.title);  // 标题栏文字
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                resultShowError();
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                super.onFailure(errorEvent, message);
                resultShowError();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the loading dialog opened just before the request.
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean retrieveFlag) {
                super.onRetrieveRequest(retrieveFlag);
                // A false flag repeats the whole load; a true flag falls back to checkUserLoggedin
                // instead.
                if (!retrieveFlag) {
                    initData();
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Builds the mixed list the adapter renders: the period itself, then result.data only when
     * has_record equals 20, then all courses followed by a "noData" marker, which is added only
     * when there is at least one course. With has_record 20 and three courses, the list holds six
     * items: period, data, three courses, "noData". The positions passed to the click callbacks
     * index this list.
     */
    private void setAdapter(CriticalPeriodInfoBean result) {
        List<Object> data = new ArrayList<>();
        // 关键期
        data.add(result);
        if (result.has_record == 20) {
            data.add(result.data);
        }
        // 课程及无数据
        if (result.curriculums != null && !result.curriculums.isEmpty()) {
            data.addAll(result.curriculums);
            data.add("noData");
        }
        adapter = new CriticalPeriodAdapter(this, data, result.is_admin);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // Stores the child current at load time so addTask and share2Wx use the same child.
        childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        adapter.setItemClickListener(new CriticalPeriodAdapter.IListener() {
            @Override
            public void onEvaluationClick(GrowUpBean.AbilityModelItemBean bean, int position, View view) {
                // The popup is created once and reused, with only its text replaced on each tap.
                if (periodPopupWindow == null) {
                    periodPopupWindow = new CriticalPeriodPopupWindow(mContext);
                }
                periodPopupWindow.setContent(bean.title, bean.description);
                periodPopupWindow.show(view);
            }

            @Override
            public void onResetEvaluationClick() {
                EvalutationsActivity.open(CriticalPeriodActivity.this, mCriticalPeriodId, result.title);
            }

            @Override
            public void onActivityCourseClick(CriticalPeriodInfoBean.CurriculumsBean item, int position) {
                // Remembered so a later RefreshBean can find this row.
                mPosition = position;
                CardRecordDetailActivity.openActivity(mContext, Long.parseLong(item.curriculum_id), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }

            @Override
            public void onAddTaskClick(CriticalPeriodInfoBean.CurriculumsBean item, int position) {
                // The bean, position and type are stored before doAddTask because addTask and its
                // async callback read them from fields.
                curriculumsBean = item;
                mPosition = position;
                addTaskType = TYPE_COURSE;
                doAddTask();
            }

            @Override
            public void onCriticalPeriodAddTaskClick(CriticalPeriodInfoBean item, int position) {
                criticalPeriodInfoBean = item;
                mPosition = position;
                addTaskType = TYPE_CRITICAL_PERIOD;
                doAddTask();
            }
        });
    }

    private void doAddTask() {
        // The task is added only when checkUserLoggedin returns true.
        if (checkUserLoggedin()) {
            addTask();
        }
    }

    /**
     * Sends the current user's id when is_admin is "0", and an empty id when it is "1" or anything
     * else. A missing bean for the chosen type returns without a request or a message.
     */
    private void addTask() {
        if (result == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
        } else {
            String client_user_id = "";

            if (TextUtils.equals("0", result.is_admin)) {
                client_user_id = userinfo.getClient_user_id();
            } else if (TextUtils.equals("1", result.is_admin)) {
                client_user_id = "";
            }

            String typeId;
            String typeName;
            if (TextUtils.equals(addTaskType, TYPE_COURSE)) {
                if (curriculumsBean == null) {
                    return;
                }
                typeId = curriculumsBean.curriculum_id;
                typeName = curriculumsBean.title;
            } else {
                if (criticalPeriodInfoBean == null) {
                    return;
                }
                typeId = criticalPeriodInfoBean.critical_period_id;
                typeName = criticalPeriodInfoBean.title;
            }

            String finalTypeName = typeName;
            String finalTypeId = typeId;
            CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
                @Override
                public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    // A non-zero user_task_id counts as success. Courses go to TaskResultActivity,
                    // while critical periods get a toast and the dispatch dialog. After that, a
                    // course row is removed and the period row is redrawn with task_status 1.
                    if (resultBaseBean.getResult() != null && resultBaseBean.getResult().getUser_task_id() != 0) {
                        if (TextUtils.equals(TYPE_COURSE, addTaskType)) {
                            TaskResultActivity.openActivity(mContext, resultBaseBean.getResult().getUser_task_id(), finalTypeId, finalTypeName);
                        } else {
                            ToastUtils.showToast(R.string.common_str_add_task_success);

                            showDispatchConfirmDialog(resultBaseBean.getResult().getUser_task_id() + "");
                        }
                        if (TextUtils.equals(addTaskType, TYPE_COURSE)) {
                            curriculumsBean.task_status = 1;
                            adapter.notifyRemoveItem(mPosition);
                        } else {
                            // 关键期状态变化
                            criticalPeriodInfoBean.task_status = 1;
                            adapter.notifyItemChanged(mPosition);
                        }
                    } else {
                        // On failure, courses still open TaskResultActivity, passing task id 0,
                        // while critical periods only show a failure toast.
                        if (TextUtils.equals(TYPE_COURSE, addTaskType)) {
                            TaskResultActivity.openActivity(mContext, 0, finalTypeId, finalTypeName);
                        } else {
                            ToastUtils.showToast(R.string.common_str_add_task_failure);
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    // The error message depends on is_admin; any value other than "0" or "1" shows
                    // nothing.
                    if (TextUtils.equals("0", result.is_admin)) {
                        ToastUtils.showToast(R.string.common_str_task_get_failure);
                    } else if (TextUtils.equals("1", result.is_admin)) {
                        ToastUtils.showToast(R.string.common_str_add_task_failure);
                    }
                }

                @Override
                protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                    super.onRetrieveRequest(refreshTokenIsDead);
                    // A false flag retries addTask with the same stored fields; a true flag calls
                    // checkUserLoggedin.
                    if (!refreshTokenIsDead) {
                        addTask();
                    } else {
                        checkUserLoggedin();
                    }
                }
            }, addTaskType, typeId, childInfoBean.getClient_child_id() + "", "");
        }
    }

    /**
     * Creates a new dialog on each call and keeps it in confirmDialog so onDestroy can dismiss it.
     * Confirm forwards the task id to dispatchTask, and cancel only closes the dialog.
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
     * 跳转到我的家庭
     *
     * @param user_task_id 任务ID
     */
    private void dispatchTask(String user_task_id) {
        // Hands the new task id to the family picker screen together with the fixed arguments "2"
        // and true.
        MyFamilyActivityForPick.openUpdate(this, "2", user_task_id + "", true);
    }

    @Override
    protected void onCreate(Bundle usedState) {
        super.onCreate(usedState);
        // Set before the early return so the scroll threshold exists whenever the views are set
        // up.
        mTitlePadding = Utils.dip2px(this, 95.0F);
        mCriticalPeriodId = getIntent().getStringExtra("id");
        // Without an id nothing can be loaded, so the screen closes before EventBus registration
        // or any request.
        if (TextUtils.isEmpty(mCriticalPeriodId)) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
        } else {
            // Read before initData because the request sends this user's id.
            userinfo = AppContext.getInstance().getUserInfo();
            EventBus.getDefault().register(this);
            initView();
            initData();
        }
    }

    private void initView() {
        // A placeholder adapter with no data keeps the list valid until setAdapter installs the
        // real one.
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(new ImportantPeriodAdapter(null, -1));
        contentRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling 200 px down against a 190 px threshold shows the divider, white
                // background and title; scrolling 20 px back up gives 180, and the bar turns
                // transparent again.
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
    }

    @OnClick({R.id.left_back_iv, R.id.right_top_iv})
    public void onViewClicked(View view) {
        // The back icon closes the screen, and the top-right icon shares to WeChat.
        switch (view.getId()) {
            case R.id.left_back_iv:
                finish();
                break;
            case R.id.right_top_iv:
                share2Wx();
                break;
        }
    }

    /***
     * 分享至微信好友 web 方式
     */
    private void share2Wx() {
        // The field is still null if share is tapped before the first load succeeds, so the
        // current child is read here.
        if (childInfoBean == null) {
            childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        }
        StringBuilder sb = new StringBuilder();
        // The query carries the child id, birthday and access token, with the "Bearer " prefix
        // removed from the token; values are appended as they are.
        sb.append("https://web-view.example/orange/views/evaluationResultShare/superBaby.html").append("?")
                .append("client_child_id").append("=").append(childInfoBean.getClient_child_id()).append("&")
                .append("birthday").append("=").append(childInfoBean.getBirthday()).append("&")
                .append("access_token").append("=").append(AppContext.getInstance().getAccessToken().replace("Bearer ",""));
        // 日志中隐去access_token
        GLogger.dSuper("share2Wx", "url: "+sb.toString().replaceAll("access_token=[^&]*", "access_token=***"));
        // 0: 微信会话
        ShareTools.getInstance(mContext)
                .sendWebPager(0, sb.toString(),
                        getString(R.string.common_str_super_baby_plan), getString(R.string.common_str_super_baby_plan_desc), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the whole list from the server.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Handles only events with task_status 1 that arrive after the adapter exists. It marks the
     * bean from the last add-task click as tasked, then asks the adapter for the row at mPosition
     * using 3, and removes that row when its curriculum id matches the event's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        if (bean != null && bean.getTask_status() == 1 && adapter != null) {
            // 关键期状态变化
            if (TextUtils.equals(addTaskType, TYPE_COURSE)) {
                if (curriculumsBean == null || adapter == null) {
                    return;
                }
                curriculumsBean.task_status = 1;
            } else if (TextUtils.equals(addTaskType, TYPE_CRITICAL_PERIOD)) {
                if (criticalPeriodInfoBean == null || adapter == null) {
                    return;
                }
                criticalPeriodInfoBean.task_status = 1;
            }

            // 课程
            CriticalPeriodInfoBean.CurriculumsBean item = (CriticalPeriodInfoBean.CurriculumsBean) adapter.getItem(mPosition, 3);
            // No matching course at that position means there is no row to remove.
            if (item == null) {
                return;
            }
            if (TextUtils.equals(item.curriculum_id, bean.getCurriculumsId())) {
                adapter.notifyRemoveItem(mPosition);
            }
        }
    }

    /**
     * After login the user id changes, so user info is refreshed before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit bean) {
        userinfo = AppContext.getInstance().getUserInfo();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, and dismissing the dialog
        // stops it from outliving its window.
        EventBus.getDefault().unregister(this);
        if (confirmDialog != null) confirmDialog.dismiss();
    }
}
