/*
 * Connects the six views of a SepcialDetailsListAdapter row to its ViewHolder fields through id
 * lookups, and unbind clears them again; the two calls work as a pair, and unbind is allowed once
 * per instance.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class SepcialDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SepcialDetailsListAdapter.ViewHolder target;

  @UiThread
  public SepcialDetailsListAdapter$ViewHolder_ViewBinding(SepcialDetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops binding with an
    // exception whose message names the field.
    target.suite_child_age_llay = Utils.findRequiredViewAsType(source, R.id.suite_child_age_llay, "field 'suite_child_age_llay'", LinearLayout.class);
    target.suite_child_age_title_tv = Utils.findRequiredViewAsType(source, R.id.suite_child_age_title_tv, "field 'suite_child_age_title_tv'", TextView.class);
    target.evadetails_age_notice_tv = Utils.findRequiredViewAsType(source, R.id.evadetails_age_notice_tv, "field 'evadetails_age_notice_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.prepare_tv = Utils.findRequiredViewAsType(source, R.id.prepare_tv, "field 'prepare_tv'", TextView.class);
    target.evadetails_content_tv = Utils.findRequiredViewAsType(source, R.id.evadetails_content_tv, "field 'evadetails_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SepcialDetailsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before the fields makes a second unbind throw rather than run
    // again.
    this.target = null;

    // Setting each field to null stops the holder from keeping the row's views reachable through
    // these fields.
    target.suite_child_age_llay = null;
    target.suite_child_age_title_tv = null;
    target.evadetails_age_notice_tv = null;
    target.time_tv = null;
    target.prepare_tv = null;
    target.evadetails_content_tv = null;
  }
}
