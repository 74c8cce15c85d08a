/*
 * Assigns the pull-to-load list view from a ParentChildFragment layout to the fragment's field,
 * and clears it in unbind, which may be called only once.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

public class ParentChildFragment_ViewBinding implements Unbinder {
  private ParentChildFragment target;

  /**
   * Fails with an exception if the layout has no view at parent_child_rv, or if that view is not a
   * PullLoadMoreRecyclerView.
   */
  @UiThread
  public ParentChildFragment_ViewBinding(ParentChildFragment target, View source) {
    this.target = target;

    target.parent_child_rv = Utils.findRequiredViewAsType(source, R.id.parent_child_rv, "field 'parent_child_rv'", PullLoadMoreRecyclerView.class);
  }

  /**
   * Nulls target first, so a repeated call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParentChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_child_rv = null;
  }
}
