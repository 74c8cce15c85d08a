/*
 * Connects the three view fields of FixNicknameActivity to views in its layout and clears them
 * again on unbind.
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

public class FixNicknameActivity_ViewBinding implements Unbinder {
  private FixNicknameActivity target;

  @UiThread
  public FixNicknameActivity_ViewBinding(FixNicknameActivity target) {
    // Without an explicit root view, the lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixNicknameActivity_ViewBinding(FixNicknameActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted text names the
    // field in the error raised when the view is missing or of another type.
    target.userinfo_name_et = Utils.findRequiredViewAsType(source, R.id.userinfo_name_et, "field 'userinfo_name_et'", EditText.class);
    target.clear_iv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clear_iv'", ImageView.class);
    target.save_tv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'save_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.userinfo_name_et = null;
    target.clear_iv = null;
    target.save_tv = null;
  }
}
