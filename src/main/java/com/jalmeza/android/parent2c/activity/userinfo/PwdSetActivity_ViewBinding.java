/*
 * Binds PwdSetActivity's annotated view fields to views from its layout and releases them on
 * unbind. The constructor looks up each id and assigns the cast view to the matching field. unbind
 * clears the target and every field, and it can run only once.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class PwdSetActivity_ViewBinding implements Unbinder {
  private PwdSetActivity target;

  @UiThread
  public PwdSetActivity_ViewBinding(PwdSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSetActivity_ViewBinding(PwdSetActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when the id is missing or the view has another
    // type.
    target.cellphone_edt = Utils.findRequiredViewAsType(source, R.id.cellphone_edt, "field 'cellphone_edt'", EditText.class);
    target.auth_code_edt = Utils.findRequiredViewAsType(source, R.id.auth_code_edt, "field 'auth_code_edt'", EditText.class);
    target.get_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.get_auth_code_tv, "field 'get_auth_code_tv'", TextView.class);
    target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwd_edt'", EditText.class);
    target.repwd_edt = Utils.findRequiredViewAsType(source, R.id.repwd_edt, "field 'repwd_edt'", EditText.class);
    target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
    target.pwdShowIv = Utils.findRequiredViewAsType(source, R.id.pwd_show_iv, "field 'pwdShowIv'", ImageView.class);
    target.pwdShowIv2 = Utils.findRequiredViewAsType(source, R.id.pwd_show_iv2, "field 'pwdShowIv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellphone_edt = null;
    target.auth_code_edt = null;
    target.get_auth_code_tv = null;
    target.pwd_edt = null;
    target.repwd_edt = null;
    target.login_tv = null;
    target.pwdShowIv = null;
    target.pwdShowIv2 = null;
  }
}
