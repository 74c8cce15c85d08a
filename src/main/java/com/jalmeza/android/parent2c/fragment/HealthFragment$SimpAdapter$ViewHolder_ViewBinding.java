/*
 * Binds the four text views of one history-list row holder. The constructor looks each view up by
 * id in the row view and casts it to TextView. unbind clears the fields and may run only once.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class HealthFragment$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, so a second unbind call can be
   * detected and rejected.
   */
  private HealthFragment.SimpAdapter.ViewHolder target;

  @UiThread
  public HealthFragment$SimpAdapter$ViewHolder_ViewBinding(HealthFragment.SimpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // a TextView.
    target.history_item_date_tv = Utils.findRequiredViewAsType(source, R.id.history_item_date_tv, "field 'history_item_date_tv'", TextView.class);
    target.history_item_age_tv = Utils.findRequiredViewAsType(source, R.id.history_item_age_tv, "field 'history_item_age_tv'", TextView.class);
    target.history_item_num_tv = Utils.findRequiredViewAsType(source, R.id.history_item_num_tv, "field 'history_item_num_tv'", TextView.class);
    target.history_item_status_tv = Utils.findRequiredViewAsType(source, R.id.history_item_status_tv, "field 'history_item_status_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment.SimpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_item_date_tv = null;
    target.history_item_age_tv = null;
    target.history_item_num_tv = null;
    target.history_item_status_tv = null;
  }
}
