/*
 * Binds the activity's swipe container and list view by id into its fields and clears them again
 * on unbind. With only the activity given, lookups start from the window's decor view; unbind may
 * be called once.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class TeachTaskActivity_ViewBinding implements Unbinder {
  private TeachTaskActivity target;

  @UiThread
  public TeachTaskActivity_ViewBinding(TeachTaskActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachTaskActivity_ViewBinding(TeachTaskActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or wrong view type raises an error naming the field.
    target.rl_listview_refresh = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'rl_listview_refresh'", SwipeRefreshLayout.class);
    target.teach_task_container_lv = Utils.findRequiredViewAsType(source, R.id.teach_task_container_lv, "field 'teach_task_container_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a second unbind throw at the check above.
    this.target = null;

    target.rl_listview_refresh = null;
    target.teach_task_container_lv = null;
  }
}
