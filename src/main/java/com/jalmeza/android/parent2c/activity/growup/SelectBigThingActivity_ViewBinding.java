package com.jalmeza.android.parent2c.activity.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

/**
 * Binds SelectBigThingActivity's tag list and routes the add button to onViewClicked. unbind()
 * reverses it.
 */
public class SelectBigThingActivity_ViewBinding implements Unbinder {
  private SelectBigThingActivity target;

  private View viewAdd;

  @UiThread
  public SelectBigThingActivity_ViewBinding(SelectBigThingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBigThingActivity_ViewBinding(final SelectBigThingActivity target, View source) {
    this.target = target;

    View view;
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_big_thing, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBigThingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
