/*
 * Wires the four views that ReportDetailsActivity's sticky header and list rely on. Each is looked
 * up by id under a root view, and the binding fails if any is missing or of the wrong type; unbind
 * drops the references.
 */
package com.jalmeza.android.parent2c.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.AgeRuleViewForDetails;

public class ReportDetailsActivity_ViewBinding implements Unbinder {
  private ReportDetailsActivity target;

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
    // With no explicit root, views are searched under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target, View source) {
    this.target = target;

    target.sticky_header_llay = Utils.findRequiredViewAsType(source, R.id.sticky_header_llay, "field 'sticky_header_llay'", LinearLayout.class);
    target.age_rule = Utils.findRequiredViewAsType(source, R.id.age_rule, "field 'age_rule'", AgeRuleViewForDetails.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.report_details_lv = Utils.findRequiredViewAsType(source, R.id.report_details_lv, "field 'report_details_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailsActivity target = this.target;
    // Unbinding twice throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sticky_header_llay = null;
    target.age_rule = null;
    target.item_name_tv = null;
    target.report_details_lv = null;
  }
}
