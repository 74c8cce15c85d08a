/*
 * Binds the eight view fields of an unfinished-task list row's holder from the row's inflated
 * view, and clears them again on unbind. The constructor runs when the holder's own constructor
 * calls ButterKnife.bind. The holder then keeps these references while its row view is recycled.
 * Unbind may be called only once.
 */
package com.jalmeza.android.parent2c.fragment;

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

public class UnfinishTaskFragment$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are set here. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private UnfinishTaskFragment.SimpAdapter.ViewHolder target;

  @UiThread
  public UnfinishTaskFragment$SimpAdapter$ViewHolder_ViewBinding(
      UnfinishTaskFragment.SimpAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, the call throws, and the quoted text names the field in
    // the message.
    target.teach_task_rlay = Utils.findRequiredViewAsType(source, R.id.teach_task_rlay, "field 'teach_task_rlay'", RelativeLayout.class);
    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.today_task_time_tv = Utils.findRequiredViewAsType(source, R.id.today_task_time_tv, "field 'today_task_time_tv'", TextView.class);
    target.teach_task_status_tv = Utils.findRequiredViewAsType(source, R.id.teach_task_status_tv, "field 'teach_task_status_tv'", TextView.class);
    target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    target.main_home_filter_flowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'main_home_filter_flowlay'", FilterFlowLayout.class);
    target.swipe_menulay = Utils.findRequiredViewAsType(source, R.id.swipe_menulay, "field 'swipe_menulay'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishTaskFragment.SimpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.teach_task_rlay = null;
    target.course_pack_item_iv = null;
    target.item_name_tv = null;
    target.today_task_time_tv = null;
    target.teach_task_status_tv = null;
    target.menu_tv = null;
    target.main_home_filter_flowlay = null;
    target.swipe_menulay = null;
  }
}
