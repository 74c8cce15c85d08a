/*
 * Connects a report row's views to the fields of GrowUpAdapter.ReportHolder. Five views are looked
 * up by id in the row's root view when the holder is built, and unbind releases them all.
 * ButterKnife.bind creates this object from the holder's constructor, so a layout without one of
 * these ids fails at that point rather than later during binding.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class GrowUpAdapter$ReportHolder_ViewBinding implements Unbinder {
  private GrowUpAdapter.ReportHolder target;

  @UiThread
  public GrowUpAdapter$ReportHolder_ViewBinding(GrowUpAdapter.ReportHolder target, View source) {
    this.target = target;

    // The title block found here is the one GrowUpAdapter.bindReport hides when the previous row
    // is also a report.
    target.titleParentLl = Utils.findRequiredViewAsType(source, R.id.title_parent_ll, "field 'titleParentLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.courseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'courseIv'", ImageView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", LinearLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpAdapter.ReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleParentLl = null;
    target.nameTv = null;
    target.courseIv = null;
    target.bgLayout = null;
    target.descTv = null;
  }
}
