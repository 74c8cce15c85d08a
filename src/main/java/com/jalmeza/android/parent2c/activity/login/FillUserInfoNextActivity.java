/*
 * Runs the second sign-in step: the user confirms a nickname and avatar and, on the WeChat route,
 * binds a cellphone with an SMS code. onCreate reads the route flags from the launching Intent,
 * and initData fills the form from the serialized user object. The next-step button either
 * exchanges phone, SMS code and stored WeChat code for tokens (loginbyWx, then extractUserinfo) or
 * posts a profile update. Both paths end in the same branch: an empty child list opens
 * FillUserinfoCompleteActivity for a result, and a non-null list goes to goMain. A successful
 * avatar upload fills imageUploadResult, whose URL the profile update sends as the head.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jalmeza.android.parent2c.bean.UserInfoByWxBean;
import com.jalmeza.android.parent2c.bean.token.TokenResult;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.event.LoginAfterSubmit;
import com.jalmeza.android.parent2c.event.LoginStatus;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.dialog.PhotoSelectPopupWindow;
import com.jalmeza.android.parent2c.ui.dialog.QuitLoginPopupWindow;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.NetUtil;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Extends TakePhotoActivity so camera and gallery results come back through takeSuccess, takeFail
 * and takeCancel, and implements OnClickListener so one onClick dispatches the back arrow, code
 * button, next button and avatar.
 */
public class FillUserInfoNextActivity extends TakePhotoActivity implements  View.OnClickListener {

    /**
     * Intent extra key for the entry route; its value is compared with FROM_FLAG_LOGIN or
     * from_Flag_WeinXin in initData, comitUserinfo and getAuthCode, and any other value leaves the
     * form unfilled.
     */
    public static final String FROM_FLAG = "FROM_FLAG";
    public static final String FROM_FLAG_LOGIN = "FROM_FLAG_LOGIN";
    public static final String from_Flag_WeinXin = "FROM_FLAG_WEINXIN";
    /**
     * Extra key read into isfromGuest; goMain compares that value with FROM_FLAG_ISGUEST to decide
     * between returning to the caller and opening MainActivity.
     */
    public static final String FROM_FLAG_GUEST = "FROM_FLAG_GUEST";
    public static final String FROM_FLAG_ISGUEST = "FROM_FLAG_ISGUEST";
    private String fromFlag;
    private String isfromGuest;

    /**
     * Extra key for the serialized user object; initData reads a UserInfo on the login route and a
     * UserInfoByWxBean on the WeChat route, and goMain and goCreateChild write the current
     * UserInfo under it.
     */
    public static final String USERINFO = "USERINFO";

    /**
     * Request code for FillUserinfoCompleteActivity; when that screen returns RESULT_OK,
     * onActivityResult closes this one with RESULT_OK as well.
     */
    public static final  int REQ_COMPLETE = 100;
    @BindView(R.id.wx_nikename_edt)
    EditText wx_nikename_edt;
    @BindView(R.id.cellphone_edt)
    EditText cellphone_edt;
    @BindView(R.id.auth_code_rlay)
    RelativeLayout auth_code_rlay;
    @BindView(R.id.get_auth_code_tv)
    TextView get_auth_code_tv;
    @BindView(R.id.auth_code_edt)
    EditText auth_code_edt;
    @BindView(R.id.next_step_tv)
    TextView next_step_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    private PhotoSelectPopupWindow photoSelectPopupWindow;

    private boolean isChecked;
    /**
     * Created lazily on the first successful SMS send and reused for later sends; onDestroy
     * cancels it.
     */
    private CountDownTimer mVerifyCodeTimer;
    /**
     * Countdown length in seconds, multiplied by 1000 because CountDownTimer works in
     * milliseconds.
     */
    private static final int TIMECOUNT = 60;
    private QuitLoginPopupWindow quitLoginWin;
    /**
     * On the login route this is the passed-in user; extractUserinfo replaces it with the server
     * response; comitUserinfo, goMain and goCreateChild read it.
     */
    private UserInfo userinfo;
    private String nickName;
    /**
     * Set only by a successful avatar upload and cleared on an upload error; when non-null its URL
     * goes out as the "head" field.
     */
    private ImageUploadResult imageUploadResult;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_fill_userinfo_next;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are read before initView and initData, which branch on them; a missing extra
        // yields null, which matches no route.
        fromFlag = getIntent().getStringExtra(FROM_FLAG);
        isfromGuest =getIntent().getStringExtra(FROM_FLAG_GUEST);
        initView();
        initData();
    }
    private void initView() {
        // Configures title-bar views inherited from the base activity; the back arrow is routed
        // through onClick to the same quit dialog as the system back key.
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_login);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
        next_step_tv.setOnClickListener(this);
        get_auth_code_tv.setOnClickListener(this);
        head_iv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // TextUtils.equals tolerates a null fromFlag, so a missing route flag simply skips both
        // branches.
        if (TextUtils.equals(fromFlag,FROM_FLAG_LOGIN)){
            userinfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
            // Without a user object or a non-empty account id the screen shows a data-exception
            // toast and closes.
            if (userinfo != null && !TextUtils.isEmpty(userinfo.getAccount_id())) {
                // On the login route the phone and code inputs are hidden, so only nickname and
                // avatar can be edited.
                auth_code_rlay.setVisibility(View.GONE);
                cellphone_edt.setVisibility(View.GONE);
                nickName = userinfo.getRandom_nickname();
                wx_nikename_edt.setText(nickName);
                String cellPhone = userinfo.getCellphone();
                if (FROM_FLAG_LOGIN.equals(fromFlag)) {
                    // An 11-digit number keeps its first three and last four digits, e.g.
                    // 13812345678 becomes 138****5678; numbers of any other length are shown as
                    // they are. Both cases make the field read-only.
                    if (!TextUtils.isEmpty(cellPhone) && cellPhone.length() == 11) {
                        String startStr = cellPhone.substring(0, 3);
                        String endStr = cellPhone.substring(cellPhone.length() - 4, cellPhone.length());
                        String finalStr = startStr + "****" + endStr;
                        cellphone_edt.setText(finalStr);
                        cellphone_edt.setEnabled(false);
                        cellphone_edt.setClickable(false);
                    } else {
                        cellphone_edt.setText(cellPhone);
                        cellphone_edt.setEnabled(false);
                        cellphone_edt.setClickable(false);

                    }
                } else if (from_Flag_WeinXin.equals(fromFlag)) {
                    cellphone_edt.setText("");
                }
            }else {
                ToastUtils.showToast(getString(R.string.common_str_userdata_exception));
                finish();
            }
        }else if (TextUtils.equals(fromFlag,from_Flag_WeinXin)){
            // WeChat route: the code row is shown so a phone can be bound, and nickname and avatar
            // are prefilled from the WeChat profile.
            UserInfoByWxBean userInfo = (UserInfoByWxBean) getIntent().getSerializableExtra(USERINFO);
            auth_code_rlay.setVisibility(View.VISIBLE);
            nickName = userInfo.getNickname();
            wx_nikename_edt.setText(nickName);
            ImageLoadTool.getInstance().loadParentCircleCrop(head_iv,userInfo.getHead());
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it always goes through the quit
        // confirmation.
        showQuitDialog();
    }

    /*
     * 显示退出登录确认窗口
     * */
    private void showQuitDialog(){
        // A dialog still on screen is dismissed before the reference is replaced, so at most one
        // stays visible.
        if (quitLoginWin != null && quitLoginWin.isShowing()){
            quitLoginWin.dismiss();
        }
            quitLoginWin = new QuitLoginPopupWindow(this, new QuitLoginPopupWindow.OnPopwindowClickListener() {
                @Override
                public void action(int action) {
                    // Action 1 only closes the dialog; action 2 wipes all stored user data,
                    // returns RESULT_OK and closes, abandoning this sign-in.
                    switch (action) {
                        case 1:
                            quitLoginWin.dismiss();
                            break;
                        case 2:
                            AppContext.getInstance().clearAllUserInfo();
                            setResult(RESULT_OK);
                            finish();
                            break;
                    }
                }
            });
            quitLoginWin.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code_tv:
                verfiyPhoneNum();
                break;
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.next_step_tv:
                comitUserinfo();
                break;
            case R.id.head_iv:
                showChangeDialog();
                break;
        }
    }

    /**
     * Checks run in order (phone not empty, phone pattern, code not empty, network); the first
     * failure shows a toast and stops. Only when all pass is refreshToken called with the client
     * token as Authorization.
     */
    private void loginbyWx(){

        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(R.string.common_str_cellphone_must_not_empty);
        } else {
            // matches() needs the whole input to fit, a 1 followed by exactly ten digits:
            // 13812345678 passes, while 1381234567 or +8613812345678 fails.
            Pattern p = Pattern.compile("(1)\\d{10}$");
            Matcher m = p.matcher(cellphone_edt.getText().toString());
            if (!m.matches()) {
                ToastUtils.showToast(R.string.common_str_cellphone_illegal);
            } else {
                if (TextUtils.isEmpty(auth_code_edt.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.common_str_please_input_auth_code));
                } else if (!NetUtil.checkNetWorkInfo(mContext)) {
                    ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
                    GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
                } else {
                    Map<String,String> head = new HashMap<>();
                    head.put("Authorization",AppContext.getInstance().getClientToken());
                    final String phoneno = cellphone_edt.getText().toString();
                    // HttpConfig supplies the base form fields for the PASSWORD type; the phone,
                    // the SMS code and the WeChat auth code saved in SPTools are added to that
                    // map.
                    Map<String,String> fieldMap = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
                    fieldMap.put("cellphone", phoneno);
                    fieldMap.put("code", auth_code_edt.getText().toString());
                    fieldMap.put("wechat_auth_code", SPTools.getWxCode());
                    ApiService userInfoService = NetworkUtils.create(ApiService.class);
                    Call<BaseBean<TokenResult>> baseBeanCall = userInfoService.refreshToken(head,fieldMap);
                    // On success the loading dialog stays up while extractUserinfo runs and is
                    // dismissed by that call's callbacks; every other outcome here dismisses it.
                    showLoadingDialog();
                    baseBeanCall.enqueue(new ResponeCallBack<TokenResult>() {
                        @Override
                        public void onSuccess(BaseBean<TokenResult> resultBaseBean) {
                            // A response without a token result is treated as a bad code: toast,
                            // dismiss, and nothing is stored.
                            if (resultBaseBean.getResult() == null) {
                                ToastUtils.showToast(R.string.common_str_error_code_retry);
                                dismissLoadingDialog();
                                return;
                            }
                            // The old refresh token is cleared, then the same TokenResult is
                            // cached under both "login_token" and "refresh_token" and the phone is
                            // saved as the current login, all before the profile is fetched.
                            AppContext.getInstance().clearRefrshToken();
                            AppContext.getInstance().saveCacheObject(resultBaseBean.getResult(), "login_token");
                            AppContext.getInstance().saveCacheObject(resultBaseBean.getResult(), "refresh_token");
                            SPTools.saveCurrentLoginedPhoneno(FillUserInfoNextActivity.this, phoneno);
                            extractUserinfo();
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                        }

                        @Override
                        public void onError(Exception exception) {
                            super.onError(exception);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        }
    }

    /**
     * 提取用户信息
     * 注意，这个方法做了切换当前宝宝的操作
     */
    private void extractUserinfo(){
        // On success stores the profile, restores or picks the current child, then routes the same
        // way as comitUserinfo; onAfter, onFailure and onError all close the loading dialog opened
        // in loginbyWx.
        CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>() {
            @Override
            public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                userinfo = resultBaseBean.getResult();
                if (userinfo !=null) {
                    AppContext.getInstance().saveUserInfo(userinfo);
                    // The previous choice is kept if its client_child_id is in the new list;
                    // otherwise the first child is taken (no previous choice, empty id, id "0", or
                    // not found). E.g. previous id "7" with children "3","7" keeps "7"; with
                    // "3","5" it picks "3".
                    if (userinfo.getChild() != null && !userinfo.getChild().isEmpty()) {
                        ChildInfoBean lastChild = AppContext.getInstance().getCurrentChoosedChild();
                        if (lastChild == null || TextUtils.isEmpty(lastChild.getClient_child_id()) || TextUtils.equals("0", lastChild.getClient_child_id())) {
                            AppContext.getInstance().saveCurrentChoosedChild(userinfo.getChild().get(0));
                        } else {
                            boolean isfind = false;
                            for (ChildInfoBean infoBean : userinfo.getChild()) {
                                if (TextUtils.equals(infoBean.getClient_child_id(), lastChild.getClient_child_id())) {
                                    isfind = true;
                                    AppContext.getInstance().saveCurrentChoosedChild(infoBean);
                                    break;
                                }
                            }
                            if (!isfind) {
                                AppContext.getInstance().saveCurrentChoosedChild(userinfo.getChild().get(0));
                            }
                        }
                    }
                }
                // A null child list gives an error toast and keeps the screen; an empty list opens
                // child creation; a non-empty list resets the stored birth value to -1 and goes to
                // main.
                if (userinfo !=null && userinfo.getChild() !=null && userinfo.getChild().isEmpty()){
                    goCreateChild();
                }else if (userinfo!=null && userinfo.getChild() !=null){
                    SPTools.saveCurrentBirth(mContext,-1);
                    goMain();
                }else{
                    ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 提交用户信息
     */
    private void comitUserinfo(){
        final String nicknameStr = wx_nikename_edt.getText().toString();
        // Nickname checks run before either route, so an empty or emoji-containing nickname blocks
        // the WeChat login too.
        if (TextUtils.isEmpty(nicknameStr)){
            ToastUtils.showToast(R.string.common_input_nickname);
        }else if (StringUtils.containsEmoji(nicknameStr)){
            ToastUtils.showToast(R.string.common_str_cannot_contains_emoji);
        }else{
            if (from_Flag_WeinXin.equals(fromFlag)){
                loginbyWx();
            }else {
                // Login route: updateUserinfo with the access token as Authorization and
                // client_user_id from the user object read in initData.
                Map<String,String> head = new HashMap<>();
                head.put("Authorization",AppContext.getInstance().getAccessToken());
                Map<String,String> fieldMap = new HashMap<>();
                fieldMap.put("client_user_id",userinfo.getClient_user_id());
                if (TextUtils.isEmpty(nicknameStr)){
                    nickName="hello world";
                }
                fieldMap.put("nickname",nicknameStr);
                // The head field is only added after a successful upload; otherwise the request
                // carries no head.
                if (imageUploadResult !=null){
                    fieldMap.put("head",imageUploadResult.getUrl());
                }
                showLoadingDialog();
                ApiService userInfoService = NetworkUtils.create(ApiService.class);
                Call<BaseBean<Integer>> baseBeanCall = userInfoService.updateUserinfo(head,fieldMap);
                baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
                    @Override
                    public void onSuccess(BaseBean<Integer> resultBaseBean) {
                        // Only a result of 1 moves on; any other value leaves the user on this
                        // screen once onAfter closes the loading dialog.
                        if (resultBaseBean.getResult() == 1){
                            // Same branching as in extractUserinfo, here using the user object
                            // passed in through the Intent.
                            if (userinfo !=null && userinfo.getChild() !=null && userinfo.getChild().isEmpty()){
                                goCreateChild();
                            }else if (userinfo!=null && userinfo.getChild() !=null){
                                SPTools.saveCurrentBirth(mContext,-1);
                                goMain();
                            }else{
                                ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        dismissLoadingDialog();
                    }
                });
            }
        }
    }

    private   void goMain(){
        // Guest route: posts LoginAfterSubmit and hands RESULT_OK back to the caller; otherwise
        // opens MainActivity with the user and posts LoginStatus(true). Both close this screen.
        if (FROM_FLAG_ISGUEST.equals(isfromGuest)){
            EventBus.getDefault().post(new LoginAfterSubmit());
            setResult(RESULT_OK);
            finish();
        }else {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra(USERINFO, userinfo);
            startActivity(intent);
            EventBus.getDefault().post(new LoginStatus(true));
            setResult(RESULT_OK);
            finish();
        }
    }

    private void goCreateChild(){
        // Reuses this screen's own Intent, so the FROM_FLAG and guest extras carry over to the
        // completion screen; only USERINFO is overwritten with the current user.
        Intent intent = getIntent();
        intent.setClass(mContext,FillUserinfoCompleteActivity.class);
        intent.putExtra(USERINFO,userinfo);
        startActivityForResult(intent,REQ_COMPLETE);
    }

    /**
     * Same phone checks as loginbyWx, minus the code check, with the network checked last; only a
     * number that passes triggers getAuthCode.
     */
    public void verfiyPhoneNum() {
        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_cellphone_must_not_empty));

        } else {
            Pattern p = Pattern.compile("(1)\\d{10}$");
            Matcher m = p.matcher(cellphone_edt.getText().toString());
            if (!m.matches()) {
                ToastUtils.showToast(getString(R.string.common_str_cellphone_illegal));

            } else {
                if (!NetUtil.checkNetWorkInfo(mContext)) {
                    ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
                    GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");

                } else {
                    getAuthCode(cellphone_edt.getText().toString());

                }
            }
        }
    }
    private void getAuthCode(String cellphone){
        String type;
        // The SMS type is "bind" on the WeChat route and "login" on any other.
        if (from_Flag_WeinXin.equals(fromFlag)){
            type = "bind";
        }else {
            type = "login";
        }
        // The button is not clickable while the request runs, so no duplicate sends are made;
        // onAfter makes it clickable again, and after a success the countdown ticks keep it
        // disabled until onFinish.
        get_auth_code_tv.setClickable(false);
        CommonService.getInstance().sendSMSCode(cellphone, type, new ResponeCallBack<String>() {
            @Override
            public void onSuccess(BaseBean<String> resultBaseBean) {
                ToastUtils.showToast(R.string.common_str_auth_code_send_success);
                hashTiemLeft();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
                get_auth_code_tv.setClickable(true);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }
        });
    }
    private void hashTiemLeft() {
        if (mVerifyCodeTimer == null){
            // 60000 ms total at 1000 ms steps; each tick shows whole seconds left (59500 ms shows
            // 59), and onFinish restores the label and re-enables the button. Calling start()
            // again on the reused timer restarts the full countdown.
            mVerifyCodeTimer= new CountDownTimer(TIMECOUNT * 1000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int left = Long.valueOf(millisUntilFinished / 1000).intValue();
                    get_auth_code_tv.setText("重新获取 ("+left+")");
                    get_auth_code_tv.setClickable(false);
                    get_auth_code_tv.setEnabled(false);

                }
                @Override
                public void onFinish() {
                    get_auth_code_tv.setText("获取验证码");
                    get_auth_code_tv.setClickable(true);
                    get_auth_code_tv.setEnabled(true);
                }
            };
        }

        mVerifyCodeTimer.start();


    }

    /**
     * 显示修改头像对话框
     */
    private void showChangeDialog(){
        // Action 1 opens the camera and action 2 the gallery through the take-photo helper; the
        // chosen image comes back in takeSuccess.
        photoSelectPopupWindow = new PhotoSelectPopupWindow(mContext,new PhotoSelectPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
                switch (action){
                    case 1:
                        CustomHelper.of(getTakePhoto()).takePhoto(true, false);
                        break;
                    case 2:
                        CustomHelper.of(getTakePhoto()).selectPhoto(true, false,1, true);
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
        // The compressed file is used both for the circular preview and the upload; the upload
        // starts at once, so imageUploadResult keeps its old value until it succeeds.
        TImage image = result.getImage();
        if (image != null) {
            GLogger.dSuper("getCompressPath: ",image.getCompressPath());
            ImageLoadTool.getInstance().loadParentCircleCrop(head_iv,new File(image.getCompressPath()));
            uploadStudentHeadIcon(new File(image.getCompressPath()));

        }
    }
    /**
     * 上传图片
     * @param finalPath
     */
    private void uploadStudentHeadIcon(File finalPath) {
        // On success the "image" entry of the result map becomes imageUploadResult, and its URL is
        // also copied into userinfo when one exists; an error clears imageUploadResult so no head
        // URL is sent.
        CommonService.getInstance().uploadImage("user", finalPath, new ResponeCallBack<HashMap<String, ImageUploadResult>>() {
            @Override
            public void onSuccess(BaseBean<HashMap<String, ImageUploadResult>> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                HashMap<String, ImageUploadResult> result = resultBaseBean.getResult();
                if (result != null && !result.isEmpty()) {
                    imageUploadResult = result.get("image");
                    GLogger.dSuper("uploadStudentHeadIcon", "imageUploadResult: " + imageUploadResult);
                    if (imageUploadResult != null) {
                        if (userinfo != null) {
                            userinfo.setHead(imageUploadResult.getUrl());
                        }
                        ToastUtils.showToast(getString(R.string.common_str_head_upload_success));
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                imageUploadResult = null;
                ToastUtils.showToast(getString(R.string.common_str_upload_head_error));
            }
        });
    }

   @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its ticks stop touching views after destroy, and both popups
        // are dismissed along with the activity.
        cancelTimerTask();
       if (quitLoginWin != null){
           quitLoginWin.dismiss();
       }
       if (photoSelectPopupWindow != null){
           photoSelectPopupWindow.dismiss();
       }
    }

    private void cancelTimerTask() {
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the completion screen is passed on, so whoever started this screen sees
        // the sign-in as finished.
        if (requestCode == REQ_COMPLETE && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
