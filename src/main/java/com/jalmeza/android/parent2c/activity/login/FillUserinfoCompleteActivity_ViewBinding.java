/*
 * Connects the five views of the child info form to FillUserinfoCompleteActivity's fields through
 * ButterKnife, and unbind releases them so the activity holds no view references afterwards.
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

public class FillUserinfoCompleteActivity_ViewBinding implements Unbinder {
  private FillUserinfoCompleteActivity target;

  @UiThread
  public FillUserinfoCompleteActivity_ViewBinding(FillUserinfoCompleteActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillUserinfoCompleteActivity_ViewBinding(FillUserinfoCompleteActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, so the layout must declare all five ids
    // with these types.
    target.nikename_edt = Utils.findRequiredViewAsType(source, R.id.nikename_edt, "field 'nikename_edt'", EditText.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.birth_tv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillUserinfoCompleteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first is what makes a repeated unbind call throw.
    this.target = null;

    target.nikename_edt = null;
    target.gender_tv = null;
    target.birth_tv = null;
    target.submit_tv = null;
    target.head_iv = null;
  }
}
