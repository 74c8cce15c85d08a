/*
 * Base for the app's activities: wraps each subclass layout in a HeadTabView header container,
 * sets up a shared loading dialog, and reports lifecycle and touch events to the Bugtags and Umeng
 * SDKs. onCreate sets the order: build the HeadTabView from provideContentViewId, getHeadType and
 * getResultLay; install it as the content view; bind ButterKnife; look up the header views.
 * Subclasses switch the result overlay with the resultShow/resultGone methods. Subclasses also get
 * login checks that wipe stored user data and open the login screen, plus status-bar helpers and
 * permission results routed through EasyPermissions.
 */
package com.jalmeza.android.parent2c.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.permission.EasyPermissions;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.ui.InterceptTouchView;
import com.jalmeza.android.parent2c.ui.dialog.LoadingDialog;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.PushManager;
import com.jalmeza.android.parent2c.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc: Activity基类，封装标题栏、加载框、权限回调等公共方法
 */
public abstract class BaseActivity extends AppCompatActivity implements
        EasyPermissions.PermissionCallbacks, HeadTabView.IErrorIvClickListener {
    /**
     * The field is static, so every activity shares one value, and each onCreate overwrites it
     * with its own simple class name.
     */
    protected static String TAG = "BaseActivity";
    protected HeadTabView headTabView;
    protected TextView tvHeadMiddle;
    protected ImageView iv_head_left;
    protected ImageView ivHeadMidArrow;
    protected ImageView iv_head_right_one, ivHeadRightTwo;
    protected TextView tv_head_right_one;
    protected Button btnChoose;
    protected Context mContext;
    protected InterceptTouchView itv_left_close;
    protected ImageView iv_left_close;
    private View divider_v;
    private boolean isActive;
    private LoadingDialog loadingDialog;

    protected abstract void initData();

    protected abstract int provideContentViewId();

    /**
     * Default header type for subclasses to override. onCreate reads it twice: once to build the
     * header and once to decide whether to hide the arrow and right icons.
     */
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.NONE;
    }

    protected HeadTabView.StatusBar getStatusBarType(){
        return HeadTabView.StatusBar.Normal;
    }

    /**
     * Default result overlay settings passed into the HeadTabView constructor, with the values
     * false and -1.
     */
    protected HeadTabView.ResultLay getResultLay(){
        return new HeadTabView.ResultLay(false, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView. Subclass hooks called here must not touch views, because
        // nothing is inflated yet.
        headTabView = new HeadTabView(this, provideContentViewId(), getHeadType(),getResultLay());
        headTabView.setErrorIvClickListener(this);
        // Fade transitions need API 21; older devices skip them.
        if (Build.VERSION.SDK_INT >= 21) {
            Fade enterTrans = new Fade();
            enterTrans.setDuration(500);
            getWindow().setExitTransition(enterTrans);
            getWindow().setEnterTransition(enterTrans);
        }
        setContentView(headTabView);//自己写的布局管理类
        // Binding happens after setContentView, so @BindView fields in the subclass layout resolve
        // inside the HeadTabView tree.
        ButterKnife.bind(this);
        mContext = this;
        divider_v = headTabView.findViewById(R.id.divider_v);
        iv_head_left = (ImageView) headTabView.findViewById(R.id.iv_head_left);
        iv_head_right_one = (ImageView) headTabView.findViewById(R.id.iv_head_right_one);
        ivHeadRightTwo = (ImageView) headTabView.findViewById(R.id.iv_head_right_two);
        tvHeadMiddle = (TextView) headTabView.findViewById(R.id.tv_head_middle);
        tv_head_right_one = (TextView) headTabView.findViewById(R.id.tv_head_right_one);
        ivHeadMidArrow = (ImageView) headTabView.findViewById(R.id.iv_head_arrow);
        btnChoose = (Button) headTabView.findViewById(R.id.btn_discover_choose);
        itv_left_close = (InterceptTouchView) headTabView.findViewById(R.id.itv_left_close);
        iv_left_close = (ImageView) headTabView.findViewById(R.id.iv_left_close);
        //设置baby标识栏的显示
        if (getHeadType() == HeadTabView.HeadView.SHOW) {
            // With the SHOW header type, the middle arrow and both right icons are hidden.
            ivHeadMidArrow.setVisibility(View.GONE);
            iv_head_right_one.setVisibility(View.GONE);
            ivHeadRightTwo.setVisibility(View.GONE);
        }
        //初始化普通loadingdialog
        initLoadingDialog();
        TAG = getClass().getSimpleName();
        GLogger.dSuper("onCreate", "-->>" + TAG);

        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(true);
    }

    /**
     * 控制结果页的显示
     */
    protected void resultShowError() {
        headTabView.resultErrorShow();
    }

    protected void resultShowEmpty() {
        resultShowEmpty("");
    }

    /**
     * Passes the text through to the empty-state overlay; the no-argument version passes an empty
     * string.
     */
    protected void resultShowEmpty(String time) {
        headTabView.resultEmptyShow(time);
    }

    protected void resultGone() {
        headTabView.resultGone();
    }

    /**
     * 控制headtabView 底部分割线的显示
     */
    protected void setDividerVisibility(int visibility){
        if (divider_v != null){
            divider_v.setVisibility(visibility);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
        // Page tracking uses the simple class name, and onPause ends the page with the same key,
        // so the two must stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);        // Must call in android activity.onResume().
    }

    /**
     * 友盟事件发送
     * @param action
     * @param data
     */
    public void umengOnEventAction(String action, String data) {
        GLogger.dSuper("umengOnEventAction","action: "+action+" user_id: "+data);
        // An empty or null action sends nothing. A null data value is still sent as the string
        // "null", because it is concatenated into the map.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Map regMap = new HashMap();
        regMap.put("userid", ""+data);
        MobclickAgent.onEvent(mContext,""+action,regMap);
    }

    /**
     * 检测推送服务
     */
    public void checkPushService(){
        PushManager.checkPushService(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
        MobclickAgent.onPause(this);         // Must call in android activity.onPause().
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported to Bugtags before normal dispatch, and the dispatch result is
        // returned unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }


    /**
     * 校验用户是否登录
     */
    public boolean checkUserLoggedin() {
        // When not logged in, the last child's birth date is saved before the user info cache and
        // tokens are wiped, and then the login screen opens. The method returns false so callers
        // stop.
        if (!AppContext.getInstance().isLogined()) {
            GLogger.eSuper("checkUserLoggedin isLogined false");
            //账号不存在
            AppContext.getInstance().saveLastChildBirth();
            AppContext.getInstance().cleanCache("USER_INFO");
            AppContext.getInstance().clearAllTokens();
            LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
            return false;
        }
        return true;
    }

    /**
     * 清空token并跳转至登录页
     */
    public void gologin(){
        // Unlike checkUserLoggedin, this clears only the tokens: it does not save the child's
        // birth date or clean the USER_INFO cache.
        GLogger.eSuper("checkUserLoggedin isLogined false");
        AppContext.getInstance().clearAllTokens();
        LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
    }

    /**
     * 初始化加载对话框
     */
    protected void initLoadingDialog() {
        // The dialog can be cancelled, which fires whatever cancel listener was last passed to
        // showLoadingDialog.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    protected void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        // Shows only while the activity is not finishing and the dialog is not already visible. A
        // repeated call does not replace the cancel listener of a dialog already on screen.
        if (!((Activity) mContext).isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setOnCancelListener(onCancelListener);
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses without checking isShowing, which differs from dismissLoadingDialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the dialog is dismissed even if the subclass did not do
        // it.
        dismissLoadingDialog();
    }


    @Override
    public void onErrorIvClick() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 只需要将回调转给EasyPermissions框架即可
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d(this.getClass().getSimpleName(), "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(this.getClass().getSimpleName(), "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }

    /**
     * 去掉状态栏的具体实现
     */
    protected void setNoStatusBar() {
        // Sets the window to full screen and then hides the status bar placeholder view that
        // StatusBarUtil manages.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.hideFakeStatusBarView(this);
    }

    /**
     * 透明状态栏
     */
    protected void setTransparentStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    /**
     * 修改状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color, 255);
    }

    public String getSimpleName() {
        return getClass().getSimpleName();
    }
}
