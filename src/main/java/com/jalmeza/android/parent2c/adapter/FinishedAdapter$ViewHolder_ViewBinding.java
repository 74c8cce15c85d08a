/*
 * Attaches the nine views of a finished-task row to the fields of its holder and releases them on
 * unbind. The constructor fills every field from the given row. unbind takes the holder and nulls
 * the stored reference first, so any later call fails the check, then clears each field.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;

public class FinishedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinishedAdapter.ViewHolder target;

  @UiThread
  public FinishedAdapter$ViewHolder_ViewBinding(FinishedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup requires the id to exist in source with a matching type and throws an exception
    // naming the field otherwise. Renaming an id in the row layout therefore breaks row creation
    // here.
    target.teach_task_rlay = Utils.findRequiredViewAsType(source, R.id.teach_task_rlay, "field 'teach_task_rlay'", RelativeLayout.class);
    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.today_task_time_tv = Utils.findRequiredViewAsType(source, R.id.today_task_time_tv, "field 'today_task_time_tv'", TextView.class);
    target.teach_task_status_tv = Utils.findRequiredViewAsType(source, R.id.teach_task_status_tv, "field 'teach_task_status_tv'", TextView.class);
    target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    // The cast succeeds only if the layout declares these custom widget classes or subclasses of
    // them.
    target.main_home_filter_flowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'main_home_filter_flowlay'", FilterFlowLayout.class);
    target.swipe_menulay = Utils.findRequiredViewAsType(source, R.id.swipe_menulay, "field 'swipe_menulay'", SwipeMenuLayout.class);
    target.receiver_tv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiver_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are gone until it is bound again.
    target.teach_task_rlay = null;
    target.course_pack_item_iv = null;
    target.item_name_tv = null;
    target.today_task_time_tv = null;
    target.teach_task_status_tv = null;
    target.menu_tv = null;
    target.main_home_filter_flowlay = null;
    target.swipe_menulay = null;
    target.receiver_tv = null;
  }
}
