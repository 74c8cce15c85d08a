/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and each lookup is required, so a
 * missing id or a wrong view type fails at bind time. unbind nulls every field and can run once
 * per binding, because a second call throws IllegalStateException.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ForgetPwdActivity target;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Uses the decor view so lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
        this.target = target;

        target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
        target.cellphone_edt = Utils.findRequiredViewAsType(source, R.id.cellphone_edt, "field 'cellphone_edt'", EditText.class);
        target.auth_code_edt = Utils.findRequiredViewAsType(source, R.id.auth_code_edt, "field 'auth_code_edt'", EditText.class);
        target.get_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.get_auth_code_tv, "field 'get_auth_code_tv'", TextView.class);
        target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwd_edt'", EditText.class);
        target.repwd_edt = Utils.findRequiredViewAsType(source, R.id.repwd_edt, "field 'repwd_edt'", EditText.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.login_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.login_auth_code_tv, "field 'login_auth_code_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so any later call hits the check above.
        this.target = null;

        target.head_iv = null;
        target.cellphone_edt = null;
        target.auth_code_edt = null;
        target.get_auth_code_tv = null;
        target.pwd_edt = null;
        target.repwd_edt = null;
        target.submit_tv = null;
        target.login_auth_code_tv = null;
    }
}
