/*
 * Drives a screen that sets or resets the account password using an SMS code, in one of two modes
 * chosen by the "type" extra. openActivity starts it, and onCreate reads the mode and phone, fills
 * the title and phone field, and in set mode closes unless a cached UserInfo exists. Tapping the
 * code button runs verfiyPhoneNum and then getAuthCode, whose success starts a 60-second countdown
 * that keeps the button disabled. Tapping the submit button runs submitRePwd, which validates the
 * fields and routes to submitSetPwd or submitForgetPwd. mType decides every branch, and onDestroy
 * cancels the shared countdown timer.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.login.LoginPwdActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.network.NetworkUtils;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.NetUtil;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class PwdSetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "type" extra; any value other than TYPE_FORGET is handled as set mode, and a
     * missing extra defaults to TYPE_SET.
     */
    public static final int TYPE_SET=0;
    public static final int TYPE_FORGET=1;
    @BindView(R.id.cellphone_edt)
    EditText cellphone_edt;
    @BindView(R.id.auth_code_edt)
    EditText auth_code_edt;
    @BindView(R.id.get_auth_code_tv)
    TextView get_auth_code_tv;
    @BindView(R.id.pwd_edt)
    EditText pwd_edt;
    @BindView(R.id.repwd_edt)
    EditText repwd_edt;
    @BindView(R.id.login_tv)
    TextView login_tv;
    @BindView(R.id.pwd_show_iv)
    ImageView pwdShowIv;

    @BindView(R.id.pwd_show_iv2)
    ImageView pwdShowIv2;

    /**
     * Mode read once in onCreate and consulted by validation, code sending and submission.
     */
    private int mType;
    /**
     * Loaded only when not in forget mode, so it stays null in forget mode.
     */
    private UserInfo userInfo;
    /**
     * Phone passed by the caller; in set mode both the SMS request and the set-password request
     * use it rather than the field text, which holds a masked copy.
     */
    private String mPhone;
    /**
     * Created lazily on the first successful code send and reused for later sends.
     */
    private CountDownTimer mVerifyCodeTimer;

    /**
     * Countdown length in seconds.
     */
    private static final int TIMECOUNT = 60;

    /**
     * Starts the screen without asking for a result.
     */
    public static void openActivity(Context context,int type,String cellphone){
        Intent intent=new Intent(context,PwdSetActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("phone",cellphone);
        context.startActivity(intent);
    }

    /**
     * Uses the mode as the request code, so the caller's onActivityResult receives requestCode
     * equal to type, with RESULT_OK after a successful set.
     */
    public static void openActivity(Activity activity,int type,String cellphone){
        Intent intent=new Intent(activity,PwdSetActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("phone",cellphone);
        activity.startActivityForResult(intent,type);
    }

    protected int provideContentViewId() {
        return R.layout.activity_set_pwd;
    }
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is read first because the title, phone masking and user check all depend on it.
        mType=getIntent().getIntExtra("type",TYPE_SET);
        if(mType==TYPE_SET){
            tvHeadMiddle.setText(R.string.common_str_set_pwd);
        }else{
            tvHeadMiddle.setText(R.string.common_str_forget_pwd);
        }
        mPhone=getIntent().getStringExtra("phone");
        // Masks the middle four digits and makes the field read-only; the phone needs at least
        // seven characters, e.g. "12345678901" becomes "123****8901".
        if(!TextUtils.isEmpty(mPhone)&&mType==TYPE_SET){
            String newPhone=mPhone.substring(0, 3) + "****" + mPhone.substring(7);//替换
            cellphone_edt.setText(newPhone);
            cellphone_edt.setCursorVisible(false);
            cellphone_edt.setFocusable(false);
            cellphone_edt.setFocusableInTouchMode(false);
        }
        // Set mode cannot proceed without a logged-in user, so it warns and closes before initView
        // runs.
        if(mType!=TYPE_FORGET){
            userInfo = AppContext.getInstance().getUserInfo();
            if (userInfo == null) {
                ToastUtils.showToast(R.string.common_str_userdata_exception);
                finish();
                return;
            }
        }
        initView();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        // Both password fields start masked, and changeEditText toggles each one on its own.
        pwd_edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        repwd_edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pwdShowIv.setOnClickListener(this);
        pwdShowIv2.setOnClickListener(this);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
        get_auth_code_tv.setOnClickListener(this);
        login_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Fills the phone field from the cached user, places the cursor at the end and blocks
        // editing.
        if (!TextUtils.isEmpty(userInfo.getCellphone())) {
            cellphone_edt.setText(userInfo.getCellphone());
            cellphone_edt.setSelection(cellphone_edt.getText().length());
            cellphone_edt.setEnabled(false);
            cellphone_edt.setClickable(false);

        }
    }

    @Override
    public void onClick(View v) {
        // Routes taps from the back arrow, code button, submit button and both eye icons.
        switch (v.getId()){
            case R.id.get_auth_code_tv:
                verfiyPhoneNum();
                break;
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.login_tv:
                submitRePwd();
                break;
            case R.id.pwd_show_iv:
                changeEditText(pwdShowIv, pwd_edt);
                break;
            case R.id.pwd_show_iv2:
                changeEditText(pwdShowIv2, repwd_edt);
                break;
        }
    }
    /**
     * If the field currently shows plain text it is masked and gets the hidden icon; otherwise it
     * is revealed and gets the shown icon.
     */
    private void changeEditText(ImageView showIv, EditText pwdEdt) {
        if (pwdEdt.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            showIv.setImageResource(R.drawable.icon_login_pwd_no_show);
            TransformationMethod method = new PasswordTransformationMethod();
            pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            TransformationMethod method1 = new HideReturnsTransformationMethod();
            pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showIv.setImageResource(R.drawable.icon_login_pwd_show);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: phone (forget mode only),
     * code, password, matching confirmation, the StringUtils.pass rule, then network.
     */
    private void submitRePwd() {
        //校验
        if(mType==TYPE_FORGET){
            if(TextUtils.isEmpty(cellphone_edt.getText().toString())){
                ToastUtils.showToast(getString(R.string.common_str_cellphone_must_not_empty));
                return;
            }else{
                // matches() needs the whole text to fit, so only 11 digits starting with 1 pass;
                // "12345678901" passes, while "1234567890" and "22345678901" fail.
                Pattern p = Pattern.compile("1\\d{10}$");
                Matcher m = p.matcher(cellphone_edt.getText().toString());
                if(!m.matches()){
                    ToastUtils.showToast(getString(R.string.common_str_cellphone_illegal));
                    return;
                }
            }
        }
        if(TextUtils.isEmpty(auth_code_edt.getText().toString())){
            ToastUtils.showToast(getString(R.string.common_str_please_input_auth_code));
            return;
        }
        if(TextUtils.isEmpty(pwd_edt.getText().toString())){
            ToastUtils.showToast(R.string.common_str_please_input_password);
            return;
        }
        // Fails when either field is empty or the two differ.
        if(!(!TextUtils.isEmpty(pwd_edt.getText().toString())&&!TextUtils.isEmpty(repwd_edt.getText().toString())&&TextUtils.equals(pwd_edt.getText().toString(),repwd_edt.getText().toString()))){
            ToastUtils.showToast(getString(R.string.common_str_repwd_notsame));
            return;
        }
        if(!StringUtils.pass(pwd_edt.getText().toString())){
            ToastUtils.showToast(getString(R.string.common_str_pwd_rule));
            return;
        }
        if (!NetUtil.checkNetWorkInfo(mContext)) {
            ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
            GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
            return;
        }
        submit();
    }

    private void submit() {
        // Only TYPE_FORGET goes to the forget request; every other mode uses the set request.
        if(mType==TYPE_FORGET){
            submitForgetPwd();
        }else{
            submitSetPwd();
        }
    }
    /**
     * Sends mPhone, the new password and the code to resetPwd with the access-token headers.
     */
    private void submitSetPwd() {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("cellphone", mPhone);
        fieldMap.put("password", pwd_edt.getText().toString());
        fieldMap.put("code", auth_code_edt.getText().toString());
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.resetPwd(HttpConfig.getAccessTokenMap(), fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A nonzero result is treated as success; zero shows the retry toast.
                if (resultBaseBean.getResult() != 0) {
                    ToastUtils.showToast("设置密码成功！");
                    // Updates and saves the cached user before returning RESULT_OK to a caller
                    // that used the Activity overload.
                    if (userInfo != null) {
                        userInfo.setPassword("xxx");
                        AppContext.getInstance().saveUserInfo(userInfo);
                    }
                    PwdSetActivity.this.setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }
        });
    }
    /**
     * Forget mode sends the phone typed into the field, authorised by the client token header
     * instead of the access-token map.
     */
    private void submitForgetPwd() {
        Map<String, String> head = new HashMap<String, String>();
        head.put("Authorization", AppContext.getInstance().getClientToken());
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("cellphone", cellphone_edt.getText().toString());
        fieldMap.put("password", pwd_edt.getText().toString());
        fieldMap.put("code", auth_code_edt.getText().toString());
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.forgetPwd(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if(resultBaseBean.getResult()!=0){
                    //设置密码成功，调取登录
                    ToastUtils.showToast(getString(R.string.common_str_pwd_set_success));
                    // After a successful reset the user is sent to the password login screen and
                    // this screen closes.
                    startActivity(new Intent(mContext,LoginPwdActivity.class));
                    finish();
                }else{
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                }
            }
            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after either outcome to hide the loading dialog.
                dismissLoadingDialog();
            }


            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }
        });
    }

    /**
     * In forget mode the typed phone is validated the same way as in submitRePwd; then the network
     * is checked and a code is requested for the typed phone (forget) or mPhone (set).
     */
    public void verfiyPhoneNum() {
        if(mType==TYPE_FORGET){
            //校验
            if(TextUtils.isEmpty(cellphone_edt.getText().toString())){
                ToastUtils.showToast(getString(R.string.common_str_cellphone_must_not_empty));
                return;
            }else{
                Pattern p = Pattern.compile("1\\d{10}$");
                Matcher m = p.matcher(cellphone_edt.getText().toString());
                if(!m.matches()){
                    ToastUtils.showToast(getString(R.string.common_str_cellphone_illegal));
                    return;
                }
            }
        }
        if (!NetUtil.checkNetWorkInfo(mContext)) {
            ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
            GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
            return;
        }
        if(mType==TYPE_FORGET){
            getAuthCode(cellphone_edt.getText().toString());
        }else{
            getAuthCode(mPhone);
        }

    }

    private void getAuthCode(String cellphone) {
        // The SMS type is "reset-password" in set mode and "forget-password" in forget mode.
        String type="reset-password";
        if(mType==TYPE_FORGET){
            type="forget-password";
        }

        // Not clickable while the request is in flight, so it cannot be sent twice; onAfter makes
        // it clickable again, and the countdown's ticks disable it until the count ends.
        get_auth_code_tv.setClickable(false);
        CommonService.getInstance().sendSMSCode(cellphone,type,
                new ResponeCallBack<String>(){

                    @Override
                    public void onSuccess(BaseBean<String> resultBaseBean) {
                        ToastUtils.showToast(R.string.common_str_auth_code_send_success);
                        get_auth_code_tv.setTextColor(getResources().getColor(R.color.line_color));
                        hashTiemLeft();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        ToastUtils.showToast(R.string.common_str_error_code_retry);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        get_auth_code_tv.setClickable(true);
                    }
                });
    }

    /**
     * Builds the timer only once; calling start() again runs the countdown again from its full
     * length.
     */
    private void hashTiemLeft() {
        if (mVerifyCodeTimer == null) {
            initCountDownTimer(TIMECOUNT);
        }
        mVerifyCodeTimer.start();
    }

    private void initCountDownTimer(int timSecond) {
        // Counts timSecond seconds at one-second intervals; e.g. 60 gives 60000 ms in total.
        mVerifyCodeTimer = new CountDownTimer(timSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms remaining shows 42s.
                int countDownTime = Long.valueOf(millisUntilFinished / 1000).intValue();
                get_auth_code_tv.setText("倒计时 (" + countDownTime + "s)");
                get_auth_code_tv.setClickable(false);
                get_auth_code_tv.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the count ends, the button shows the re-fetch label, takes the assist
                // colour and accepts taps again.
                get_auth_code_tv.setText("重新获取");
                get_auth_code_tv.setTextColor(getResources().getColor(R.color.color_assist_1));
                get_auth_code_tv.setClickable(true);
                get_auth_code_tv.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks stop updating this screen's views after it is
        // destroyed.
        cancelTimerTask();
    }

    private void cancelTimerTask() {
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }
}
