/*
 * Connects ChildHealthActivity's two view fields to the views with ids top_llay and
 * container_vpager, and clears them again in unbind. The one-argument constructor looks them up in
 * the activity's window decor view, and a missing view or wrong type fails inside
 * findRequiredViewAsType.
 */
package com.jalmeza.android.parent2c.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class ChildHealthActivity_ViewBinding implements Unbinder {
  private ChildHealthActivity target;

  @UiThread
  public ChildHealthActivity_ViewBinding(ChildHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildHealthActivity_ViewBinding(ChildHealthActivity target, View source) {
    this.target = target;

    target.top_llay = Utils.findRequiredViewAsType(source, R.id.top_llay, "field 'top_llay'", LinearLayout.class);
    target.container_vpager = Utils.findRequiredViewAsType(source, R.id.container_vpager, "field 'container_vpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildHealthActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_llay = null;
    target.container_vpager = null;
  }
}
