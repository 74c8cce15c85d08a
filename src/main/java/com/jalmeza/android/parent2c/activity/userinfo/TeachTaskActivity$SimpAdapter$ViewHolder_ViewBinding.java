/*
 * Looks up the views of one teaching-task list row by id and stores them in the row's ViewHolder
 * fields, then clears them again on unbind. The constructor fills every field from the inflated
 * row view, and unbind nulls the same fields; unbind may be called only once per binding.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;

public class TeachTaskActivity$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the binding as already cleared.
   */
  private TeachTaskActivity.SimpAdapter.ViewHolder target;

  @UiThread
  public TeachTaskActivity$SimpAdapter$ViewHolder_ViewBinding(
      TeachTaskActivity.SimpAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error whose
    // message names the field given in the string argument.
    target.teach_task_rlay = Utils.findRequiredViewAsType(source, R.id.teach_task_rlay, "field 'teach_task_rlay'", RelativeLayout.class);
    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.course_type_tv = Utils.findRequiredViewAsType(source, R.id.course_type_tv, "field 'course_type_tv'", TextView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.teach_task_time_tv = Utils.findRequiredViewAsType(source, R.id.teach_task_time_tv, "field 'teach_task_time_tv'", TextView.class);
    target.teach_task_status_tv = Utils.findRequiredViewAsType(source, R.id.teach_task_status_tv, "field 'teach_task_status_tv'", TextView.class);
    target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    target.main_home_filter_flowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'main_home_filter_flowlay'", FilterFlowLayout.class);
    target.course_pack_mgr_btn = Utils.findRequiredViewAsType(source, R.id.course_pack_mgr_btn, "field 'course_pack_mgr_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field nulled first, so a second unbind hits the null
    // check and throws instead of clearing twice.
    TeachTaskActivity.SimpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references to the row's views.
    target.teach_task_rlay = null;
    target.course_pack_item_iv = null;
    target.course_type_tv = null;
    target.item_name_tv = null;
    target.teach_task_time_tv = null;
    target.teach_task_status_tv = null;
    target.menu_tv = null;
    target.main_home_filter_flowlay = null;
    target.course_pack_mgr_btn = null;
  }
}
