/*
 * Binds the fragment's pull-to-refresh container and its task list from the fragment's root view
 * into its fields, and sets them to null on unbind. A second unbind throws, because the target is
 * cleared first.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class UnfinishTaskFragment_ViewBinding implements Unbinder {
  private UnfinishTaskFragment target;

  @UiThread
  public UnfinishTaskFragment_ViewBinding(UnfinishTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the fragment's layout lacks that id or has a
    // view of another type there.
    target.rl_listview_refresh = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'rl_listview_refresh'", SwipeRefreshLayout.class);
    target.teach_task_container_lv = Utils.findRequiredViewAsType(source, R.id.teach_task_container_lv, "field 'teach_task_container_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_listview_refresh = null;
    target.teach_task_container_lv = null;
  }
}
