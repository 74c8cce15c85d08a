/*
 * Looks up each view of an activity-course row by resource id and stores it in the matching field
 * of an ActivityHolder, then clears those fields on unbind. The constructor fills the fields, and
 * unbind may run at most once after it.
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

public class CriticalPeriodAdapter$ActivityHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private CriticalPeriodAdapter.ActivityHolder target;

  @UiThread
  public CriticalPeriodAdapter$ActivityHolder_ViewBinding(CriticalPeriodAdapter.ActivityHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from the inflated row, so a layout lacking
    // this id fails at bind time rather than on first use.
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
    CriticalPeriodAdapter.ActivityHolder target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views reachable after unbind.
    target.line = null;
    target.titleParent = null;
    target.activityIv = null;
    target.activityTv = null;
    target.addTaskTv = null;
    target.stateIv = null;
    target.titleTv = null;
  }
}
