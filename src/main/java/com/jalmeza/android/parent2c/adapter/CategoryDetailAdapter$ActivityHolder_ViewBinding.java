/*
 * Fills the view fields of an activity-row holder from its inflated layout, then clears them when
 * the row is released. The constructor finds each view by resource id through ButterKnife's Utils,
 * which throws an exception naming the field if a required view is missing or has the wrong type.
 * unbind nulls those same fields and the stored target, so each binding can be released only once.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * Keeps the holder it filled, so that unbind can reach the same fields later.
 */
public class CategoryDetailAdapter$ActivityHolder_ViewBinding implements Unbinder {
  private CategoryDetailAdapter.ActivityHolder target;

  @UiThread
  public CategoryDetailAdapter$ActivityHolder_ViewBinding(CategoryDetailAdapter.ActivityHolder target,
      View source) {
    this.target = target;

    // line is looked up as a plain View, so it gets no type check, unlike the other fields, which
    // must match their declared widget classes.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    target.activityIv = Utils.findRequiredViewAsType(source, R.id.activity_iv, "field 'activityIv'", ImageView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activityTv'", TextView.class);
    target.addTaskTv = Utils.findRequiredViewAsType(source, R.id.add_task_tv, "field 'addTaskTv'", TextView.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailAdapter.ActivityHolder target = this.target;
    // A second unbind finds target already null and throws, so a double release shows up at once
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.line = null;
    target.titleParent = null;
    target.activityIv = null;
    target.activityTv = null;
    target.addTaskTv = null;
    target.stateIv = null;
    target.titleTv = null;
  }
}
