/*
 * Launch screen that sets the user agent and push service, obtains phone and storage permissions,
 * prepares the resource and data directories, and after a 2000 ms wait routes to the intro, info
 * entry, main or login screen. onCreate runs initData once; onStart then takes the permission path
 * on API 23 and up, or goes straight to enterApp below it. Grant and denial both end in enterApp,
 * whose timer calls next(), and detaching the window cancels that timer.
 */
package com.jalmeza.android.parent2c.activity.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.MainActivity;
import com.jalmeza.android.parent2c.activity.enter.FillInfoActivity;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.UserInfo;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.network.HttpConfig;
import com.jalmeza.android.parent2c.permission.AfterPermissionGranted;
import com.jalmeza.android.parent2c.permission.EasyPermissions;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.PackageUtil;
import com.jalmeza.android.parent2c.utils.PathUtils;
import com.jalmeza.android.parent2c.utils.PushManager;
import com.jalmeza.android.parent2c.utils.SPTools;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.List;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseActivity implements View.OnClickListener {


    private CountDownTimer countDownTimer;

    /**
     * Milliseconds, as CountDownTimer expects: a 2 second splash.
     */
    private static final long WAIT_TIME_SECONDS = 2000;

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * onStart runs each time the activity becomes visible, so the permission check and enterApp
     * can run more than once; enterApp cancels any earlier timer to keep one pending next().
     */
    @Override
    protected void onStart() {
        super.onStart();

        // 6.0以上获取(申请)SD卡写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 申请权限
            getReadPhonePermission();
        } else {
            // 初始化目录
            PathUtils.getInstance().initDirs("resource", "data", this);
            enterApp();
        }

    }

    @Override
    protected void initData(){
        //设置UA
        setUserAgent();
        //离线推送注册
        PushManager.startPushService(this, null);
    }

    /**
     * 获取电话及存储相关权限
     */
    @AfterPermissionGranted(100)
    private void getReadPhonePermission() {
        // All three permissions must already be held; if any is missing, all three are requested
        // together under code 100, the code onPermissionsDenied checks and the annotation names.
        if (EasyPermissions.hasPermissions(this, "android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 初始化目录
            PathUtils.getInstance().initDirs("resource", "data", this);
            enterApp();
        }else {
            EasyPermissions.requestPermissions(this, getString(R.string.common_sys_str_permission_read_phone_status),
                    100, new String[]{"android.permission.READ_PHONE_STATE",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    /**
     * Builds the user-agent string from the application context, logs it and stores it on
     * AppContext; called from initData and again from enterApp.
     */
    private void setUserAgent(){
        String userAgent = HttpConfig.getUserAgent(AppContext.getInstance());
        GLogger.dSuper("SplashActivity ","useragent-->>"+userAgent);
        AppContext.getInstance().setUserAgentString(userAgent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // On denial the directories are still set up and the app is entered, as when granted.
        if (requestCode == 100){
            // 无法获取相关权限
            ToastUtils.showToast(R.string.common_sys_str_permission_forbidden_sdcard_write_status);
            PathUtils.getInstance().initDirs("resource", "data", this);
            enterApp();
        }
    }

    private void enterApp() {
        //设置UA
        setUserAgent();
        // Cancelling before creating a new timer keeps at most one countdown alive when enterApp
        // runs again, so next() cannot open two screens.
        cancelTimerTask();
        countDownTimer = new CountDownTimer(WAIT_TIME_SECONDS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                next();
            }
        };

        countDownTimer.start();
    }

    private void next() {
        // The first-open state is keyed by the app version name, so the intro shows until
        // AppIntroActivity.enterMain records that version.
        boolean isFirst = SPTools.isCurrentVerFirstOpen(mContext, PackageUtil.getAppVersionName(mContext));
        if (isFirst){
            Intent intent = new Intent(this,AppIntroActivity.class);
            startActivity(intent);
            finish();
        }else {

            //判断是否保存了孩子信息
            ChildInfoBean childInfoBean = AppContext.getInstance().getCurrentChoosedChild();
            // No stored child means no profile yet, so the user fills in info before anything
            // else.
            if (childInfoBean == null) {
                FillInfoActivity.openActivity(this);
                finish();
            } else {
                // Same as guest child or logged in: a guest child enters main without a session, a
                // non-guest child only with one.
                if (childInfoBean.isGuestChild() ||
                        (!childInfoBean.isGuestChild() && AppContext.getInstance().isLogined())) {
                    goMainAty();
                    return;
                }
                // Reaching here means the child is not a guest and nobody is logged in, so
                // whichever branch applies, LoginActivity opens with "FROM_FLAG_LOGIN"; for
                // example, with userInfo null the first test fails and the second passes.
                UserInfo userInfo = AppContext.getInstance().getUserInfo();
                if (userInfo != null && !AppContext.getInstance().isLogined()) {
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "");
                    finish();
                } else if (!childInfoBean.isGuestChild() && !AppContext.getInstance().isLogined()) {
                    LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "");
                    finish();
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops a pending countdown so next() cannot launch a screen after this window is gone.
        cancelTimerTask();

    }

    @Override
    public void onClick(View v) {

        v.getId();

    }

    private void cancelTimerTask(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    private void goMainAty(){
        // Cancels the timer before leaving so an outstanding onFinish cannot route a second time.
        cancelTimerTask();

        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    /**
     * 去往登录页
     */
    private void goLogin(){
        cancelTimerTask();

        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
