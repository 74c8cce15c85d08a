/*
 * Binds the pick activity's list and confirm text fields to their views and releases them in
 * unbind. The single-argument constructor searches the activity's decor view, so it can only find
 * the views after the content layout is set. Each lookup throws when the id is missing or the view
 * has a different type.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class MyFamilyActivityForPick_ViewBinding implements Unbinder {
  private MyFamilyActivityForPick target;

  @UiThread
  public MyFamilyActivityForPick_ViewBinding(MyFamilyActivityForPick target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyActivityForPick_ViewBinding(MyFamilyActivityForPick target, View source) {
    this.target = target;

    target.family_container_lv = Utils.findRequiredViewAsType(source, R.id.family_container_lv, "field 'family_container_lv'", ListView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyActivityForPick target = this.target;
    // target was nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.family_container_lv = null;
    target.confirm_tv = null;
  }
}
