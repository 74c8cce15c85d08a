/*
 * Runs the phone-number sign-in screen, with SMS-code login, a switch to password login and a
 * WeChat authorization path. SMS login goes through verfiyPhoneNum or doLogin for checks, then
 * getAuthCode or login. WeChat login goes through wxAuthLogin, a broadcast receiver callback,
 * getUserInfoByWx and wxLogin. Both token flows store the returned TokenResult and then call
 * extractUserinfo, which picks the next screen from the fetched profile. Follow-up screens start
 * with request code 100, and a RESULT_OK from them makes this activity finish with RESULT_OK too;
 * the receiver, countdown timer and quit popup are released in onDestroy.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.jalmeza.android.parent2c.ui.dialog.QuitLoginPopupWindow;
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
 * Implements OnClickListener itself, so one onClick switch handles the back arrow and the
 * SMS-code, login, password-login and WeChat buttons registered in initView.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Length of the SMS resend countdown in seconds; hashTiemLeft multiplies it by 1000, giving a
     * 60000 ms timer that ticks every 1000 ms.
     */
    private final int TIMECOUNT = 60;

    /**
     * The views below are injected by ButterKnife from activity_login; initView and initData
     * dereference them, so they must be bound before those methods run.
     */
    @BindView(R.id.cellphone_edt)
    EditText cellphone_edt;
    @BindView(R.id.auth_code_edt)
    EditText auth_code_edt;
    @BindView(R.id.get_auth_code_tv)
    TextView get_auth_code_tv;
    @BindView(R.id.login_tv)
    TextView login_tv;
    @BindView(R.id.user_agreement)
    TextView userAgreementTv;
    @BindView(R.id.privacy_tv)
    TextView privacyTv;
    @BindView(R.id.login_pwd_tv)
    TextView login_pwd_tv;
    @BindView(R.id.login_wx_llay)
    ImageView login_wx_llay;
    private String phoneno;     // 上个页面传递过来的手机号
    /**
     * Built on the first successful SMS send and reused by later sends; cancelled in onDestroy.
     */
    private CountDownTimer mVerifyCodeTimer;
    /**
     * WeChat API handle, created and registered in onCreate before any click can reach
     * wxAuthLogin.
     */
    private IWXAPI mWxApi;
    /**
     * Main-looper handler passed to AppContext.runTaskBaseClickToken together with each login
     * task.
     */
    private Handler mHandler;
    /**
     * Non-null only while registered for the WeChat code broadcast; mCallback and onDestroy both
     * test it before unregistering, and mCallback clears it so a later tap registers again.
     */
    private CodeReturnWxReceiver receiver;
    /**
     * Profile from the last extractUserinfo call, forwarded as the USERINFO extra to whichever
     * screen comes next.
     */
    private UserInfo userinfo;
    private QuitLoginPopupWindow quitLoginWin;
    private boolean isChecked;
    /**
     * Copies of the FROM_FLAG and FROM_FLAG_GUEST extras; both are forwarded to password login,
     * and isfromGuest decides how goMain leaves this screen.
     */
    private String fromFlag;
    private String isfromGuest;

    /**
     * Starts this screen with the two extras that onCreate reads back; either may be null, which
     * goMain treats like a non-guest launch.
     */
    public static void open(Context context, String fromFlag,String isfromGuest) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("FROM_FLAG", fromFlag);
        intent.putExtra("FROM_FLAG_GUEST", isfromGuest);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    /**
     * The extras and the WeChat API are set up before initView, and initView runs before initData
     * because initData writes into the phone field that initView focuses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromFlag = getIntent().getStringExtra("FROM_FLAG");
        isfromGuest = getIntent().getStringExtra("FROM_FLAG_GUEST");
        mWxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        mWxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        mHandler = new Handler(Looper.getMainLooper());
        initView();
        initData();
    }

    /**
     * Sets up the title bar and click listeners, then turns the resource phrase inside each
     * agreement label into a colored, clickable link.
     */
    private void initView() {
        iv_head_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_title_bar_black_back_arrow2));
        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setText(R.string.common_str_login);
        tvHeadMiddle.setTextColor(getResources().getColor(R.color.color_text_1));
        tvHeadMiddle.setVisibility(View.VISIBLE);
        login_wx_llay.setOnClickListener(this);

        login_tv.setOnClickListener(this);
        get_auth_code_tv.setOnClickListener(this);
        login_pwd_tv.setOnClickListener(this);

        cellphone_edt.requestFocus();
        String content = userAgreementTv.getText().toString();
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_699));
        // The label text must contain the resource phrase. indexOf locates it, so a phrase found
        // at index 7 with length 6 gives the span range 7 to 13, end exclusive.
        int start = content.indexOf(getResources().getString(R.string.string_user_agreement));
        int end = start + getResources().getString(R.string.string_user_agreement).length();
        // The ForegroundColorSpan supplies the link color because the click spans override
        // updateDrawState with an empty body, so no default link color or underline is drawn.
        ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(userAgreementClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the phrase would
        // be colored but clicking it would do nothing.
        userAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreementTv.setText(ss);

        content = privacyTv.getText().toString();
        SpannableString privacySs = new SpannableString(content);
        start = content.indexOf(getResources().getString(R.string.string_privacy_policy));
        end = start + getResources().getString(R.string.string_privacy_policy).length();
        // The same colorSpan instance styles the privacy phrase as well as the agreement phrase.
        privacySs.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacySs.setSpan(privacyClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTv.setText(privacySs);
    }

    private ClickableSpan myClickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            WebActivity.openWebActivity(mContext,getResources().getString(R.string.string_privacy_policy),"http://web-view.example/orange/views/agreement/policy.html ",true);
        }
    };

    /**
     * Opens the user agreement page in WebActivity, titled with the same resource phrase that is
     * highlighted in the label.
     */
    private ClickableSpan userAgreementClickSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            WebActivity.openWebActivity(mContext,getResources().getString(R.string.string_user_agreement),"http://web-view.example/orange/views/agreement/agreement.html",true);
        }
    };

    /**
     * Opens the privacy policy page in WebActivity, titled with the highlighted privacy phrase.
     */
    private ClickableSpan privacyClickSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            WebActivity.openWebActivity(mContext,getResources().getString(R.string.string_privacy_policy),"http://web-view.example/orange/views/agreement/policy.html ",true);
        }
    };


    /**
     * Prefills the phone field from the "phoneno" extra when it is present and puts the cursor at
     * its end; an 11-character number leaves the selection at 11.
     */
    @Override
    protected void initData() {
        phoneno = getIntent().getStringExtra("phoneno");
        if (!TextUtils.isEmpty(phoneno)) {
            cellphone_edt.setText(phoneno);
            cellphone_edt.setSelection(cellphone_edt.getText().length());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dismisses any popup still showing before building a new one, so at most one quit popup is
     * visible. Action 1 only closes it; action 2 clears all stored user data and finishes with
     * RESULT_OK.
     */
    private void showQuitDialog() {
        if (quitLoginWin != null && quitLoginWin.isShowing()) {
            quitLoginWin.dismiss();
        }
        quitLoginWin = new QuitLoginPopupWindow(this, new QuitLoginPopupWindow.OnPopwindowClickListener() {
            @Override
            public void action(int action) {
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
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.get_auth_code_tv:
                // Focus moves to the code field before the checks run, so it has focus even when
                // the phone check fails.
                auth_code_edt.requestFocus();
                verfiyPhoneNum();
                break;
            case R.id.login_tv:
                doLogin();
                break;
            case R.id.login_pwd_tv:
                // Hands the typed phone number and both origin flags to the password screen, then
                // finishes this one, so the two login screens replace each other instead of
                // stacking.
                Intent pwdlogin = new Intent(this, LoginPwdActivity.class);
                pwdlogin.putExtra("phoneno", cellphone_edt.getText().toString());
                pwdlogin.putExtra("FROM_FLAG", fromFlag);
                pwdlogin.putExtra("FROM_FLAG_GUEST", isfromGuest);
                startActivity(pwdlogin);
                finish();
                // Called right after finish so the slide animation applies to this switch of
                // screens.
                overridePendingTransition(R.anim.anim_right_in2, R.anim.anim_left_out2);
                break;
            case R.id.login_wx_llay:
                wxAuthLogin();
                break;
        }
    }

    /**
     * Requests WeChat authorization with the snsapi_userinfo scope; the result code comes back as
     * a broadcast, and the loading dialog stays up until mCallback or a later network callback
     * dismisses it.
     */
    private void wxAuthLogin() {
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.common_no_install_wechart);
            return;
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
            showLoadingDialog();
        }
        // The null check keeps the receiver from being registered twice when the user taps again
        // before a code arrives.
        if (receiver == null) {
            receiver = new CodeReturnWxReceiver(mCallback);
            IntentFilter filter = new IntentFilter("com.jalmeza.android.parent2c.return.code");
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Checks run in order and stop at the first problem: empty field, then the number pattern,
     * then connectivity, and only then getAuthCode.
     */
    public void verfiyPhoneNum() {
        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(getString(R.string.common_str_cellphone_must_not_empty));
        } else {
            // matches() requires the whole input to fit, so exactly 11 digits starting with 1
            // pass: "13800138000" passes, while "23800138000" or the 12-digit "138001380001"
            // fails.
            Pattern p = Pattern.compile("1\\d{10}$");
            Matcher m = p.matcher(cellphone_edt.getText().toString());
            if (!m.matches()) {
                ToastUtils.showToast(getString(R.string.common_str_cellphone_illegal));
            } else {
                if (!NetUtil.checkNetWorkInfo(mContext)) {             // 无网络
                    ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
                    GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
                    return;
                } else {
                    getAuthCode(cellphone_edt.getText().toString());
                }
            }
        }
    }

    /**
     * The button is unclickable while the request is in flight, so a second tap cannot send
     * another SMS; onAfter makes it clickable again whatever the outcome.
     */
    private void getAuthCode(String cellphone) {
        get_auth_code_tv.setClickable(false);
        CommonService.getInstance().sendSMSCode(cellphone, "login", new ResponeCallBack<String>() {
            @Override
            public void onSuccess(BaseBean<String> resultBaseBean) {
                ToastUtils.showToast(R.string.common_str_auth_code_send_success);
                get_auth_code_tv.setTextColor(getResources().getColor(R.color.line_color));
                // After a successful send the countdown takes over: each onTick disables the
                // button again, so re-enabling it on the next line lasts only until the first
                // tick.
                hashTiemLeft();
                get_auth_code_tv.setClickable(true);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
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
     * Runs the same phone checks as verfiyPhoneNum plus a non-empty code check; login itself is
     * handed to AppContext.runTaskBaseClickToken instead of being called directly.
     */
    private void doLogin() {
        if (TextUtils.isEmpty(cellphone_edt.getText().toString())) {
            ToastUtils.showToast(R.string.common_str_cellphone_must_not_empty);
        } else {
            Pattern p = Pattern.compile("1\\d{10}$");
            Matcher m = p.matcher(cellphone_edt.getText().toString());
            if (!m.matches()) {
                ToastUtils.showToast(R.string.common_str_cellphone_illegal);
            } else {
                if (TextUtils.isEmpty(auth_code_edt.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.common_str_please_input_auth_code));
                } else {
                    if (!NetUtil.checkNetWorkInfo(mContext)) {           // 无网络
                        ToastUtils.showToast(getString(R.string.common_str_network_not_avaliable));
                        GLogger.eSuper(getClass().getSimpleName(), "network is error verfiyPhoneNum abort ");
                        return;
                    } else {
                        AppContext.getInstance().runTaskBaseClickToken(mHandler, new Runnable() {
                            @Override
                            public void run() {
                                login();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Exchanges phone number and SMS code for a token: the client token goes in the Authorization
     * header, and the form fields start from HttpConfig's PASSWORD map.
     */
    private void login() {
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", AppContext.getInstance().getClientToken());
        // The number is read once here, so the value saved on success is the one that was sent,
        // even if the field is edited while the request runs.
        String phoneno = cellphone_edt.getText().toString();
        Map<String, String> fieldMap = HttpConfig.getClientToken(HttpConfig.HttpEnum.PASSWORD);
        fieldMap.put("cellphone", phoneno);
        fieldMap.put("code", auth_code_edt.getText().toString());

        showLoadingDialog();
        ApiService userInfoService = NetworkUtils.create(ApiService.class);
        Call<BaseBean<TokenResult>> baseBeanCall = userInfoService.refreshToken(head, fieldMap);
        baseBeanCall.enqueue(new ResponeCallBack<TokenResult>() {
            @Override
            public void onSuccess(BaseBean<TokenResult> resultBaseBean) {
                TokenResult result = resultBaseBean.getResult();
                if (result != null) {
                    // The old refresh token is cleared before the new result is cached; the same
                    // TokenResult object is stored under both the login_token and refresh_token
                    // keys.
                    AppContext.getInstance().clearRefrshToken();
                    AppContext.getInstance().saveCacheObject(result, "login_token");
                    AppContext.getInstance().saveCacheObject(result, "refresh_token");
                    SPTools.saveCurrentLoginedPhoneno(LoginActivity.this, phoneno);
                    umengOnEventAction(result.getAction(), result.getUser_id());
                    // The loading dialog is not dismissed on this path; extractUserinfo shows it
                    // again and closes it in its onAfter.
                    extractUserinfo();
                } else {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                    dismissLoadingDialog();
                }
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

    // 此接口用于提取用户信息
    private void extractUserinfo() {
        showLoadingDialog();
        // Routing order on the fetched profile: an empty nickname goes to goNext first, then an
        // empty child list to goCreateChild, then any other non-null child list to goMain. A null
        // profile, or a nickname with a null child list, only shows the retry toast.
        CommonService.getInstance().extractUserinfo(new ResponeCallBack<UserInfo>() {
            @Override
            public void onSuccess(BaseBean<UserInfo> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                userinfo = resultBaseBean.getResult();
                if (userinfo != null) {
                    AppContext.getInstance().saveUserInfo(userinfo);
                }
                if (userinfo != null && TextUtils.isEmpty(userinfo.getNickname())) {// 没有昵称 跳到 设置昵称
                    goNext();
                } else if (userinfo != null && userinfo.getChild() != null  &&  userinfo.getChild().isEmpty()) {   // 没有宝宝
                    goCreateChild();
                } else if (userinfo != null && userinfo.getChild() != null) {  // 有宝宝 回到主页
                    // Resets the stored birth value to -1 before the main screen opens.
                    SPTools.saveCurrentBirth(LoginActivity.this.mContext,-1);
                    goMain();
                } else {
                    ToastUtils.showToast(getString(R.string.common_str_error_code_retry));
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the dialog whichever branch ran, failures included.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 跳到主页
     */
    private void goMain() {
        // A guest launch, where FROM_FLAG_GUEST equals "FROM_FLAG_ISGUEST", only posts
        // LoginAfterSubmit and closes this screen. Otherwise MainActivity starts with the profile,
        // LoginStatus(true) is posted, and this screen finishes with RESULT_OK.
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

    /**
     * 跳到完善宝宝信息的
     */
    private void goCreateChild() {
        // Reuses this activity's own intent, so its extras (FROM_FLAG, FROM_FLAG_GUEST, phoneno)
        // travel to the next screen along with USERINFO; request code 100 is checked in
        // onActivityResult.
        Intent intent = getIntent();
        intent.setClass(this, FillUserinfoCompleteActivity.class);
        intent.putExtra("USERINFO", userinfo);
        startActivityForResult(intent, 100);
    }

    /**
     * 跳到设置昵称的
     */
    private void goNext() {
        // Reuses the intent the same way as goCreateChild, but FROM_FLAG is overwritten with
        // FROM_FLAG_LOGIN, while the WeChat path in getUserInfoByWx sends FROM_FLAG_WEINXIN.
        Intent intent = getIntent();
        intent.setClass(this, FillUserInfoNextActivity.class);
        intent.putExtra("FROM_FLAG", "FROM_FLAG_LOGIN");
        intent.putExtra("USERINFO", userinfo);
        startActivityForResult(intent, 100);
    }

    /**
     * The timer is created on the first call and reused by later calls.
     */
    private void hashTiemLeft() {
        if (mVerifyCodeTimer == null) {
            mVerifyCodeTimer = new CountDownTimer(TIMECOUNT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates the remaining time, so 59400 ms shows "(59s)" and
                    // 1500 ms shows "(1s)".
                    int left = Long.valueOf(millisUntilFinished / 1000).intValue();
                    get_auth_code_tv.setText("倒计时" + " (" + left + "s)");
                    get_auth_code_tv.setClickable(false);
                    get_auth_code_tv.setEnabled(false);

                }

                @Override
                public void onFinish() {
                    // When the count ends, the button gets the resend text and accent color and
                    // becomes clickable and enabled again.
                    get_auth_code_tv.setText("重新获取");
                    get_auth_code_tv.setTextColor(getResources().getColor(R.color.color_assist_1));
                    get_auth_code_tv.setClickable(true);
                    get_auth_code_tv.setEnabled(true);

                }
            };
        }
        mVerifyCodeTimer.start();
    }

    /**
     * Request code 100 is used by goCreateChild, goNext and the WeChat no-phone path. A RESULT_OK
     * from any of them is passed on by finishing with RESULT_OK; other results leave this screen
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops onTick and onFinish from touching views of the destroyed
        // screen. The receiver is unregistered only if mCallback has not already done so and
        // cleared it.
        cancelTimerTask();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (quitLoginWin != null) {
            quitLoginWin.dismiss();
        }
    }

    private void cancelTimerTask() {
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }

    /**
     * Runs when the WeChat code broadcast arrives. The receiver is unregistered and cleared first,
     * so later broadcasts are not delivered until wxAuthLogin registers again.
     */
    private CodeReturnWxReceiver.ReceiverCallback mCallback = new CodeReturnWxReceiver.ReceiverCallback() {
        @Override
        public void onGetCode(final String code) {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            if (TextUtils.isEmpty(code)) {// 拒绝授权
                dismissLoadingDialog();
            } else {
                // A non-empty code is used to look up the WeChat account, and it is also saved
                // through SPTools.
                getUserInfoByWx(code);
                SPTools.saveWXCode(code);
            }
            receiver = null;
        }
    };


    /**
     * The lookup result picks the path. With no phone number bound, FillUserInfoNextActivity opens
     * with the WeChat bean and FROM_FLAG_WEINXIN under request code 100. With a bound number,
     * control continues to wxLogin with the same code.
     */
    private void getUserInfoByWx(final String code) {
        ApiService apiService = NetworkUtils.create(ApiService.class);
        apiService.getUserInfoByWXLogin(HttpConfig.getAccessTokenMap(), code).enqueue(new ResponeCallBack<UserInfoByWxBean>() {

            @Override
            public void onSuccess(final BaseBean<UserInfoByWxBean> resultBaseBean) {
                super.onSuccess(resultBaseBean);
                if (resultBaseBean == null || resultBaseBean.getResult() == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                    dismissLoadingDialog();
                } else {
                    if (TextUtils.isEmpty(resultBaseBean.getResult().getCellphone())) {// 微信里没有存手机号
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
                if (!refreshTokenIsDead) {// refreshToken 没死,请求刷新token接口成功，需要重请求。
                    getUserInfoByWx(code);
                } else {
                    // When the refresh token has expired, control passes to checkUserLoggedin
                    // instead of retrying the lookup.
                    checkUserLoggedin();
                }
            }
        });
    }

    /**
     * Performs the same token exchange as login, but the form carries the WeChat auth code in
     * place of the SMS code, and the phone number comes from the WeChat lookup rather than the
     * input field.
     */
    private void wxLogin(String code, UserInfoByWxBean userInfo) {
        showLoadingDialog();
        Map<String, String> head = new HashMap<>();
        head.put("Authorization", AppContext.getInstance().getClientToken());
        String phoneno = userInfo.getCellphone();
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
                if (resultBaseBean.getResult() == null) {
                    ToastUtils.showToast(R.string.common_str_error_code_retry);
                    dismissLoadingDialog();
                } else {
                    // Storage mirrors the SMS path in login: the refresh token is cleared, the
                    // result is cached under both keys and the phone is saved. extractUserinfo
                    // then picks the next screen and closes the dialog.
                    AppContext.getInstance().clearRefrshToken();
                    AppContext.getInstance().saveCacheObject(resultBaseBean.getResult(), "login_token");
                    AppContext.getInstance().saveCacheObject(resultBaseBean.getResult(), "refresh_token");
                    SPTools.saveCurrentLoginedPhoneno(LoginActivity.this, phoneno);
                    umengOnEventAction(resultBaseBean.getResult().getAction(), result.getUser_id());
                    extractUserinfo();
                }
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
