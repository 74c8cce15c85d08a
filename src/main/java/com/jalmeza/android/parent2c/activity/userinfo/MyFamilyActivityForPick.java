/*
 * Lets the user pick one family member of the current child as the executor of a teaching task,
 * then either creates the task (add mode) or reassigns an existing one (update mode). The static
 * open methods put the mode and ids into extras. onCreate checks the child, the user and those
 * extras, then initView sets the title bar and initData loads the member list. On success the
 * first admin fills a separate header row, the other members fill the adapter, and an invite
 * footer is added. The header radio and the row radios share one pick in choosedFamilyMemberBean
 * and clear each other. Confirm sends that pick through doTask, which posts EventBus events and
 * finishes.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.DistributeResultActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.AddTaskBean;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilMemListBean;
import com.jalmeza.android.parent2c.bean.myfamily.MyFamilyMemberBean;
import com.jalmeza.android.parent2c.bean.teachtask.DistributeResultBean;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.RefreshBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.InviteShareDialog;
import com.jalmeza.android.parent2c.ui.widget.ToggleableComplexRadioButton;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.ShareTools;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * desc  :家庭成员列表 -- 单选模式（适用于任务相关）
 */
public class MyFamilyActivityForPick extends BaseActivity implements View.OnClickListener {
    /**
     * Values for the "action" extra. Only ACTION_ADD_TASK is ever compared, so any other value,
     * null included, takes the update path everywhere.
     */
    public static final String ACTION_ADD_TASK = "ACTION_ADD_TASK";
    public static final String ACTION_UPDATE_TASK_EXECUTOR = "ACTION_UPDATE_TASK_EXECUTOR";
    public static final String CHOOSE_FAMILY_ROLE_ITEM = "CHOOSE_FAMILY_ROLE_ITEM";
    /**
     * Every launcher uses this request code, so the caller's onActivityResult sees it;
     * CHOOSE_FAMILY_ROLE is the code onActivityResult below matches.
     */
    public static final int FAMILY_FOR_PICK_CODE = 101;
    public static final int CHOOSE_FAMILY_ROLE = 102;

    /**
     * Add mode: type and curriculumsId must both be non-empty, or onCreate shows an error toast
     * and finishes at once. No user_task_id is passed, so it reads as null later.
     */
    public static void openAddTask(Activity activity, String type,String curriculumsId) {
        Intent intent = new Intent(activity, MyFamilyActivityForPick.class);
        intent.putExtra("action", ACTION_ADD_TASK);
        intent.putExtra("type", type);
        intent.putExtra("curriculumsId", curriculumsId);
        activity.startActivityForResult(intent, FAMILY_FOR_PICK_CODE);
    }

    /**
     * Re-dispatches a task that already has an executor (isFirstDistribute = false), as from the
     * task list of TeachTaskActivity.
     */
    public static void openUpdate(Activity activity, String type, String user_task_id) {
        openUpdate(activity, type, user_task_id, false);
    }

    /**
     * Opens the result screen by default (isOpenResult true), so callers only choose
     * isFirstDistribute.
     */
    public static void openUpdate(Activity activity, String type, String user_task_id,boolean isFirstDistribute) {
        openUpdate(activity,type,user_task_id,isFirstDistribute,true);
    }

    /**
     * Update mode: type and user_task_id must be non-empty. isOpenResult decides whether
     * DistributeResultActivity opens after the server answers. isFirstDistribute is only passed on
     * to that screen.
     */
    public static void openUpdate(Activity activity, String type, String user_task_id,boolean isFirstDistribute,boolean isOpenResult) {
        Intent intent = new Intent(activity, MyFamilyActivityForPick.class);
        intent.putExtra("action", ACTION_UPDATE_TASK_EXECUTOR);
        intent.putExtra("type", type);
        intent.putExtra("user_task_id", user_task_id);
        intent.putExtra("isOpenResult",isOpenResult);
        intent.putExtra("isFirstDistribute",isFirstDistribute);
        activity.startActivityForResult(intent, FAMILY_FOR_PICK_CODE);
    }

    @BindView(R.id.family_container_lv)
    ListView family_container_lv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    /**
     * Views of the header row that shows the first admin. They are looked up by hand in initData
     * because the header is not an adapter item and has no holder.
     */
    private LinearLayout my_family_member_llay;
    private ImageView course_pack_item_iv_header;
    private TextView item_name_tv_header;
    private TextView course_item_tag_tv_header;
    private TextView item_name_cellphone_num_tv_header;
    private TextView item_content_tv_header;
    private ToggleableComplexRadioButton radioitem_rbtn_header;
    private View headerView;
    private SimpAdapter adapter;
    private View footerView;
    private String action, type, curriculumsId;
    private UserInfo userInfo;
    private MyFamilMemListBean result;
    private MyFamilyMemberBean admin;
    private LayoutInflater layoutInflater;
    private InviteShareDialog inviteFMember;
    private String invitation_link;
    /**
     * The current pick, shared by the header radio and the row radios; null means nobody is
     * picked. Add mode still submits null, while update mode refuses it.
     */
    private MyFamilyMemberBean choosedFamilyMemberBean;
    private String user_task_id;
    private ChildInfoBean choosedChild;
    private int taskId;
    private boolean isOpenResult,isFirstDistribute;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_family_forpick;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or guest child ends the screen before any view is set up, since the list
        // request needs the child's client id.
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        if(choosedChild==null||choosedChild.isGuestChild()){
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
            return;
        }
        layoutInflater = LayoutInflater.from(mContext);
        userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            finish();
            return;
        }
        action = getIntent().getStringExtra("action");
        type = getIntent().getStringExtra("type");
        curriculumsId = getIntent().getStringExtra("curriculumsId");
        user_task_id = getIntent().getStringExtra("user_task_id");
        // Both flags default to true when the extras are absent, as with openAddTask, which sets
        // neither.
        isOpenResult=getIntent().getBooleanExtra("isOpenResult",true);
        isFirstDistribute=getIntent().getBooleanExtra("isFirstDistribute",true);
        // Add mode needs the course id, and every other mode needs the task id; a failed check
        // finishes before initView, so no request is sent.
        if (TextUtils.equals(action, ACTION_ADD_TASK)) {
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(curriculumsId)) {
                ToastUtils.showToast(R.string.common_str_error_retry);
                finish();
                return;
            }
        } else {
            if (TextUtils.isEmpty(type) || TextUtils.isEmpty(user_task_id)) {
                ToastUtils.showToast(R.string.common_str_error_retry);
                finish();
                return;
            }
        }
        // These run only after every check passes, so later code can rely on action, type,
        // userInfo and choosedChild being set.
        initView();
        initData();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_my_family_for_pick_left_top_closex));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        if (TextUtils.equals(action, ACTION_ADD_TASK)) {
            tvHeadMiddle.setText(R.string.common_str_add_task);
        } else {
            tvHeadMiddle.setText(R.string.common_str_dispatch_task);
        }
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        confirm_tv.setOnClickListener(this);
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // A new adapter is set on every call. showInviteFMember calls initData again when no
        // invitation link has arrived, so the list restarts empty and is refilled by the new
        // request.
        adapter = new SimpAdapter(MyFamilyActivityForPick.this, 1);
        family_container_lv.setAdapter(adapter);
        // The header is inflated only once; on a repeated call the existing header and its field
        // references are kept.
        if (family_container_lv.getHeaderViewsCount() < 1) {//头部背景区域
            headerView = layoutInflater.inflate(R.layout.my_family_header_forchoose, null);
            my_family_member_llay = (LinearLayout) headerView.findViewById(R.id.my_family_member_llay);
            course_pack_item_iv_header = (ImageView) headerView.findViewById(R.id.course_pack_item_iv);
            item_name_tv_header = (TextView) headerView.findViewById(R.id.item_name_tv);
            course_item_tag_tv_header = (TextView) headerView.findViewById(R.id.course_item_tag_tv);
            item_name_cellphone_num_tv_header = (TextView) headerView.findViewById(R.id.item_name_cellphone_num_tv);
            item_content_tv_header = (TextView) headerView.findViewById(R.id.item_content_tv);
            radioitem_rbtn_header = (ToggleableComplexRadioButton) headerView.findViewById(R.id.radioitem_rbtn);
            family_container_lv.addHeaderView(headerView);
        }
        // Sends the child id, task id and course id. In add mode user_task_id is null, and in
        // update mode curriculumsId is null.
        CommonService.getInstance().familyListForChoose(new ResponeCallBack<MyFamilMemListBean>() {//当前用户的家庭成员
            @Override
            public void onSuccess(BaseBean<MyFamilMemListBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                result = resultBaseBean.getResult();
                invitation_link = result.getInvitation_link();
                List<MyFamilyMemberBean> admins = result.getAdmin();
                // Only the first admin is shown, in the header. With no admin the header keeps its
                // inflated content and no invite footer is added, but the members still go into
                // the list.
                if (admins != null && admins.size() >= 1) {
                    admin = admins.get(0);
                    loadHeader(admin, result.getMember());
                    needAddInviteView();
                }
                // addData skips a null or empty list but still refreshes the view.
                adapter.addData(result.getMember());
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_error_retry);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showToast(R.string.common_str_error_retry);
            }
        }, choosedChild.getClient_child_id(),user_task_id,curriculumsId);
    }

    /**
     * Adds the invite row as a list footer once. Tapping it opens the share dialog, but it is
     * visible only when the admin field set in onSuccess is the logged-in user.
     */
    private void needAddInviteView() {
        if (family_container_lv.getFooterViewsCount() < 1) {
            footerView = layoutInflater.inflate(R.layout.common_my_family_item_add, null);
            LinearLayout invite_llay = (LinearLayout) footerView.findViewById(R.id.invite_llay);
            invite_llay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInviteFMember();
                }
            });
            family_container_lv.addFooterView(footerView);
            if (isMySelf(admin)) {
                invite_llay.setVisibility(View.VISIBLE);
            } else {
                invite_llay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_FAMILY_ROLE && resultCode == RESULT_OK) {
            FamilyMemberBean bean = (FamilyMemberBean) data.getSerializableExtra(CHOOSE_FAMILY_ROLE_ITEM);

        }
    }

    /**
     * With a link, shows the share dialog; choice 0 sends the link as a web page with the launcher
     * icon as thumbnail, and other choices do nothing here. Without a link the list is requested
     * again, which may bring one.
     */
    private void showInviteFMember() {
        if (!TextUtils.isEmpty(invitation_link)) {
            inviteFMember = new InviteShareDialog(mContext);
            inviteFMember.setOnPopwindowClickListener(new InviteShareDialog.OnPopwindowClickListener() {
                @Override
                public void onSelectBackData(int shareway) {
                    if (shareway == 0) {
                        ShareTools.getInstance(mContext).sendWebPager(0, invitation_link, getString(R.string.common_str_invite_family_member),
                                getString(R.string.common_str_invite_fmember_growup_togther),
                                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    }
                }
            });
            inviteFMember.show();
        } else {
            initData();
        }
    }

    /**
     * Fills the header from the admin. Both arguments must be non-null, otherwise a toast shows
     * and the header stays as inflated. The member list only decides whether the member section
     * inside the header is visible.
     */
    private void loadHeader(final MyFamilyMemberBean admin, final List<MyFamilyMemberBean> list) {
        if (admin == null || list == null) {
            ToastUtils.showToast(R.string.common_str_error_retry);
            return;
        }
        ImageLoadTool.getInstance().loadParentCircleCrop(course_pack_item_iv_header, admin.getHead());
        item_name_tv_header.setText(admin.getRole_name());
        item_name_cellphone_num_tv_header.setText("(" + StringUtils.getPhoneStr(admin.getCellphone()) + ")");
        if (!TextUtils.isEmpty(isMySelfStr2(admin))) {
            course_item_tag_tv_header.setText(isMySelfStr2(admin));
            course_item_tag_tv_header.setVisibility(View.VISIBLE);
        } else {
            course_item_tag_tv_header.setVisibility(View.GONE);
        }

        // A Can_selected of "1" makes the admin pickable. Checking the header clears every row's
        // flag and redraws the list before recording the admin. Unchecking clears the pick only
        // when the admin is the current pick.
        if (TextUtils.equals("1", admin.getCan_selected())) {
            radioitem_rbtn_header.setEnabled(true);
            radioitem_rbtn_header.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (adapter != null) {
                            adapter.unCheckAll();
                            adapter.notifyDataSetChanged();
                        }
                        setChoosedFamilyMemberBean(admin);
                    } else if (getChoosedFamilyMemberBean() == admin) {
                        setChoosedFamilyMemberBean(null);
                    }
                }
            });
        } else {
            // When the admin cannot be picked, the button is only disabled; its checked state and
            // any earlier listener are left as they are.
            radioitem_rbtn_header.setEnabled(false);
        }
        // An Is_finish of "1" shows the task-completed note; anything else hides it.
        if(TextUtils.equals("1",admin.getIs_finish())){
            item_content_tv_header.setText(R.string.common_has_compleled_this_task);
            item_content_tv_header.setVisibility(View.VISIBLE);
        }else{
            item_content_tv_header.setVisibility(View.GONE);
        }
        // The member section in the header is hidden when there are no other members.
        if (list.isEmpty()) {
            my_family_member_llay.setVisibility(View.GONE);
        } else {
            my_family_member_llay.setVisibility(View.VISIBLE);
        }
    }

    public MyFamilyMemberBean getChoosedFamilyMemberBean() {
        return choosedFamilyMemberBean;
    }

    public void setChoosedFamilyMemberBean(MyFamilyMemberBean choosedFamilyMemberBean) {
        this.choosedFamilyMemberBean = choosedFamilyMemberBean;
    }

    /**
     * Compares client user ids as strings; TextUtils.equals also counts two nulls as equal. The
     * argument must be non-null, since its getter is called directly.
     */
    private boolean isMySelf(MyFamilyMemberBean admin) {
        if (TextUtils.equals(admin.getClient_user_id(), userInfo.getClient_user_id())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same label as isMySelfStr2, wrapped in parentheses, or an empty string for others.
     */
    private String isMySelfStr(MyFamilyMemberBean admin) {
        if (isMySelf(admin)) {
            return "(\u81ea\u5df1)";
        } else {
            return "";
        }
    }

    /**
     * Returns a fixed label for the logged-in user and an empty string otherwise. Callers show the
     * tag view only when the result is non-empty.
     */
    private String isMySelfStr2(MyFamilyMemberBean admin) {
        if (isMySelf(admin)) {
            return "\u81ea\u5df1";
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left: {
                finish();
                break;
            }
            // Add mode submits even with no pick, and addTask then sends an empty executor id.
            // Update mode needs a pick and otherwise only shows a prompt.
            case R.id.confirm_tv: {
                MyFamilyMemberBean bean = getChoosedFamilyMemberBean();
                if (TextUtils.equals(action, ACTION_ADD_TASK)) {
                    doTask(bean);
                } else {
                    if (bean != null) {
                        doTask(bean);
                    } else {
                        ToastUtils.showToast(getString(R.string.common_str_please_choose_executor));
                    }
                }
                break;
            }
        }
    }

    private void doTask(MyFamilyMemberBean bean) {
        if (TextUtils.equals(action, ACTION_ADD_TASK)) {
            addTask(bean);
        } else {
            dispatchTask(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not stay attached after the activity is gone.
        if (inviteFMember != null) {
            inviteFMember.dismiss();
        }
    }

    /**
     * Creates the task for the current child and course. The executor is the picked member's
     * client user id, or an empty string when nobody is picked.
     */
    private void addTask(final MyFamilyMemberBean bean) {
        String client_user_id = "";
        if (bean == null) {
            client_user_id = "";
        } else {
            client_user_id = bean.getClient_user_id();
        }
        CommonService.getInstance().addTask(new ResponeCallBack<AddTaskBean>() {
            @Override
            public void onSuccess(BaseBean<AddTaskBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A missing result or a task id of 0 counts as failure: a toast shows and the
                // screen stays open for another try.
                if (resultBaseBean.getResult() == null || resultBaseBean.getResult().getUser_task_id() == 0) {
                    ToastUtils.showToast(getString(R.string.common_str_task_add_failure));
                    return;
                }
                ToastUtils.showToast(getString(R.string.common_str_task_add_success));
                taskId = resultBaseBean.getResult().getUser_task_id();
                // Builds a task list item with status "1" and the new id. When a member was
                // picked, it also carries the executor's nickname, identity, role name and id.
                TeachTaskItemBean bean0 = new TeachTaskItemBean();
                bean0.setStatus("1");
                bean0.setUser_task_id(taskId + "");
                if (bean != null) {
                    TeachTaskItemBean.ExecutorUser executorUser = new TeachTaskItemBean.ExecutorUser(bean.getNickname(),bean.getIdentity(),
                            bean.getRole_name());
                    bean0.setExecutor_user(executorUser);
                    bean0.setExecutor_id(bean.getClient_user_id());
                }
                // The refresh event carries the new id, the course id and status 1. Both events
                // are posted before finish.
                RefreshBean bean1 = new RefreshBean();
                bean1.setUser_task_id(taskId);
                bean1.setCurriculumsId(curriculumsId);
                bean1.setTask_status(1);


                EventBus.getDefault().post(bean1);
                EventBus.getDefault().post(bean0);
                finish();
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }

            // If the refresh token is still alive, the same request is sent again with the same
            // member; otherwise the login check runs.
            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    addTask(bean);
                }else{
                    checkUserLoggedin();
                }
            }
        }, type, curriculumsId, choosedChild.getClient_child_id(), client_user_id);
    }

    /**
     * Reassigns task user_task_id to the picked member through the API; a null member only shows a
     * toast.
     */
    private void dispatchTask(final MyFamilyMemberBean bean) {
        if (bean == null) {
            ToastUtils.showToast(R.string.common_str_error_code_retry);
            return;
        }
        ApiService apiService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<DistributeResultBean>> call = apiService.updateTaskExecutor(HttpConfig.getAccessTokenMap(), user_task_id, bean.getClient_user_id());
        call.enqueue(new ResponeCallBack<DistributeResultBean>() {
            @Override
            public void onSuccess(BaseBean<DistributeResultBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Any result whose op_result is not 1 counts as failure. This screen stays open
                // and, when isOpenResult is set, the result screen opens with success false and
                // the member's role name and id.
                if (resultBaseBean.getResult() == null ||
                        resultBaseBean.getResult().getOp_result() != 1) {
                    Intent intent = new Intent();
                    intent.putExtra("isSuccess", false);
                    if(isOpenResult) {
                        DistributeResultActivity.openActivity(mContext, type, user_task_id, false, bean.getRole_name(), bean.getClient_user_id(),isFirstDistribute);
                    }
                    return;
                }
                ToastUtils.showToast(getString(R.string.common_str_task_dispatch_success));
                TeachTaskItemBean bean0 = new TeachTaskItemBean();
                bean0.setUser_task_id(user_task_id);
                bean0.setStatus("1");
                if (bean != null) {
                    TeachTaskItemBean.ExecutorUser executorUser = new TeachTaskItemBean.ExecutorUser(bean.getNickname(),bean.getIdentity(),
                            bean.getRole_name());
                    bean0.setExecutor_user(executorUser);
                    bean0.setExecutor_id(bean.getClient_user_id());
                }
                EventBus.getDefault().post(bean0);
                RefreshBean bean1 = new RefreshBean();
                // The refresh event needs an int id, so user_task_id is parsed with 1 as the
                // fallback: "42" gives 42, while "abc" leaves 1.
                int task_id=1;
                try{
                    task_id=Integer.parseInt(user_task_id);
                }catch (NumberFormatException ex){
                    ex.printStackTrace();
                }
                bean1.setUser_task_id(task_id);
                bean1.setTask_status(1);
                EventBus.getDefault().post(bean1);

                // The caller gets RESULT_OK with isSuccess true under FAMILY_FOR_PICK_CODE. The
                // result screen, if enabled, is started after finish with the same arguments and
                // success true.
                Intent intent = new Intent();
                intent.putExtra("isSuccess", true);
                setResult(RESULT_OK, intent);
                finish();
                if(isOpenResult) {
                    DistributeResultActivity.openActivity(mContext, type, user_task_id, true, bean.getRole_name(), bean.getClient_user_id(),isFirstDistribute);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }
            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    dispatchTask(bean);
                }else{
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Keeps its own member list instead of ArrayAdapter's storage, so getCount, getItem and
     * getView all read mFolderData. Each row's checked state lives in the member's ischecked flag,
     * so recycled rows redraw from data.
     */
    class SimpAdapter extends ArrayAdapter {
        private List<MyFamilyMemberBean> mFolderData = new ArrayList<>();

        public SimpAdapter(@NonNull Context context, int resource) {
            super(context, resource);
        }

        /**
         * Appends to what is already there; only a non-empty list is added.
         */
        public void addData(List<MyFamilyMemberBean> list) {
            if (mFolderData != null && list != null && !list.isEmpty()) {
                mFolderData.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Clears the flags only. Callers must call notifyDataSetChanged to redraw, and both
         * callers do.
         */
        public void unCheckAll() {
            if (mFolderData != null) {
                for (MyFamilyMemberBean bean : mFolderData) {
                    bean.setIschecked(false);
                }
            }
        }

        public void removeAll() {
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
        public MyFamilyMemberBean getItem(int position) {
            return mFolderData.get(position);
        }

        /**
         * The position is the id, so ids follow list order rather than member identity.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            ViewHolder holder = null;
            // A recycled row brings its holder in its tag; a new row is inflated and gets a holder
            // stored as its tag.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = mInflater.inflate(R.layout.common_my_family_item_choose, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }
            final MyFamilyMemberBean bean = mFolderData.get(position);
            ImageLoadTool.getInstance().loadParentCircleCrop(holder.course_pack_item_iv, bean.getHead());
            holder.item_name_tv.setText(bean.getRole_name());
            if (!TextUtils.isEmpty(isMySelfStr2(bean))) {
                holder.course_item_tag_tv.setText(isMySelfStr2(bean));
                holder.course_item_tag_tv.setVisibility(View.VISIBLE);
            } else {
                holder.course_item_tag_tv.setVisibility(View.GONE);
            }
            holder.item_name_cellphone_num_tv.setText("(" + StringUtils.getPhoneStr(bean.getCellphone()) + ")");
            // The old listener is removed before setChecked, so restoring a recycled row's state
            // cannot fire the previous member's listener and change the pick.
            holder.radioitem_rbtn.setOnCheckedChangeListener(null);
            if (TextUtils.equals("1", bean.getCan_selected())) {
                holder.radioitem_rbtn.setEnabled(true);
                holder.radioitem_rbtn.setChecked(bean.isIschecked());
                holder.radioitem_rbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Picking a row clears all flags, marks this one and redraws. Unchecking
                        // the header then runs the header's listener, which clears the admin pick
                        // before this member is recorded last.
                        if (isChecked) {
                            unCheckAll();
                            bean.setIschecked(true);
                            adapter.notifyDataSetChanged();
                            if (radioitem_rbtn_header != null) {
                                radioitem_rbtn_header.setChecked(false);
                            }
                            setChoosedFamilyMemberBean(bean);
                        } else {
                            // Unchecking clears the flag and drops the pick only if this member
                            // held it.
                            bean.setIschecked(false);
                            if (getChoosedFamilyMemberBean() == bean) {
                                setChoosedFamilyMemberBean(null);
                            }
                        }
                    }
                });
            } else {
                // A member who cannot be picked is shown unchecked and disabled, with no listener.
                holder.radioitem_rbtn.setChecked(false);
                holder.radioitem_rbtn.setEnabled(false);
            }
            if(TextUtils.equals("1",bean.getIs_finish())){
                holder.item_content_tv.setText(R.string.common_has_compleled_this_task);
                holder.item_content_tv.setVisibility(View.VISIBLE);
            }else{
                holder.item_content_tv.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * Holds one row's six views; the constructor fills them by id through ButterKnife.
         */
        class ViewHolder {
            @BindView(R.id.course_pack_item_iv)
            ImageView course_pack_item_iv;
            @BindView(R.id.item_name_tv)
            TextView item_name_tv;
            @BindView(R.id.course_item_tag_tv)
            TextView course_item_tag_tv;
            @BindView(R.id.item_name_cellphone_num_tv)
            TextView item_name_cellphone_num_tv;
            @BindView(R.id.item_content_tv)
            TextView item_content_tv;
            @BindView(R.id.radioitem_rbtn)
            ToggleableComplexRadioButton radioitem_rbtn;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
