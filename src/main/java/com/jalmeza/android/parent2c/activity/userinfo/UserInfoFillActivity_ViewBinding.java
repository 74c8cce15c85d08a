/*
 * Looks up the seven form views of a UserInfoFillActivity by id within a root view and stores them
 * in the activity's fields, then sets them all back to null on unbind. The single-argument
 * constructor passes the window's decor view as that root, so the content layout must already be
 * in place when it runs. A second call to unbind throws IllegalStateException.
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

public class UserInfoFillActivity_ViewBinding implements Unbinder {
  private UserInfoFillActivity target;

  @UiThread
  public UserInfoFillActivity_ViewBinding(UserInfoFillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoFillActivity_ViewBinding(UserInfoFillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the root or the view is not of the
    // given class, and its message includes the quoted field name.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.cellphone_edt = Utils.findRequiredViewAsType(source, R.id.cellphone_edt, "field 'cellphone_edt'", EditText.class);
    target.auth_code_edt = Utils.findRequiredViewAsType(source, R.id.auth_code_edt, "field 'auth_code_edt'", EditText.class);
    target.get_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.get_auth_code_tv, "field 'get_auth_code_tv'", TextView.class);
    target.pwd_edt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwd_edt'", EditText.class);
    target.repwd_edt = Utils.findRequiredViewAsType(source, R.id.repwd_edt, "field 'repwd_edt'", EditText.class);
    target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.head_iv = null;
    target.cellphone_edt = null;
    target.auth_code_edt = null;
    target.get_auth_code_tv = null;
    target.pwd_edt = null;
    target.repwd_edt = null;
    target.login_tv = null;
  }
}
