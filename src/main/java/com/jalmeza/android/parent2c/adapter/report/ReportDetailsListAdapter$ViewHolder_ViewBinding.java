/*
 * Fills the five view fields of a report-row ViewHolder from an inflated row view, then clears
 * them on request. The constructor looks up each id inside the given row view and casts it to the
 * field's type. unbind() is the only way to release those references, and it may run just once per
 * binding.
 */
package com.jalmeza.android.parent2c.adapter.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.AgeRuleViewForDetails;
import com.jalmeza.android.parent2c.ui.widget.LineCircleView;

public class ReportDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. It is set to null on unbind, so a second unbind can be detected.
   */
  private ReportDetailsListAdapter.ViewHolder target;

  @UiThread
  public ReportDetailsListAdapter$ViewHolder_ViewBinding(ReportDetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside the source row. The quoted field name is used in the error
    // raised when a required id is absent or has the wrong type.
    target.item_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_icon_iv, "field 'item_icon_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
    target.age_rule = Utils.findRequiredViewAsType(source, R.id.age_rule, "field 'age_rule'", AgeRuleViewForDetails.class);
    target.line_circle_view = Utils.findRequiredViewAsType(source, R.id.line_circle_view, "field 'line_circle_view'", LineCircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailsListAdapter.ViewHolder target = this.target;
    // Reading the field and then nulling it makes this a one-shot operation. A second call fails
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_icon_iv = null;
    target.item_name_tv = null;
    target.point = null;
    target.age_rule = null;
    target.line_circle_view = null;
  }
}
