/*
 * Binds MyFamilyActivity's swipe list field to its view and clears it in unbind. The
 * single-argument constructor searches the activity's decor view, so the content layout must
 * already be set, and the view must be a SwipeMenuListView or the lookup throws.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jalmeza.android.parent2c.R;

public class MyFamilyActivity_ViewBinding implements Unbinder {
  private MyFamilyActivity target;

  @UiThread
  public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyActivity_ViewBinding(MyFamilyActivity target, View source) {
    this.target = target;

    target.family_container_lv = Utils.findRequiredViewAsType(source, R.id.family_container_lv, "field 'family_container_lv'", SwipeMenuListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyActivity target = this.target;
    // A repeat unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.family_container_lv = null;
  }
}
