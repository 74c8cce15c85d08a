/*
 * Connects each view field of HomeRecommandAdapter.ViewHolder to its child view in an inflated
 * row, and clears those fields again in unbind. The constructor looks up every id inside the given
 * source view and writes the result straight into the holder, so the holder must already exist
 * when this runs. unbind drops the stored holder reference before nulling each field, so a second
 * call to unbind throws IllegalStateException.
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

public class HomeRecommandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommandAdapter.ViewHolder target;

  @UiThread
  public HomeRecommandAdapter$ViewHolder_ViewBinding(HomeRecommandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // item_title and see_more_tv are declared as plain View, so they use the untyped lookup. The
    // other fields are cast to their declared type by findRequiredViewAsType. ButterKnife throws,
    // naming the quoted field, when an id is missing from the row.
    target.item_title = Utils.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.see_more_tv = Utils.findRequiredView(source, R.id.see_more_tv, "field 'see_more_tv'");
    target.left_icon_iv = Utils.findRequiredViewAsType(source, R.id.left_icon_iv, "field 'left_icon_iv'", ImageView.class);
    target.today_task_title_tv = Utils.findRequiredViewAsType(source, R.id.today_task_title_tv, "field 'today_task_title_tv'", TextView.class);
    target.course_title_tv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'course_title_tv'", TextView.class);
    target.main_home_filter_flowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'main_home_filter_flowlay'", FilterFlowLayout.class);
    target.content_rlay = Utils.findRequiredViewAsType(source, R.id.content_rlay, "field 'content_rlay'", RelativeLayout.class);
    target.today_task_time_tv = Utils.findRequiredViewAsType(source, R.id.today_task_time_tv, "field 'today_task_time_tv'", TextView.class);
    target.teach_task_status_tv = Utils.findRequiredViewAsType(source, R.id.teach_task_status_tv, "field 'teach_task_status_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommandAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run. This check makes a repeated call fail loudly
    // rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title = null;
    target.see_more_tv = null;
    target.left_icon_iv = null;
    target.today_task_title_tv = null;
    target.course_title_tv = null;
    target.main_home_filter_flowlay = null;
    target.content_rlay = null;
    target.today_task_time_tv = null;
    target.teach_task_status_tv = null;
  }
}
