/*
 * Binds seven views of the next-step user info screen to fields of FillUserInfoNextActivity
 * through ButterKnife and clears them again on unbind. The constructor fills each field by id from
 * a root view and unbind nulls them, so the activity must not use these fields after unbind.
 */
package com.jalmeza.android.parent2c.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class FillUserInfoNextActivity_ViewBinding implements Unbinder {
  private FillUserInfoNextActivity target;

  @UiThread
  public FillUserInfoNextActivity_ViewBinding(FillUserInfoNextActivity target) {
    // With no root given, the window's decor view is searched, so every id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillUserInfoNextActivity_ViewBinding(FillUserInfoNextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // string names the field in that error.
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.wx_nikename_edt = Utils.findRequiredViewAsType(source, R.id.wx_nikename_edt, "field 'wx_nikename_edt'", EditText.class);
    target.cellphone_edt = Utils.findRequiredViewAsType(source, R.id.cellphone_edt, "field 'cellphone_edt'", EditText.class);
    target.auth_code_edt = Utils.findRequiredViewAsType(source, R.id.auth_code_edt, "field 'auth_code_edt'", EditText.class);
    target.get_auth_code_tv = Utils.findRequiredViewAsType(source, R.id.get_auth_code_tv, "field 'get_auth_code_tv'", TextView.class);
    target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    target.auth_code_rlay = Utils.findRequiredViewAsType(source, R.id.auth_code_rlay, "field 'auth_code_rlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillUserInfoNextActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind fail with the exception above
    // instead of running twice.
    this.target = null;

    target.head_iv = null;
    target.wx_nikename_edt = null;
    target.cellphone_edt = null;
    target.auth_code_edt = null;
    target.get_auth_code_tv = null;
    target.next_step_tv = null;
    target.auth_code_rlay = null;
  }
}
