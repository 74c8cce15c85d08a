/*
 * Runs the password-reset screen: the user enters a cellphone number, requests an SMS code, then
 * submits that code with a new password typed twice. Both the code request and the submit path
 * check the phone against an eleven-digit pattern and check connectivity before any network call,
 * and submit also checks the code, the password match and the password rule. A successful code
 * request starts a 60-second countdown that disables the resend button, and onDestroy cancels that
 * countdown. A non-zero result from the reset call opens LoginPwdActivity and closes this screen.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.common.ApiService;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.common.CommonService;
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

/**
 * 忘记密码Activity  验证短信
 *
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ForgetPwdActivity_ViewBinding; each id is looked up as required, so binding fails
     * if the layout lacks one.
     */
    @BindView(R.id.head_iv)
    ImageView head_iv;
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
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.login_auth_code_tv)
    TextView login_auth_code_tv;

    /**
     * Number passed in under the "phoneno" extra; it is only used to prefill the phone field.
     */
    private String phoneno;
    /**
     * Countdown length in seconds; the timer turns it into 60000 ms with 1000 ms ticks.
     */
    private static final int TIMECOUNT = 60;

    /**
     * Created on the first successful code request and reused afterwards; cancelled in onDestroy.
     */
    private CountDownTimer mVerifyCodeTimer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initData use bound views and header views, so they run only after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);


        tvHeadMiddle.setText(R.string.common_str_forget_pwd);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);

        get_auth_code_tv.setOnClickListener(this);
        login_auth_code_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The extra may be absent; TextUtils.isEmpty treats null and empty alike, so the field is
        // left blank in both cases.
        phoneno = getIntent().getStringExtra("phoneno");
        if (!TextUtils.isEmpty(phoneno)) {
            cellphone_edt.setText(phoneno);
            // Puts the caret after the prefilled text, e.g. at position 11 for an 11-digit number.
            cellphone_edt.setSelection(cellphone_edt.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code_tv:
                verfiyPhoneNum();
                break;
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.login_auth_code_tv:
                // Opens LoginActivity and finishes this screen, so Back does not return to the
                // reset form.
                startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.submit_tv:
                submitRePwd();
                break;
            default:
                break;

        }
    }

    /**
     * Runs the checks in order and stops at the first failure with its toast, so one tap shows at
     * most one message; the request is sent only when every check passes.
     */
    private void submitRePwd() {
        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_cellphone_must_not_empty));
            return;
        }
        // matches() needs the whole text to fit, so the number must be exactly 11 digits starting
        // with 1: 13812345678 passes, while 2381234567 and any 12-digit number fail.
        Pattern p = Pattern.compile("1\\d{10}$");
        Matcher m = p.matcher(cellphone_edt.getText().toString());
        if (!m.matches()) {
            ToastUtils.showToast(getString(R.string.common_str_cellphone_illegal));
            return;
        }
        if (TextUtils.isEmpty(auth_code_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_please_input_auth_code));
            return;
        }
        if (TextUtils.isEmpty(pwd_edt.getText().toString()) || TextUtils.isEmpty(repwd_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_please_input_pwd));
            return;
        }
        // Reached only when both fields are non-empty, so this compares two real entries.
        if (!TextUtils.equals(pwd_edt.getText().toString(), repwd_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_repwd_notsame));
            return;
        }
        // Only the first field is tested against the rule, which is enough because both fields are
        // equal at this point.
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
        // The client token goes in the Authorization header; the form fields carry the phone, the
        // new password and the SMS code.
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", AppContext.getInstance().getClientToken());
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("cellphone", cellphone_edt.getText().toString());
        fieldMap.put("password", pwd_edt.getText().toString());
        fieldMap.put("code", auth_code_edt.getText().toString());

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        // The dialog shown here is dismissed in onAfter.
        showLoadingDialog();
        Call<BaseBean<Integer>> baseBeanCall = userInfoService.forgetPwd(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<Integer>() {

            @Override
            public void onSuccess(BaseBean<Integer> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A non-zero result counts as success and moves on to LoginPwdActivity; 0 shows
                // the retry message and leaves the form filled.
                if (resultBaseBean.getResult()!=0) {
                    ToastUtils.showToast(getString(R.string.common_str_pwd_set_success));
                    startActivity(new Intent(mContext, LoginPwdActivity.class));
                    finish();
                }else{
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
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
                ToastUtils.showToast(R.string.common_str_error_code_retry);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });

    }


    /**
     * Handler for the get-code button; repeats the phone and network checks of submitRePwd but
     * skips the code and password checks.
     */
    public void verfiyPhoneNum() {
        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_cellphone_must_not_empty));
            return;
        }
        Pattern p = Pattern.compile("1\\d{10}$");
        Matcher m = p.matcher(cellphone_edt.getText().toString());
        if (!m.matches()) {
            ToastUtils.showToast(getString(R.string.common_str_cellphone_illegal));
            return;
        }
        if (!NetUtil.checkNetWorkInfo(mContext)) {
            ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
            GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
            return;
        }
        getAuthCode(cellphone_edt.getText().toString());
    }


    private void getAuthCode(String cellphone) {
        showLoadingDialog();
        CommonService.getInstance().sendSMSCode(cellphone, "forget-password", new ResponeCallBack<String>() {
            @Override
            public void onSuccess(BaseBean<String> resultBaseBean) {
                ToastUtils.showToast(R.string.common_str_auth_code_send_success);
                // Switches the button text to line_color until the countdown's onFinish restores
                // color_assist_1.
                get_auth_code_tv.setTextColor(getResources().getColor(R.color.line_color));

                // The countdown starts only after a successful send, so a failed request leaves
                // the button usable.
                hashTiemLeft();

            }

            @Override
            public void onAfter() {
                super.onAfter();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ToastUtils.showToast(R.string.common_str_error_code_retry);

            }
        });
    }

    private void hashTiemLeft() {
        // Built once; a later start() on the same timer restarts it from the full 60 seconds.
        if (mVerifyCodeTimer == null) {
            mVerifyCodeTimer = new CountDownTimer(TIMECOUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, e.g. 45700 ms left shows 45.
                    int left = Long.valueOf(millisUntilFinished / 1000).intValue();
                    get_auth_code_tv.setText("重新获取 (" + left + ")");
                    // Disabled on each tick so taps are ignored while the countdown runs; onFinish
                    // re-enables it.
                    get_auth_code_tv.setClickable(false);
                    get_auth_code_tv.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    get_auth_code_tv.setText("获取验证码");
                    get_auth_code_tv.setTextColor(getResources().getColor(R.color.color_assist_1));
                    get_auth_code_tv.setClickable(true);
                    get_auth_code_tv.setEnabled(true);
                }
            };
        }
        mVerifyCodeTimer.start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update views of a destroyed activity.
        cancelTimerTask();
    }

    private void cancelTimerTask() {
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }


}
