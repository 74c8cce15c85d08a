/*
 * Binds the six child views of one favorites row to the fields of a row holder, and later releases
 * them. The constructor looks up each view by id inside the given row view and casts it to the
 * field's type. `unbind` clears every field and drops the holder, so the row views are no longer
 * reachable through it.
 */
package com.jalmeza.android.parent2c.activity.favorite;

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

public class MyFavoriteActivity$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFavoriteActivity.SimpAdapter.ViewHolder target;

  @UiThread
  public MyFavoriteActivity$SimpAdapter$ViewHolder_ViewBinding(
      MyFavoriteActivity.SimpAdapter.ViewHolder target, View source) {
    // Kept so that `unbind` can later clear the same holder; it is the only state this class
    // holds.
    this.target = target;

    // Each lookup throws if the id is absent from `source` or the found view has another type; the
    // quoted name appears in that error.
    target.teach_task_rlay = Utils.findRequiredViewAsType(source, R.id.teach_task_rlay, "field 'teach_task_rlay'", RelativeLayout.class);
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
    target.main_home_filter_flowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'main_home_filter_flowlay'", FilterFlowLayout.class);
    target.swipe_menulay = Utils.findRequiredViewAsType(source, R.id.swipe_menulay, "field 'swipe_menulay'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity.SimpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second `unbind` call hits the check above and throws instead of clearing
    // the fields again.
    this.target = null;

    target.teach_task_rlay = null;
    target.item_iv = null;
    target.item_name_tv = null;
    target.menu_tv = null;
    target.main_home_filter_flowlay = null;
    target.swipe_menulay = null;
  }
}
