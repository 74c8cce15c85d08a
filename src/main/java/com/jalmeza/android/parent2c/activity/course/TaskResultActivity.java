/*
 * Shows the outcome of taking up a course task and lets the user retry, hand the task to a family
 * member, or open check-in records. openActivity passes a task id, a course id and a course name,
 * and onCreate reads them, treats a task id of 0 as failure, and paints the matching state. In the
 * failure state the first button resubmits through addTask. Its server callback can switch the
 * screen to success in place by storing the new task id, setting taskStatus and posting a
 * RefreshBean on EventBus. failedCount caps how many rejected submissions are allowed.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.CardRecordDetailActivity;
import com.jalmeza.android.parent2c.activity.userinfo.MyFamilyActivityForPick;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class TaskResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.favorite_result_iv)
    ImageView favoriteResultIv;  //添加是否成功的图片显示
    @BindView(R.id.favorite_tv)
    TextView favoriteTv;        //添加是否成功的文本显示
    @BindView(R.id.desc_tv)
    TextView descTv;            //描述信息
    @BindView(R.id.punch_task_tv)
    TextView punchTaskTv;       //打卡任务按钮
    @BindView(R.id.record_tv)
    TextView recordTv;          //记录按钮
    /**
     * Counts only server replies that come back without a task id. Errors reported through onError
     * leave it unchanged.
     */
    private int failedCount;    //提交失败的次数


    private int taskId;         //传递进来的任务id
    private String  courseId;   //传递进来的课程id
    private String courseName;  //传递进来的课程name

    /**
     * Read by onViewClicked to choose what each button does. It is set in onCreate and switched to
     * true by a successful addTask.
     */
    private boolean taskStatus; //用来标记任务的成功和失败的状态

    public static void openActivity(Context context,int task_id,String courseId,String courseName){
        Intent intent = new Intent(context,TaskResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("taskId",task_id);
        bundle.putString("courseId",courseId);
        bundle.putString("courseName",courseName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_task_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getIntent().getIntExtra("taskId",0);     //将返回的taskId赋值
        // Is null when the extra is absent. It is later parsed as a long and sent to the server.
        courseId = getIntent().getStringExtra("courseId");      //将返回的courseId赋值
        courseName = getIntent().getStringExtra("courseName");  //将返回的courseName赋值
        initView();
        // Example: taskId 12 sets taskStatus true and shows success, while taskId 0, or no extra
        // at all, shows failure with a retry button.
        taskStatus = taskId != 0 ;   //当taskId != 0 的时候 将status标记为true  代表任务成功
        if (taskStatus){
            taskSuccess();  //领取任务成功
        }else {
            taskFailed();   //领取任务失败
        }
    }

    private void initView(){
        tvHeadMiddle.setText(R.string.common_str_get_task);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
    }


    private void taskSuccess(){
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setOnClickListener(this);
        favoriteResultIv.setImageResource(R.drawable.icon_favorite_success);
        favoriteTv.setText(R.string.common_str_task_get_success);
        descTv.setVisibility(View.VISIBLE);
        punchTaskTv.setText(R.string.common_str_dispatch_task);
        // Each state method sets text, color and background on both buttons, and visibility on
        // descTv, so it fully overwrites the other state's look. This matters because addTask can
        // repaint a screen that is already shown.
        punchTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        punchTaskTv.setBackgroundResource(R.drawable.black_rectangle_round_bg);
        recordTv.setText(R.string.common_str_record_card);
        recordTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_1));
        recordTv.setBackgroundResource(R.drawable.yellow_rectangle_round_bg2);
    }

    private void taskFailed(){
        iv_head_left.setVisibility(View.INVISIBLE);
        favoriteResultIv.setImageResource(R.drawable.icon_favorite_faild);
        favoriteTv.setText(R.string.common_str_task_get_failure);
        descTv.setVisibility(View.INVISIBLE);
        punchTaskTv.setText(R.string.common_str_receive_task);
        punchTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_1));
        punchTaskTv.setBackgroundResource(R.drawable.yellow_rectangle_round_bg2);
        recordTv.setText(R.string.common_str_back);
        recordTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_e5ca3d));
        recordTv.setBackgroundResource(R.drawable.stroke_yellow_rectangle_round_bg);
    }

    @OnClick({R.id.punch_task_tv, R.id.record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On success this hands the task to a family member, and on failure it resubmits with
            // an empty user id.
            case R.id.punch_task_tv: //分配任务或者再试一次
                if (taskStatus){
                    dispatchTask();
                }else {
                    addTask("");
                }
                break;
            case R.id.record_tv: //打卡或者返回
                if (taskStatus){
                    punchTaskClick();
                }else {
                    onBackPressed();
                }
                break;
        }
    }

    private void dispatchTask(){
        // taskId is sent as a decimal string, so 12 becomes "12", together with the literal "2"
        // and a true flag.
        MyFamilyActivityForPick.openUpdate(this, "2",taskId+"", true);
    }

    private void punchTaskClick(){
        // courseId must hold a decimal number here, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text.
        CardRecordDetailActivity.openActivity(this, Long.parseLong(courseId), CardRecordDetailActivity.TYPE_COURSE_DETAIL);
    }

    /**
     * 作用 :标题栏返回按钮的点击 返回上一个界面
     * @param v
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * 作用  添加任务的操作
     * @param client_user_id
     */
    private void addTask(final String client_user_id){
        // Example: failedCount starts at 0, so five rejected replies raise it to 5, and the sixth
        // tap then shows the toast without calling the server.
        if (failedCount > 4){
            ToastUtils.showToast("提交失败次数太多,请退出应用再试！");
            return;
        }
        // The dialog opened here is closed in the callback's onAfter below.
        showLoadingDialog();
        // The child currently chosen in AppContext supplies the child id sent with the request.
        ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
        CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>(){

            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A reply counts as success only if it carries a result with a non-zero
                // user_task_id. A null result or an id of 0 is treated as a rejection and counted.
                if (resultBaseBean.getResult() !=null && resultBaseBean.getResult().getUser_task_id()!=0){
                    //success
                    int mTaskId = resultBaseBean.getResult().getUser_task_id();
                    // Storing the new id makes dispatchTask use it, and setting taskStatus
                    // re-routes both buttons before taskSuccess repaints.
                    taskId = mTaskId;
                    taskStatus = true;
                    punchTaskTv.setVisibility(View.VISIBLE);
                    RefreshBean bean = new RefreshBean();
                    bean.setUser_task_id(mTaskId);
                    bean.setCurriculumsId(courseId);
                    bean.setTask_status(1);
                    // EventBus subscribers to RefreshBean receive the new task id, the course id
                    // and status 1, and the post happens before this screen repaints.
                    EventBus.getDefault().post(bean);
                    taskSuccess();
                }else {
                    //failed 处理提交失败的情况
                    failedCount ++;
                    taskFailed();

                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                // Only a toast is shown here: failedCount is not raised and the screen keeps its
                // current state.
                ToastUtils.showToast(R.string.common_str_error_retry);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // While the refresh token is still alive the request is sent again, and the retry
                // goes back through addTask, so the failedCount limit applies again.
                if (!refreshTokenIsDead){
                    addTask("");
                }else {
                    // When the refresh token is dead too, the call is handed to checkUserLoggedin
                    // instead of retrying.
                    checkUserLoggedin();
                }
            }
        },"2",courseId, childInfoBean.getClient_child_id(),client_user_id);
    }

    /**
     * 作用 在activity的回调中进行处理 结束掉当前的界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is matched as a literal. A cancelled result or any other code leaves
        // the screen open.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
