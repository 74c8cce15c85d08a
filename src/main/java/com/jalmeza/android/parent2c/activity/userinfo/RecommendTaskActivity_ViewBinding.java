/*
 * Butter Knife binding that finds the list and the swipe layout by id and assigns them straight to
 * the activity's fields. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. unbind clears both fields and the stored target, so it
 * may be called only once.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class RecommendTaskActivity_ViewBinding implements Unbinder {
  private RecommendTaskActivity target;

  @UiThread
  public RecommendTaskActivity_ViewBinding(RecommendTaskActivity target) {
    // By default the views are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTaskActivity_ViewBinding(RecommendTaskActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, with the quoted field name in the message.
    target.taskRv = Utils.findRequiredViewAsType(source, R.id.task_rv, "field 'taskRv'", RecyclerView.class);
    target.taskSrl = Utils.findRequiredViewAsType(source, R.id.task_srl, "field 'taskSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTaskActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRv = null;
    target.taskSrl = null;
  }
}
