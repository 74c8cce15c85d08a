/*
 * Binds the view fields of a LoginActivity to views found by resource id, and clears them again on
 * unbind. The one-argument constructor delegates to the two-argument one, using the window's decor
 * view as the search root. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType,
 * which requires a view of the expected type at that id and names the field in its error. unbind
 * may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks that the bindings were already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.cellphone_edt = Utils.findRequiredViewAsType(source, R.id.cellphone_edt, "field 'cellphone_edt'", EditText.class);
    target.auth_code_edt = Utils.findRequiredViewAsType(source, R.id.auth_code_edt, "field 'auth_code_edt'", EditText.class);
    target.get_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.get_auth_code_tv, "field 'get_auth_code_tv'", TextView.class);
    target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
    target.login_pwd_tv = Utils.findRequiredViewAsType(source, R.id.login_pwd_tv, "field 'login_pwd_tv'", TextView.class);
    // The layout must have an ImageView at login_wx_llay, because the lookup checks the type.
    target.login_wx_llay = Utils.findRequiredViewAsType(source, R.id.login_wx_llay, "field 'login_wx_llay'", ImageView.class);
    target.userAgreementTv = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreementTv'", TextView.class);
    target.privacyTv = Utils.findRequiredViewAsType(source, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old view hierarchy.
    target.cellphone_edt = null;
    target.auth_code_edt = null;
    target.get_auth_code_tv = null;
    target.login_tv = null;
    target.login_pwd_tv = null;
    target.login_wx_llay = null;
    target.userAgreementTv = null;
    target.privacyTv = null;
  }
}
