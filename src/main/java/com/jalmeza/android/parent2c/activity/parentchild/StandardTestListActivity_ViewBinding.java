/*
 * Binds the list activity's RecyclerView field to its layout view through ButterKnife's Unbinder
 * contract: the one-argument constructor searches the window's decor view, the two-argument one a
 * given root, and unbind clears the field.
 */
package com.jalmeza.android.parent2c.activity.parentchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class StandardTestListActivity_ViewBinding implements Unbinder {
  private StandardTestListActivity target;

  @UiThread
  public StandardTestListActivity_ViewBinding(StandardTestListActivity target) {
    // With no explicit root, the view is looked up under the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StandardTestListActivity_ViewBinding(StandardTestListActivity target, View source) {
    this.target = target;

    target.standerTestRv = Utils.findRequiredViewAsType(source, R.id.stander_test_rv, "field 'standerTestRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardTestListActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.standerTestRv = null;
  }
}
