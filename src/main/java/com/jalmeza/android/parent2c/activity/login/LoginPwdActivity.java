/*
 * Password login screen: validates the phone number and password, asks the server for a token,
 * caches it, fetches the user's profile and routes by what the profile lacks. A WeChat path sends
 * an OpenSDK auth request and waits for the returned code through a broadcast receiver. It then
 * looks the user up by that code and either sends them to fill in their details or logs in with
 * the code through the same token endpoint. showLoadingDialog is called in login and wxAuthLogin;
 * failure branches dismiss the dialog, and extractUserinfo's onAfter dismisses it in the end.
 * Follow-up screens use request code 100, and an OK result from them finishes this screen with OK;
 * back navigation reopens LoginActivity with the typed phone.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.userinfo.PwdSetActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.BaseBean;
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
import com.jalmeza.android.parent2c.receiver.CodeReturnWxReceiver;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.NetUtil;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 密码登录
 */
public class LoginPwdActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cellphone_edt)
    EditText cellphone_edt;

    @BindView(R.id.pwd_edt)
    EditText pwd_edt;

    @BindView(R.id.forget_pwd_tv)
    TextView forget_pwd_tv;

    @BindView(R.id.login_tv)
    TextView login_tv;

    @BindView(R.id.login_auth_code_tv)
    TextView login_auth_code_tv;

    @BindView(R.id.login_wx_llay)
    ImageView login_wx_llay;


    @BindView(R.id.user_agreement)
    TextView userAgreementTv;

    @BindView(R.id.privacy_tv)
    TextView privacyTv;

    @BindView(R.id.pwd_show_iv)
    ImageView pwdShowIv;

    private String fromFlag;
    /**
     * Compared against "FROM_FLAG_ISGUEST" in goMain to choose between closing back to the caller
     * and opening MainActivity.
     */
    private String isfromGuest;
    /**
     * Set by extractUserinfo from the server's profile and passed as the "USERINFO" extra to
     * whichever screen comes next.
     */
    private UserInfo userinfo;

    /**
     * Bound to the main looper and handed to runTaskBaseClickToken for both login paths.
     */
    private Handler mHandler;
    /**
     * Non-null only while a WeChat code is awaited; the null check in wxAuthLogin and the reset in
     * mCallback keep it registered at most once.
     */
    private CodeReturnWxReceiver receiver;
    private IWXAPI mWxApi;

    private ClickableSpan userAgreementClickSpan = new ClickableSpan() {
        // Left empty so the span does not apply ClickableSpan's default link colour and underline;
        // the ForegroundColorSpan set in initView supplies the colour.
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            //用户协议
            WebActivity.openWebActivity(mContext, getResources().getString(R.string.string_user_agreement), "http://web-view.example/agreement/agreement.html", true);
        }
    };


    private ClickableSpan privacyClickSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        // Opens the privacy policy page in WebActivity, titled with the string_privacy_policy
        // resource.
        @Override
        public void onClick(View widget) {
            //隐私协议
            WebActivity.openWebActivity(mContext, getResources().getString(R.string.string_privacy_policy), "http://web-view.example/agreement/policy.html ", true);
        }
    };


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    /**
     * Launcher for this screen; both values travel as intent extras and are read back in onCreate.
     */
    public static void open(Context context, String fromFlag, String isfromGuest) {
        Intent intent = new Intent(context, LoginPwdActivity.class);
        intent.putExtra("FROM_FLAG", fromFlag);
        intent.putExtra("FROM_FLAG_GUEST", isfromGuest);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromFlag = getIntent().getStringExtra("FROM_FLAG");
        isfromGuest = getIntent().getStringExtra("FROM_FLAG_GUEST");
        // The API object is created and registered before any click handler can call sendReq or
        // isWXAppInstalled in wxAuthLogin.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        mWxApi.registerApp("YOUR_WX_APP_ID");
        mHandler = new Handler(Looper.getMainLooper());
        initView();
        initData();
    }

    private void initView() {
        // The password starts masked; the pwd_show_iv branch in onClick toggles it.
        pwd_edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pwdShowIv.setOnClickListener(this);

        // The header views come from BaseActivity; the back arrow uses this class as its click
        // listener and goes through onBackPressed.
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_login);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);

        login_tv.setOnClickListener(this);
        forget_pwd_tv.setOnClickListener(this);
        login_auth_code_tv.setOnClickListener(this);
        login_wx_llay.setOnClickListener(this);
        String content = userAgreementTv.getText().toString();
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_699));
        int start = content.indexOf(getResources().getString(R.string.string_user_agreement));
        int end = start + getResources().getString(R.string.string_user_agreement).length();
        ss.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(userAgreementClickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the link would not respond.
        userAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreementTv.setText(ss);

        // Same span setup as above, applied to the privacy label with the privacy title and
        // privacyClickSpan.
        content = privacyTv.getText().toString();
        SpannableString privacySs = new SpannableString(content);
        start = content.indexOf(getResources().getString(R.string.string_privacy_policy));
        end = start + getResources().getString(R.string.string_privacy_policy).length();
        privacySs.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacySs.setSpan(privacyClickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv.setText(privacySs);
    }

    @Override
    protected void initData() {


    }

    /**
     * Validates input before any network call: empty phone, then phone format, then empty
     * password, then connectivity. Each failure shows its own toast and stops. login is not called
     * directly; it is handed as a Runnable to AppContext.runTaskBaseClickToken with the
     * main-thread handler.
     */
    private void doLogin() {
        //手机号判空
        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(R.string.common_str_cellphone_must_not_empty);
            return;
        }

        //判断电话号码
        Pattern p = Pattern.compile("1\\d{10}$");
        Matcher m = p.matcher(cellphone_edt.getText().toString());
        if (!m.matches()) {
            ToastUtils.showToast(R.string.common_str_cellphone_illegal);
            return;
        }
        if (TextUtils.isEmpty(pwd_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_please_input_pwd));
            return;
        }

        if (!NetUtil.checkNetWorkInfo(mContext)) {
            ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
            GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
            return;
        }
        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
            @Override
            public void run() {
                login();
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        // Builds a password-grant token request: the Authorization header is AppContext's client
        // token, and the body is HttpConfig's PASSWORD field map plus cellphone and password.
        showLoadingDialog();
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", AppContext.getInstance().getClientToken());
        // Captured as final so the success callback saves the number that was actually sent, even
        // if the field is edited while the request is in flight.
        final String phoneno = cellphone_edt.getText().toString();
        Map<String, String> fieldMap = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        fieldMap.put("cellphone", phoneno);
        fieldMap.put("password", pwd_edt.getText().toString());

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<TokenResult>> baseBeanCall = userInfoService.refreshToken(head, fieldMap);
        GLogger.eSuper("hello world");
        baseBeanCall.enqueue(new ResponeCallBack<TokenResult>() {
            @Override
            public void onSuccess(BaseBean<TokenResult> resultBaseBean) {
                TokenResult result = resultBaseBean.getResult();
                if (result != null) {
                    // On success, the old refresh token is cleared before the new result is cached
                    // under both keys. The phone is saved and the action reported, and the profile
                    // fetch follows. The loading dialog stays open until extractUserinfo's
                    // onAfter.
                    AppContext.getInstance().clearRefrshToken();
                    AppContext.getInstance().saveCacheObject(result, "login_token");
                    AppContext.getInstance().saveCacheObject(result, "refresh_token");
                    SPTools.saveCurrentLoginedPhoneno(LoginPwdActivity.this, phoneno);
                    umengOnEventAction(result.getAction(), result.getUser_id());
                    extractUserinfo();
                } else {
                    // A response without a result ends the attempt here, so the dialog is
                    // dismissed in this branch.
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                    dismissLoadingDialog();
                }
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
     * 提取用户信息
     */
    private void extractUserinfo() {
        // Routing checks run in a fixed order: a missing nickname goes first to goNext, then an
        // empty but non-null child list goes to goCreateChild, then any non-null child list goes
        // to goMain. For example, a profile with no nickname and no children goes to the nickname
        // screen first. A null profile or a null child list only shows the retry toast.
        CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>() {
            @Override
            public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                userinfo = resultBaseBean.getResult();
                if (userinfo != null) {
                    AppContext.getInstance().saveUserInfo(userinfo);
                }

                if (userinfo != null && TextUtils.isEmpty(userinfo.getNickname())) { //没有昵称先设置昵称
                    goNext();
                } else if (userinfo != null && userinfo.getChild() != null && userinfo.getChild().isEmpty()) { //没有宝宝 设置宝宝信息
                    goCreateChild();
                } else if (userinfo != null && userinfo.getChild() != null) { //有宝宝，进入主界面
                    goMain();
                } else {
                    ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Every login path that reaches this fetch relies on this onAfter to close the
                // loading dialog.
                dismissLoadingDialog();
            }

        });

    }

    private void goMain() {
        // A guest login posts LoginAfterSubmit and simply finishes, returning to the screen that
        // opened the login. A normal login opens MainActivity, posts LoginStatus(true) and returns
        // RESULT_OK.
        if ("FROM_FLAG_ISGUEST".equals(isfromGuest)) {
            EventBus.getDefault().post(new LoginAfterSubmit());
            finish();
        } else {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.putExtra("USERINFO", userinfo);
            startActivity(intent);
            EventBus.getDefault().post(new LoginStatus(true));
            setResult(RESULT_OK);
            finish();
        }
    }

    private void goCreateChild() {
        // Reuses this screen's own intent, so its launch extras travel along to the child-info
        // screen; request code 100 is matched in onActivityResult.
        Intent intent = getIntent();
        intent.setClass(this, FillUserinfoCompleteActivity.class);
        intent.putExtra("USERINFO", userinfo);
        startActivityForResult(intent, 100);
    }

    private void goNext() {
        Intent intent = getIntent();
        intent.setClass(this, FillUserInfoNextActivity.class);
        // Overwrites the incoming FROM_FLAG extra so the next screen knows it came from password
        // login.
        intent.putExtra("FROM_FLAG", "FROM_FLAG_LOGIN");
        intent.putExtra("USERINFO", userinfo);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv:
                doLogin();
                break;
            case R.id.forget_pwd_tv:
                // Passes the currently typed phone, which may be empty or unvalidated, to the
                // forgot-password screen.
                PwdSetActivity.openActivity(this, PwdSetActivity.TYPE_FORGET, cellphone_edt.getText().toString());
                break;
            case R.id.login_auth_code_tv:
                // Switching to code login reuses onBackPressed, which reopens LoginActivity with
                // the typed phone.
                onBackPressed();
                break;
            case R.id.login_wx_llay:
                wxAuthLogin();
                break;
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.pwd_show_iv:
                // HideReturnsTransformationMethod shows the password as plain text. So if it is
                // active, the field is masked again and the icon is set to "not shown"; otherwise
                // the reverse happens.
                if (pwd_edt.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                    pwdShowIv.setImageResource(R.drawable.icon_login_pwd_no_show);
                    pwd_edt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    pwd_edt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdShowIv.setImageResource(R.drawable.icon_login_pwd_show);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxAuthLogin() {
        // Sends a WeChat OAuth request with scope snsapi_userinfo, then shows the loading dialog.
        // The resulting code arrives as a broadcast with the app's return-code action. If WeChat
        // is not installed, only a toast is shown and nothing is registered.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.common_no_install_wechart);
        } else {
            // send oauth request
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
            showLoadingDialog();
            // Registering only when receiver is null avoids a second registration if the button is
            // tapped again while a code is still awaited.
            if (receiver == null) {
                receiver = new CodeReturnWxReceiver(mCallback);
                IntentFilter filter = new IntentFilter("com.jalmeza.android.parent2c.return.code");
                registerReceiver(receiver, filter);
            }
        }
    }


    /**
     * Runs when the code broadcast arrives. The receiver is unregistered first, then reset to null
     * so a later tap registers a fresh one and onDestroy does not unregister it again. An empty
     * code only closes the dialog; otherwise the code is saved and used to look up the user.
     */
    private CodeReturnWxReceiver.ReceiverCallback mCallback = new CodeReturnWxReceiver.ReceiverCallback() {
        @Override
        public void onGetCode(String code) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            if (TextUtils.isEmpty(code)) {
                dismissLoadingDialog();
            } else {
                getUserInfoByWx(code);
                SPTools.saveWXCode(code);
            }
            receiver = null;
        }
    };


    /**
     * Asks the server for the account tied to the WeChat code, using HttpConfig's access-token
     * map. A result without a cellphone goes to FillUserInfoNextActivity with the WeChat flag and
     * the returned bean, and the dialog is closed. A result with a phone proceeds to wxLogin, and
     * the dialog stays open for that path.
     */
    private void getUserInfoByWx(final String code) {
        ApiService apiService = NetworkUtils.create(ApiService.class);
        apiService.getUserInfoByWXLogin(HttpConfig.getAccessTokenMap(), code).enqueue(new ResponeCallBack<UserInfoByWxBean>() {
            @Override
            public void onSuccess(final BaseBean<UserInfoByWxBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                // A null body or null result counts as failure: a toast is shown and the dialog is
                // closed.
                if (resultBaseBean == null || resultBaseBean.getResult() == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                    dismissLoadingDialog();
                    return;
                }
                if (TextUtils.isEmpty(resultBaseBean.getResult().getCellphone())) {
                    Intent intent = getIntent();
                    intent.setClass(mContext, FillUserInfoNextActivity.class);
                    intent.putExtra("FROM_FLAG", "FROM_FLAG_WEINXIN");
                    intent.putExtra("USERINFO", resultBaseBean.getResult());
                    startActivityForResult(intent, 100);
                    dismissLoadingDialog();
                } else {
                    AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
                        @Override
                        public void run() {
                            wxLogin(code, resultBaseBean.getResult());
                        }
                    });

                }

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

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                if (!refreshTokenIsDead) {
                    getUserInfoByWx(code);
                } else {
                    checkUserLoggedin();
                }
            }
        });
    }


    /**
     * Same token endpoint and grant map as login, but wechat_auth_code replaces password, and the
     * phone comes from the looked-up account. The success branch then follows the same
     * cache-and-fetch steps as login.
     */
    private void wxLogin(String code, final UserInfoByWxBean userInfo) {
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", AppContext.getInstance().getClientToken());
        final String phoneno = userInfo.getCellphone();
        Map<String, String> fieldMap = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        fieldMap.put("cellphone", userInfo.getCellphone());
        fieldMap.put("wechat_auth_code", code);

        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<TokenResult>> baseBeanCall = userInfoService.refreshToken(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<TokenResult>() {
            @Override
            public void onSuccess(BaseBean<TokenResult> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                TokenResult result = resultBaseBean.getResult();
                if (result == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                    dismissLoadingDialog();
                } else {
                    AppContext.getInstance().clearRefrshToken();
                    AppContext.getInstance().saveCacheObject(result, "login_token");
                    AppContext.getInstance().saveCacheObject(result, "refresh_token");
                    SPTools.saveCurrentLoginedPhoneno(LoginPwdActivity.this, phoneno);
                    umengOnEventAction(result.getAction(), result.getUser_id());
                    extractUserinfo();
                }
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

            @Override
            protected void onRetrieveRequest(boolean refreshTokenIsDead) {
                super.onRetrieveRequest(refreshTokenIsDead);
                // Retries the whole WeChat login with the same code and account only while the
                // refresh token is still alive.
                if (!refreshTokenIsDead) {
                    wxLogin(code, userInfo);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters a receiver still waiting for a code when the screen is destroyed before the
        // broadcast arrives.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Navigates to code login instead of just closing. LoginActivity gets the typed phone as
        // "phoneno", this screen returns RESULT_OK and finishes, and the slide transition is
        // applied after finish.
        super.onBackPressed();
        Intent authLogin = new Intent(this, LoginActivity.class);
        authLogin.putExtra("phoneno", cellphone_edt.getText().toString());
        startActivity(authLogin);
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_right_in2, R.anim.anim_left_out2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The setup screens opened with request code 100 return OK once login is complete, so this
        // screen passes RESULT_OK on and closes.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
