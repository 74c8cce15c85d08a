/*
 * Base for the app's fragments, mirroring the activity base: onCreateView wraps the subclass
 * layout from getLayoutId in a HeadTabViewForFragment header container, binds ButterKnife to it,
 * and looks up the header views. The loading dialog is created once in onActivityCreated and
 * dismissed in onDetach. showLoadingDialog shows it only when the fragment is attached, marked
 * visible through setUserVisibleHint, and its host activity is not finishing. Login checks wipe
 * the saved user data and open the login screen, and permission results are forwarded to
 * EasyPermissions.
 */
package com.jalmeza.android.parent2c.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.login.LoginActivity;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.permission.EasyPermissions;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * @description fragment基类
 */
public abstract class BaseFragment extends Fragment implements
        EasyPermissions.PermissionCallbacks,HeadTabViewForFragment.IErrorIvClickListener {
    protected HeadTabViewForFragment headTabView;
    protected TextView tvHeadMiddle;
    protected ImageView ivHeadLeft;
    protected ImageView ivHeadMidArrow;
    protected ImageView ivHeadRightOne, ivHeadRightTwo;
    protected TextView tv_head_right_one;
    protected Button btnChoose;
    protected Context mContext;
    private View divider_v;
    private BaseActivity baseActivity;
    /**
     * Defaults to false and is changed only in setUserVisibleHint. Until that is called with true,
     * as pager adapters do, showLoadingDialog shows nothing.
     */
    private boolean isVisibleToUser;//表示是否与用户交互

    private LoadingDialog loadingDialog;

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    protected HeadTabViewForFragment.ResultLay getResultLay() {
        return new HeadTabViewForFragment.ResultLay(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here and reused later by the dialog and by the Activity cast in
        // showLoadingDialog.
        mContext = getContext();
        headTabView = new HeadTabViewForFragment(mContext, getLayoutId(), getHeadType(), getResultLay());
        // Binding against the wrapper view lets @BindView fields in the subclass layout resolve
        // inside the header container.
        ButterKnife.bind(this, headTabView);
        headTabView.setErrorIvClickListener(this);
        divider_v = headTabView.findViewById(R.id.divider_v);
        ivHeadLeft = (ImageView) headTabView.findViewById(R.id.iv_head_left);
        ivHeadRightOne = (ImageView) headTabView.findViewById(R.id.iv_head_right_one);
        ivHeadMidArrow = (ImageView) headTabView.findViewById(R.id.iv_head_arrow);
        ivHeadRightTwo = (ImageView) headTabView.findViewById(R.id.iv_head_right_two);
        tvHeadMiddle = (TextView) headTabView.findViewById(R.id.tv_head_middle);
        tv_head_right_one = (TextView) headTabView.findViewById(R.id.tv_head_right_one);
        btnChoose = (Button) headTabView.findViewById(R.id.btn_discover_choose);
        // The cast fails with ClassCastException if the host activity does not extend
        // BaseActivity.
        baseActivity = (BaseActivity) getActivity();
        //设置baby标识栏的显示
        if (getHeadType() == HeadTabViewForFragment.HeadView.SHOW) {
            ivHeadMidArrow.setVisibility(View.GONE);
            ivHeadRightOne.setVisibility(View.GONE);
            ivHeadRightTwo.setVisibility(View.GONE);
        }
        return headTabView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLoadingDialog();
    }

    /**
     * The null check makes the first call win. When the view is rebuilt for the same fragment
     * instance, the existing dialog is kept, and with it the context it was created with.
     */
    protected synchronized void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.setCancelable(true);
        }
    }


    /**
     * 控制加载错误页
     */
    protected void resultShowError() {
        headTabView.resultErrorShow();
    }

    /**
     * 控制加载空数据页面
     */
    protected void resultShowEmpty() {
        headTabView.resultEmptyShow();
    }

    /**
     * 结果页面消失
     */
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
    /**
     * 校验用户是否登录，没登录则跳转至登录页
     */
    protected boolean checkUserLoggedin() {
        if (!AppContext.getInstance().isLogined()) {
            // Data is cleared and the login screen opened only while attached to an activity. A
            // detached fragment still gets false, but nothing is cleared.
            if (isAdded() && getActivity()!=null) {
                //账号不存在
                //保存其他字段
                AppContext.getInstance().saveLastChildBirth();
                //删除用户资料
                AppContext.getInstance().cleanCache("USER_INFO");
                //清空tokens
                AppContext.getInstance().clearAllTokens();
                LoginActivity.open(mContext, "FROM_FLAG_LOGIN", "FROM_FLAG_ISGUEST");
            }
            return false;
        }
        return true;
    }

    /**
     * 保存宝宝生日，清除用户资料和token
     */
    public void reCreateChildInfoAndAllToken() {
        //保存其他字段
        AppContext.getInstance().saveLastChildBirth();
        //删除用户资料
        AppContext.getInstance().cleanCache("USER_INFO");
        //清空tokens
        AppContext.getInstance().clearAllTokens();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将回调转给EasyPermissions框架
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


    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses the dialog when the fragment leaves its activity so it does not outlive it.
        // The dialog object is kept for later reuse.
        dismissLoadingDialog();
    }

    @Override
    public void onErrorIvClick() {

    }

    public String getSimpleName() {
        return getClass().getSimpleName();
    }

    protected void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    protected void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        // All five conditions must hold. The cast assumes mContext is an Activity, and the cancel
        // listener is replaced only when the dialog is actually shown.
        if (!((Activity) mContext).isFinishing() && isAdded() && isVisibleToUser && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setOnCancelListener(onCancelListener);
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
