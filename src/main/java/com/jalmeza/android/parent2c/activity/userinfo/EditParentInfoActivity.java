/*
 * Shows and edits the signed-in parent's profile: avatar, nickname, gender, birthday, password
 * status and family role toward the currently chosen child. onCreate reads the user and the chosen
 * child from AppContext. When both exist it wires the views and fills them at once; otherwise it
 * waits for a LoginAfterSubmit event and does the same then. Gender, birthday, role and avatar
 * edits each store the new value in a field and then call updateUserInfo. That call sends the
 * whole profile, and only on a server result of 1 does it write the values back into the cached
 * UserInfo and child and save them. Nickname editing happens in FixNicknameActivity, and a
 * RESULT_OK return rereads the cache and refills the views.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.samuelnotes.takephoto_lib.app.TakePhotoActivity;
import cn.samuelnotes.takephoto_lib.model.TImage;
import cn.samuelnotes.takephoto_lib.model.TResult;
import cn.samuelnotes.takephoto_lib.uitl.CustomHelper;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.LoginOutBean;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.GenderSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.ParentPickerPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.PhotoSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.TimePickerPopupWindow;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 家长信息修改
 */

public class EditParentInfoActivity extends TakePhotoActivity implements View.OnClickListener {

    /**
     * Injected by the generated EditParentInfoActivity_ViewBinding, which fails at bind time if
     * any of these ids is missing from the layout or has a different view type.
     */
    @BindView(R.id.aty_member_details_headicon_llay)
    LinearLayout aty_member_details_headicon_llay;
    @BindView(R.id.member_details_head_civ)
    ImageView member_details_head_civ;
    @BindView(R.id.aty_member_details_nickname_llay)
    LinearLayout aty_member_details_nickname_llay;
    @BindView(R.id.member_details_nickname_tv)
    TextView member_details_nickname_tv;
    @BindView(R.id.aty_member_details_gender_llay)
    LinearLayout aty_member_details_gender_llay;
    @BindView(R.id.member_details_gender_tv)
    TextView member_details_gender_tv;
    @BindView(R.id.aty_member_details_birth_llay)
    LinearLayout aty_member_details_birth_llay;
    @BindView(R.id.member_details_birth_tv)
    TextView member_details_birth_tv;
    @BindView(R.id.aty_member_details_cellphone_llay)
    LinearLayout aty_member_details_cellphone_llay;
    @BindView(R.id.member_details_cellphone_tv)
    TextView member_details_cellphone_tv;
    @BindView(R.id.aty_member_details_role_llay)
    LinearLayout aty_member_details_role_llay;
    @BindView(R.id.member_details_role_tv)
    TextView member_details_role_tv;
    @BindView(R.id.logout_tv)
    TextView logout_tv;
    @BindView(R.id.member_details_nothing_tv)
    TextView member_details_nothing_tv;
    @BindView(R.id.aty_member_details_setpwd_llay)
    LinearLayout aty_member_details_setpwd_llay;
    /**
     * Working copy of the gender sent by updateUserInfo. It stays -1 until initData copies it from
     * UserInfo; the picker sets 1 or 2.
     */
    private int gender = -1;
    /**
     * Birthday in seconds since the epoch, not milliseconds; 0 means no birthday is set. Reads
     * multiply it by 1000L before building a Date.
     */
    private long birthTime;
    private UserInfo userInfo;
    /**
     * Request code for the nickname screen, matched again in onActivityResult.
     */
    public static final int REQ_NICKNAME=50;
    /**
     * The popups are created lazily on each tap and stay null until first shown, so onDestroy
     * checks each one for null before dismissing it.
     */
    private PhotoSelectPopupWindow photoSelectPopupWindow;
    private TimePickerPopupWindow timePickerPopupWindow;
    private int selectedyear;
    private int selectmonth;
    private int selectday;
    private GenderSelectPopupWindow genderSelectPopupWindow;
    private ParentPickerPopupWindow parentPickerPopupWindow;
    /**
     * URL of the current avatar. It is sent as "head" only when it is non-empty, and copied into
     * UserInfo after a successful update.
     */
    private String header_url;
    private String header_key;
    /**
     * Family role being edited. It starts from the chosen child's role and is committed to that
     * child only after the server accepts the update.
     */
    private ChildInfoBean choosedChild;
    private String choosedRoleKey;
    private String choosedRoleName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_edit_parent_info;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values must be non-null before initView and initData run, because initData
        // dereferences them without checks.
        userInfo = AppContext.getInstance().getUserInfo();
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        if(userInfo!=null&&choosedChild!=null){
            initView();
            initData();
        }else{
            // Subscribes so that onMessageEvent can build the screen once a LoginAfterSubmit event
            // arrives.
            EventBus.getDefault().register(this);
            checkUserLoggedin();
        }
    }

    /**
     * Sets up the header bar and a click listener on each editable row. The cellphone row gets no
     * listener, so it is display-only.
     */
    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_common_top_left_black_back));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_userinfo);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setTextSize(18);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        aty_member_details_headicon_llay.setOnClickListener(this);
        aty_member_details_nickname_llay.setOnClickListener(this);
        aty_member_details_gender_llay.setOnClickListener(this);
        aty_member_details_birth_llay.setOnClickListener(this);
        aty_member_details_setpwd_llay.setOnClickListener(this);
        aty_member_details_role_llay.setOnClickListener(this);
        logout_tv.setOnClickListener(this);
        setDividerVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Copies the cached profile into the edit fields and the views. It runs on first show,
        // after login and after the nickname screen returns.
        ImageLoadTool.getInstance().loadParentCircleCrop(member_details_head_civ, userInfo.getHead());
        header_url = userInfo.getHead();
        gender = userInfo.getGender();
        int birthday = userInfo.getBirthday();
        birthTime=birthday;
        String nickName = userInfo.getNickname();
        String random_nickname = userInfo.getRandom_nickname();
        // A stored nickname wins over the random one. Either is cut to 10 characters plus "...",
        // so a 12-character name shows as 13 characters. If both are empty, an empty or null value
        // is shown.
        if (!TextUtils.isEmpty(nickName)) {
            if (nickName.length() > 10) {
                nickName = nickName.substring(0, 10);
                nickName = nickName + "...";
            }
        } else if (!TextUtils.isEmpty(random_nickname)) {
            nickName = random_nickname;
            if (random_nickname.length() > 10) {
                nickName = random_nickname.substring(0, 10);
                nickName = nickName + "...";
            }
        }
        member_details_nickname_tv.setText(nickName);

        // Only 1 maps to male; any other value, including 0, shows female.
        member_details_gender_tv.setText(userInfo.getGender() == 1 ? R.string.common_str_male : R.string.common_str_female);
        if(birthday!=0){
            // Example: a stored 86400 seconds becomes 86,400,000 ms, one day after the epoch. The
            // long literal keeps the multiplication from overflowing int.
            member_details_birth_tv.setText(StringUtils.getDate5String(new Date(birthday*1000L)));
        }else{
            member_details_birth_tv.setText("");
        }

        member_details_cellphone_tv.setText(StringUtils.getPhoneStr(userInfo.getCellphone()));
        if(!TextUtils.isEmpty(choosedChild.getRole_name())){
            member_details_role_tv.setText(choosedChild.getRole_name());
        }
        if (!TextUtils.isEmpty(userInfo.getPassword())) {
            member_details_nothing_tv.setText(R.string.common_str_has_setting);
        } else {
            member_details_nothing_tv.setText(R.string.common_str_has_nosetting);
        }
        // These seed choosedRoleKey and choosedRoleName so that an update made before any role
        // change resends the current role.
        choosedRoleKey = choosedChild.getRole();
        choosedRoleName = choosedChild.getRole_name();
    }


    @Override
    public void onClick(View v) {
        // Routes each row tap to its editor. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.aty_member_details_birth_llay:
                showTimePicker();
                break;
            case R.id.aty_member_details_gender_llay:
                showGenderPicker();
                break;
            case R.id.aty_member_details_headicon_llay:
                showChangeDialog();
                break;
            case R.id.aty_member_details_nickname_llay:
                goChangeNickName();
                break;
            case R.id.aty_member_details_role_llay:
                showFamilyRolePicker();
                break;
            case R.id.aty_member_details_setpwd_llay:
                PwdSetActivity.openActivity(this, PwdSetActivity.TYPE_SET,userInfo.getCellphone());
                break;
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.logout_tv:
                logout();
                break;
        }
    }

    private void showFamilyRolePicker() {
        // The current key is passed in, presumably so the picker can preselect it. Choosing a role
        // updates the label right away, but the cached child keeps its old role until
        // updateUserInfo succeeds.
        parentPickerPopupWindow= new ParentPickerPopupWindow(mContext, choosedRoleKey);
        parentPickerPopupWindow.setOnPopwindowClickListener(new ParentPickerPopupWindow.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(String key, String role) {
                choosedRoleKey = key;
                choosedRoleName = role;
                member_details_role_tv.setText(role);
                updateUserInfo();
            }
        });
        parentPickerPopupWindow.show();
    }

    private void logout() {
        // Clears the session, posts LoginOutBean for any subscribers, then returns to MainActivity
        // and closes this screen.
        AppContext.getInstance().logOut();
        EventBus.getDefault().post(new LoginOutBean());
        MainActivity.goMain(mContext, 0);
        finish();
    }

    private void showTimePicker() {

        // Starts from today when no birthday is stored, otherwise from the stored birthday.
        Calendar calendar = Calendar.getInstance();
        if (userInfo.getBirthday()!=0) {
            calendar.setTimeInMillis(userInfo.getBirthday() * 1000L);
        }

        selectedyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January 0 becomes 1 for the picker.
        selectmonth = calendar.get(Calendar.MONTH) + 1;
        selectday = calendar.get(Calendar.DAY_OF_MONTH);
        timePickerPopupWindow = new TimePickerPopupWindow(this,
                "日期选择",
                2 ,selectedyear, selectmonth, selectday);
        timePickerPopupWindow.setOnPopwindowClickListener(new TimePickerPopupWindow.OnPopwindowClickListener() {
            @Override
            public void onSelectBackData(boolean beyondNow, long timemillis, int selectedyear, int selectmonth, int selectday) {
                // Dates after now are rejected with a toast and nothing is saved.
                if (beyondNow) {
                    ToastUtils.showToast("生日不能大于当前日期");
                } else {
                    EditParentInfoActivity.this.selectedyear = selectedyear;
                    EditParentInfoActivity.this.selectmonth = selectmonth;
                    EditParentInfoActivity.this.selectday = selectday;
                    String date = selectedyear + "." + selectmonth + "." + selectday;
                    // timemillis is a long, so this product stays in long arithmetic. Storing it
                    // unscaled in birthTime shows the picker returns seconds here.
                    member_details_birth_tv.setText(StringUtils.getDate5String(new Date(timemillis*1000)));
                    birthTime = timemillis;
                    updateUserInfo();
                }
            }
        });
        timePickerPopupWindow.show();
    }


    private void showGenderPicker() {
        // Actions 1 and 2 set male and female; any other action changes nothing and sends no
        // update.
        genderSelectPopupWindow = new GenderSelectPopupWindow(this, gender, new GenderSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                switch (action) {
                    case 1:
                        member_details_gender_tv.setText(R.string.common_str_male);
                        gender = 1;
                        updateUserInfo();
                        break;
                    case 2:
                        member_details_gender_tv.setText(R.string.common_str_female);
                        gender = 2;
                        updateUserInfo();
                        break;

                }
            }
        });
        genderSelectPopupWindow.show();
        genderSelectPopupWindow.showTitleParent(1);
    }

    /**
     * 跳到更改昵称Activity
     */
    private void goChangeNickName() {
        Intent intent = new Intent(EditParentInfoActivity.this, FixNicknameActivity.class);
        // The "parent" extra is read by FixNicknameActivity. Its result arrives in
        // onActivityResult under REQ_NICKNAME.
        intent.putExtra("from_type", "parent");
        startActivityForResult(intent, REQ_NICKNAME);
    }

    private void showChangeDialog() {
        photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext, new PhotoSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                // Action 1 captures with the camera and action 2 picks from the gallery, both
                // through the TakePhoto helper. The result comes back in takeSuccess, takeFail or
                // takeCancel.
                switch (action) {
                    case 1:
                        CustomHelper.of(getTakePhoto()).takePhoto(true, false);
                        break;
                    case 2:
                        CustomHelper.of(getTakePhoto()).selectPhoto(true, false, 1, true);
                        break;
                }
            }
        });
        photoSelectPopupWindow.show();
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed file rather than the original. Nothing happens when the result
        // holds no image.
        TImage image = result.getImage();
        if (image != null) {
            GLogger.dSuper("getCompressPath: ", image.getCompressPath());
            File finalPath = new File(image.getCompressPath());
            uploadHeadIcon(finalPath);
        }

    }

    private void uploadHeadIcon(File finalPath) {
        // The server answer maps names to upload results, and only the "image" entry is used. If
        // it is missing, the avatar and the profile are left unchanged.
        CommonService.getInstance().uploadImage("user", finalPath, new ResponeCallBack<HashMap<String, ImageUploadResult>>() {
            @Override
            public void onSuccess(BaseBean<HashMap<String, ImageUploadResult>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                HashMap<String, ImageUploadResult> result = resultBaseBean.getResult();
                if (result != null && !result.isEmpty()) {
                    ImageUploadResult imageUploadResult = result.get("image");
                    GLogger.dSuper("uploadStudentHeadIcon", "imageUploadResult: " + imageUploadResult);
                    if (imageUploadResult != null) {
                        ToastUtils.showToast(EditParentInfoActivity.this.getString(R.string.common_str_head_upload_success));
                        header_url = imageUploadResult.getUrl();
                        header_key = imageUploadResult.getKey();
                        // The gender is passed along, likely so a matching default picture is
                        // chosen while the URL loads.
                        ImageLoadTool.getInstance(getApplicationContext()).loadParentHeadDefault200CircleCrop(userInfo.getGender(),member_details_head_civ, header_url);
                        updateUserInfo();
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(EditParentInfoActivity.this.getString(R.string.common_str_upload_head_error));
            }
        });
    }

    /**
     * Sends every editable field together, whichever one changed, so the server always gets the
     * full current state. Nickname comes from the cache because it is edited elsewhere.
     */
    private void updateUserInfo() {
        Map<String, String> head = HttpConfig.getEmptyToken();
        // The access token is read on every call, so a retry after a token refresh picks up the
        // new token.
        head.put("Authorization", AppContext.getInstance().getAccessToken());
        Map<String, String> fieldMap = HttpConfig.getEmptyToken();
        fieldMap.put("client_user_id", userInfo.getClient_user_id() + "");
        fieldMap.put("nickname", userInfo.getNickname() == null ? "" : userInfo.getNickname());
        if (!TextUtils.isEmpty(header_url)) {
            fieldMap.put("head", header_url + "");
        }
        fieldMap.put("gender", gender + "");
        fieldMap.put("birthday", birthTime + "");
        fieldMap.put("client_child_id", choosedChild.getClient_child_id());
        fieldMap.put("role",choosedRoleKey);
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.updateUserinfo(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // Only a result of exactly 1 counts as success. Any other value leaves the caches
                // unchanged even though the views already show the new values.
                if (resultBaseBean.getResult() == 1) {
                    ToastUtils.showToast(getString(R.string.common_str_update_success));
                    userInfo.setHead(header_url);
                    userInfo.setGender(gender);
                    // Narrowed to int because UserInfo stores the birthday as an int of seconds.
                    userInfo.setBirthday((int) birthTime);
                    AppContext.getInstance().saveUserInfo(userInfo);
                    choosedChild.setRole(choosedRoleKey);
                    choosedChild.setRole_name(choosedRoleName);
                    AppContext.getInstance().saveCurrentChoosedChild(choosedChild);
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showToast(getString(R.string.common_str_error_retry));
            }

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {//没有被重新请求过，继续重新请求
                    updateUserInfo();
                } else {//重新请求，但结果还是无效，说明登录超时。
                    AppContext.getInstance().logOut(mContext);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is also accepted, so any RESULT_OK return with that code reloads the
        // profile as well.
        if(resultCode==RESULT_OK&&(requestCode==REQ_NICKNAME||requestCode==0)){
            userInfo= AppContext.getInstance().getUserInfo();
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginAfterSubmit event){
        userInfo = AppContext.getInstance().getUserInfo();
        choosedChild = AppContext.getInstance().getCurrentChoosedChild();
        initView();
        initData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(photoSelectPopupWindow!=null){
            photoSelectPopupWindow.dismiss();
        }
        if(timePickerPopupWindow!=null){
            timePickerPopupWindow.dismiss();
        }
        if(genderSelectPopupWindow!=null){
            genderSelectPopupWindow.dismiss();
        }
        if(parentPickerPopupWindow!=null){
            parentPickerPopupWindow.dismiss();
        }
        // Unregisters from EventBus; registration happens only on the onCreate path where data was
        // missing.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, whether or not anything was changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
