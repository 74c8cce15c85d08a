/*
 * Binds the login screen's views by resource id onto the fields of a LoginPwdActivity, then clears
 * them again. A constructor looks up nine views under a root view and stores them in the
 * activity's fields, and unbind later sets those same fields back to null. Because ButterKnife's
 * findRequiredViewAsType throws when an id is missing or the view has the wrong class, a layout
 * change that drops or retypes one of these views fails at bind time and not at first use.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * Function:登录界面绑定器
 */
public class LoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, which unbind also uses as its one-time guard; null means the bindings
     * have been cleared.
     */
    private LoginPwdActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must be reachable anywhere in
     * the activity's window.
     */
    @UiThread
    public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPwdActivity_ViewBinding(LoginPwdActivity target, View source) {
        // The target is stored before the lookups so that unbind clears this same activity; the
        // description strings only label the exception thrown on a failed lookup.
        this.target = target;

        target.cellphone_edt = Utils.findRequiredViewAsType(source, R.id.cellphone_edt, "field 'cellphone_edt'", EditText.class);
        target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwd_edt'", EditText.class);
        target.forget_pwd_tv = Utils.findRequiredViewAsType(source, R.id.forget_pwd_tv, "field 'forget_pwd_tv'", TextView.class);
        target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
        target.login_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.login_auth_code_tv, "field 'login_auth_code_tv'", TextView.class);
        target.login_wx_llay = Utils.findRequiredViewAsType(source, R.id.login_wx_llay, "field 'login_wx_llay'", ImageView.class);
        target.userAgreementTv = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreementTv'", TextView.class);
        target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
        target.pwdShowIv = Utils.findRequiredViewAsType(source, R.id.pwd_show_iv, "field 'pwdShowIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before the view fields are
        // cleared, so a second call reaches the exception instead of clearing again.
        LoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cellphone_edt = null;
        target.pwd_edt = null;
        target.forget_pwd_tv = null;
        target.login_tv = null;
        target.login_auth_code_tv = null;
        target.login_wx_llay = null;
        target.userAgreementTv = null;
        target.privacyTv = null;
        target.pwdShowIv = null;
    }
}
