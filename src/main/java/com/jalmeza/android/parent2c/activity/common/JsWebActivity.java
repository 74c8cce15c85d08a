/*
 * Shows a web page that talks to the app through a JS bridge. open() starts the screen with a URL,
 * a header title and a share flag, passed as intent extras. onCreate reads these, sets up the
 * header, and finishes at once unless a logged-in user with a real (non-guest) child is chosen;
 * only then does it load the page and register handlers that the page calls by name. The "addtask"
 * handler asks the server to add a task, then opens a result screen or offers to dispatch the
 * task. EventBus refresh events and the dialog's cancel reload the page, and back navigation steps
 * through web history before leaving.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.TaskResultActivity;
import com.jalmeza.android.parent2c.activity.known.SepcialDetailsActivity;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.known.EvaDetailsBean;
import com.jalmeza.android.parent2c.bean.known.EvaInfosBean;
import com.jalmeza.android.parent2c.bean.known.SpecialTopicalBean;
import com.jalmeza.android.parent2c.bean.report.JSCallAddTask;
import com.jalmeza.android.parent2c.bean.report.JSCallEvaReport;
import com.jalmeza.android.parent2c.bean.report.JSCallEvalutation;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.jsbridge.BridgeHandler;
import com.jalmeza.android.parent2c.jsbridge.BridgeWebView;
import com.jalmeza.android.parent2c.jsbridge.BridgeWebViewClient;
import com.jalmeza.android.parent2c.jsbridge.CallBackFunction;
import com.jalmeza.android.parent2c.jsbridge.DefaultHandler;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.CommonIsOrNoDialog;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JsWebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys: open() writes them and onCreate reads them, so both sides must use these
     * same constants.
     */
    private static final String LOAD_URL_TITLE = "LOAD_URL_TITLE_";
    private static final String LOAD_URL = "LOAD_URL_";
    private static final String LOAD_CAN_SHARE = "LOAD_CAN_SHARE_";
    private final String TAG = "JsWebActivity";
    @BindView(R.id.bridgewebview)
    BridgeWebView bridgewebview;

    private String loadUrl;
    private String load_Title;
    private UserInfo userinfo;
    /**
     * Captured in onCreate; add2Task and goEvalutationDetailsAndData use it without a null check,
     * relying on onCreate having finished early when it is null.
     */
    private ChildInfoBean choosedChild;
    /**
     * Kept as a field so the cancel callback can dismiss it and onDestroy can close it if it is
     * still showing.
     */
    private CommonIsOrNoDialog confirmDialog;


    private boolean canShare;

    public JsWebActivity() {
    }

    /**
     * isNot becomes the share flag, which decides whether the right header icon is shown and
     * clickable.
     */
    public static void open(Context mContext, String url, String titile, boolean isNot) {
        Intent intent = new Intent(mContext, JsWebActivity.class);
        intent.putExtra(LOAD_URL, url);
        intent.putExtra(LOAD_URL_TITLE, titile);
        intent.putExtra(LOAD_CAN_SHARE, isNot);
        mContext.startActivity(intent);
    }


    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_jsbridge_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the login guard below, so even an early finish() leads to onDestroy,
        // which unregisters.
        EventBus.getDefault().register(this);
        loadUrl = getIntent().getStringExtra(LOAD_URL);
        load_Title = getIntent().getStringExtra(LOAD_URL_TITLE);
        // Defaults to false when the extra is missing, which hides the share icon.
        canShare = getIntent().getBooleanExtra(LOAD_CAN_SHARE, false);
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_common_top_left_black_back);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(load_Title);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        if (canShare) {
            iv_head_right_one.setVisibility(View.VISIBLE);
            iv_head_right_one.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_right_top_share));
            iv_head_right_one.setOnClickListener(this);
        } else {
            iv_head_right_one.setVisibility(View.GONE);
        }
        setDividerVisibility(View.VISIBLE);
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        userinfo = AppContext.getInstance().getUserInfo();
        // A missing child, a guest child or a logged-out session all send the user to the login
        // check and close the screen; the return skips loading the page and registering handlers.
        if (null == choosedChild || choosedChild.isGuestChild() || !AppContext.getInstance().isLogined()) {
            checkUserLoggedin();
            finish();
            return;
        }
        if (null == userinfo) {
            checkUserLoggedin();
            finish();
            return;
        }
        // The DefaultHandler receives bridge messages that match none of the names registered
        // below.
        bridgewebview.setDefaultHandler(new DefaultHandler());
        bridgewebview.loadUrl(loadUrl);
        GLogger.eSuper(loadUrl);
        // The page sends JSON with a curriculum_id. Long.parseLong needs it to be a numeric
        // string: for example "42" opens course 42 in the course-detail view.
        bridgewebview.registerHandler("curriculumsInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = curriculumsInfo, data from web = " + data);
                // The null check covers an empty payload, for which Gson returns null instead of
                // an object.
                JSCallEvaReport jsCallEvacircle = new Gson().fromJson(data, JSCallEvaReport.class);
                if (null != jsCallEvacircle)
                    CardRecordDetailActivity.openActivity(mContext, Long.parseLong(jsCallEvacircle.getCurriculum_id()), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
            }

        });
        // Expects JSON with curriculum_id and title, and hands them to add2Task; nothing is sent
        // back through function.
        bridgewebview.registerHandler("addtask", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = addtask, data from web = " + data);
                JSCallAddTask jsCallAddTask = new Gson().fromJson(data, JSCallAddTask.class);
                if (null != jsCallAddTask) {
                    add2Task(jsCallAddTask.getCurriculum_id(), jsCallAddTask.getTitle());
                }
            }

        });
        // This handler only logs the payload and sends no reply.
        bridgewebview.registerHandler("changewebview", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "handler = changewebview, data from web = " + data);
            }

        });
        // The subclass calls super in both callbacks so the bridge keeps working. It shows the
        // loading dialog when a page starts and dismisses it when the page finishes, so each
        // navigation opens and closes one dialog.
        bridgewebview.setWebViewClient(new BridgeWebViewClient(bridgewebview) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //关闭加载框
                dismissLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //显示加载框
                showLoadingDialog();

            }
        });

    }

    /**
     * Requests evaluation details of type "10" for the library id and the chosen child's birthday.
     * It builds a SpecialTopicalBean from the first evaInfo entry, so the response list must not
     * be empty, and opens the detail screen.
     */
    private void goEvalutationDetailsAndData(final JSCallEvalutation jsCallEvacircle) {
        CommonService.getInstance().evalutationDetailsAndData("10", jsCallEvacircle.getEvaluation_library_id(), choosedChild.getBirthday(), new ResponeCallBack<EvaDetailsBean>() {
            @Override
            public void onSuccess(BaseBean<EvaDetailsBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                EvaDetailsBean result = resultBaseBean.getResult();
                if (null != result) {
                    EvaInfosBean evaInfo = result.getEvaInfo().get(0);
                    SpecialTopicalBean specialTopicalBean = new SpecialTopicalBean();
                    specialTopicalBean.setTitle(evaInfo.getTitle());
                    specialTopicalBean.setName(evaInfo.getName());
                    specialTopicalBean.setDescription(evaInfo.getDescription());
                    specialTopicalBean.setCover(evaInfo.getCover());
                    specialTopicalBean.setEvaluation_library_id(evaInfo.getEvaluation_library_id());
                    specialTopicalBean.setLibrary_type_id(evaInfo.getLibrary_type_id());
                    specialTopicalBean.setEvaluation_time(evaInfo.getEvaluation_time());
                    SepcialDetailsActivity.open(mContext, "10", specialTopicalBean);

                }
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    goEvalutationDetailsAndData(jsCallEvacircle);
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    int RESULT_CODE = 0;

    /**
     * Opens the system content picker limited to images, using RESULT_CODE (0) as the request
     * code.
     */
    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, RESULT_CODE);
    }

    /**
     * 加入任务
     *
     * @param curriculum_id 课程id
     * @param title         课程标题
     */
    private void add2Task(String curriculum_id, String title) {
        // A null or empty id shows a retry toast and sends no request.
        if (TextUtils.isEmpty(curriculum_id)) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            return;
        }
        // Type "2" selects the course-task branches in addTask's callback.
        addTask("2", curriculum_id, choosedChild.getClient_child_id(), title);
    }

    private void addTask(final String type, final String curriculumsId, final String client_child_id, final String title) {
        // The callback comes first, then type, course id, child id and an empty final argument.
        // The retry in onRetrieveRequest passes the same values back in.
        CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Success means a result is present with a non-zero user_task_id. For type "2",
                // both outcomes open TaskResultActivity, with id 0 on failure. For any other type,
                // success shows a toast and the dispatch dialog (id 57 becomes "57"), and failure
                // shows only a toast.
                if (null != resultBaseBean.getResult() && resultBaseBean.getResult().getUser_task_id() != 0) {

                    if (TextUtils.equals("2", type)) {
                        TaskResultActivity.openActivity(mContext, resultBaseBean.getResult().getUser_task_id(), curriculumsId, title);
                    } else {
                        ToastUtils.showToast(getString(R.string.common_str_task_add_success));
                        showDispatchConfirmDialog(resultBaseBean.getResult().getUser_task_id() + "");
                    }
                } else {
                    if (TextUtils.equals("2", type)) {
                        TaskResultActivity.openActivity(mContext, 0, curriculumsId, title);
                    } else {
                        ToastUtils.showToast(getString(R.string.common_str_task_add_failure));
                    }
                }
            }


            @Override
            public void onError(Exception exception) {
                // Network errors show the same retry toast whatever the type.
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }


            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    addTask(type, curriculumsId, client_child_id, title);
                } else {
                    checkUserLoggedin();
                }
            }
        }, type, curriculumsId, client_child_id, "");


    }

    /**
     * 任务加入成功后询问是否派发
     */
    private void showDispatchConfirmDialog(final String user_task_id) {
        String title = getResources().getString(R.string.common_str_tips);
        String content = getResources().getString(R.string.common_str_tips_add_success_will_dispatch);
        String confirmOK = getResources().getString(R.string.common_str_confirm_ok);
        String cancel = getResources().getString(R.string.common_str_cancel);

        // A new dialog is built on each call and replaces the previous field value.
        confirmDialog = new CommonIsOrNoDialog(mContext, title, content, confirmOK, cancel);

        confirmDialog.setOnTipMiss(new CommonIsOrNoDialog.OnTipMiss() {
            @Override
            public void onTidDismiss() {
                // Confirming hands the new task id to the family picker in dispatchTask.
                dispatchTask(user_task_id);
            }

            @Override
            public void onCancelDismiss() {
                // Cancelling reloads the page so it shows the newly added task.
                confirmDialog.dismiss();
//                刷新web
                bridgewebview.reload();
            }
        });

        confirmDialog.show();
    }

    /**
     * 派发任务
     */
    private void dispatchTask(final String user_task_id) {
        // Opens the family picker in update mode with type "2" and the task id as a string.
        MyFamilyActivityForPick.openUpdate(this, "2", user_task_id + "", true);
    }


    /**
     * Reloads the page for any non-null event object; the value itself is not read.
     */
    private void notifyChangeItem(Object task_status) {
        if (null != task_status) {
//                    刷新web
            bridgewebview.reload();
        }

    }


    /**
     * MAIN thread mode makes reload() run on the UI thread, where WebView calls belong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TeachTaskItemBean bean) {
        notifyChangeItem(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBean bean) {
        notifyChangeItem(bean);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                if (bridgewebview.canGoBack()) {
                    bridgewebview.goBack();
                } else {
                    // Other subscribers are told to refresh before this screen closes. This
                    // activity is also still registered, so it receives the event too, through
                    // onMessageEvent(RefreshBean).
                    EventBus.getDefault().post(new RefreshBean());
                    finish();
                }
                break;
            case R.id.iv_head_right_one:
                ToastUtils.showToast("todoo  share ");
                break;
            // Closes the screen at once, skipping web history and sending no RefreshBean.
            case R.id.iv_left_close:
                finish();
                break;
            default:

        }
    }

    //返回键优先在网页内后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is used, and only while web history exists;
        // otherwise default handling runs. Unlike the header back button, this path posts no
        // RefreshBean.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0) &&
                bridgewebview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            bridgewebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        bridgewebview.onPause(); // 暂停网页中正在播放的视频
    }

    @Override
    public void onResume() {
        super.onResume();
        bridgewebview.onResume(); // 恢复网页中正在播放的视频
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView first, then drops the EventBus subscription so no reload reaches
        // the destroyed view, then dismisses any dialog still open.
        bridgewebview.destroy();
        EventBus.getDefault().unregister(this);
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }


}
