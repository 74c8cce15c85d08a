/*
 * Connects HealthFragment to its layout. The constructor finds seventeen views by id under the
 * given root and assigns each one to the matching fragment field: two nested scroll views, text
 * views for the date, age, data, tips and chart labels, chart and history containers, and a
 * history list. Any missing id or wrong view class stops binding with an exception that names the
 * field. unbind() nulls the same seventeen fields and can succeed only once.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.health.HealthScrollView;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  @UiThread
  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    // Both scroll views must use the custom classes named here, ObservableScrollView for the outer
    // one and HealthScrollView for the inner one, or the cast check fails.
    target.root_scrollview = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'root_scrollview'", ObservableScrollView.class);
    target.health_scrollview = Utils.findRequiredViewAsType(source, R.id.health_scrollview, "field 'health_scrollview'", HealthScrollView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    // Field names copy the ids exactly, including spellings such as scrop_data_tv and
    // histroty_record_tv, so renaming an id means changing the field, this line and the unbind
    // line together.
    target.scrop_data_tv = Utils.findRequiredViewAsType(source, R.id.scrop_data_tv, "field 'scrop_data_tv'", TextView.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    target.edit_data_iv = Utils.findRequiredViewAsType(source, R.id.edit_data_iv, "field 'edit_data_iv'", ImageView.class);
    target.health_tips_tv = Utils.findRequiredViewAsType(source, R.id.health_tips_tv, "field 'health_tips_tv'", TextView.class);
    target.chart_history_llay = Utils.findRequiredViewAsType(source, R.id.chart_history_llay, "field 'chart_history_llay'", LinearLayout.class);
    target.base_chart_tv = Utils.findRequiredViewAsType(source, R.id.base_chart_tv, "field 'base_chart_tv'", TextView.class);
    target.histroty_record_tv = Utils.findRequiredViewAsType(source, R.id.histroty_record_tv, "field 'histroty_record_tv'", TextView.class);
    target.chart_axisy_tag_tv = Utils.findRequiredViewAsType(source, R.id.chart_axisy_tag_tv, "field 'chart_axisy_tag_tv'", TextView.class);
    target.chart_normal_tag_tv = Utils.findRequiredViewAsType(source, R.id.chart_normal_tag_tv, "field 'chart_normal_tag_tv'", TextView.class);
    target.health_chart_rlay = Utils.findRequiredViewAsType(source, R.id.health_chart_rlay, "field 'health_chart_rlay'", RelativeLayout.class);
    target.hist_llay = Utils.findRequiredViewAsType(source, R.id.hist_llay, "field 'hist_llay'", LinearLayout.class);
    // The history list must be a NewListView in the layout; a plain ListView would fail the type
    // check.
    target.hist_nlv = Utils.findRequiredViewAsType(source, R.id.hist_nlv, "field 'hist_nlv'", NewListView.class);
    target.history_item_name_tv = Utils.findRequiredViewAsType(source, R.id.history_item_name_tv, "field 'history_item_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // The check stops a second unbind; this.target is nulled before the fields so any repeat call
    // hits it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference set in the constructor, keeping the same order as the lookups.
    target.root_scrollview = null;
    target.health_scrollview = null;
    target.date_tv = null;
    target.age_tv = null;
    target.scrop_data_tv = null;
    target.data_tv = null;
    target.edit_data_iv = null;
    target.health_tips_tv = null;
    target.chart_history_llay = null;
    target.base_chart_tv = null;
    target.histroty_record_tv = null;
    target.chart_axisy_tag_tv = null;
    target.chart_normal_tag_tv = null;
    target.health_chart_rlay = null;
    target.hist_llay = null;
    target.hist_nlv = null;
    target.history_item_name_tv = null;
  }
}
