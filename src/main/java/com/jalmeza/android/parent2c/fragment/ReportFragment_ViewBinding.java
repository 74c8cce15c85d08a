/*
 * Binds the report fragment's views from the inflated layout and routes taps on the table through
 * ButterKnife's debouncing listener to the fragment's onClick. findRequiredView makes the
 * constructor throw when a required id is missing. unbind clears every bound field and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.AgeRuleView;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;
import com.jalmeza.android.parent2c.ui.widget.charts.RowLayout;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View rowLayoutView;

  @UiThread
  public ReportFragment_ViewBinding(final ReportFragment target, View source) {
    this.target = target;

    target.reportResultLL = Utils.findRequiredViewAsType(source, R.id.report_result_ll, "field 'reportResultLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.row_layout, "field 'rowLayout' and method 'onClick'");
    target.rowLayout = Utils.castView(view, R.id.row_layout, "field 'rowLayout'", RowLayout.class);
    rowLayoutView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.ageRuleView = Utils.findRequiredViewAsType(source, R.id.age_rule, "field 'ageRuleView'", AgeRuleView.class);
    target.ageRuleView2 = Utils.findRequiredViewAsType(source, R.id.age_rule2, "field 'ageRuleView2'", AgeRuleView.class);
    target.bga_pull_push = Utils.findRequiredViewAsType(source, R.id.bga_pull_push, "field 'bga_pull_push'", BGARefreshLayout.class);
    target.point = Utils.findRequiredView(source, R.id.point, "field 'point'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.reportResultLL = null;
    target.rowLayout = null;
    target.scrollView = null;
    target.ageRuleView = null;
    target.ageRuleView2 = null;
    target.bga_pull_push = null;
    target.point = null;

    rowLayoutView.setOnClickListener(null);
    rowLayoutView = null;
  }
}
