package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

/**
 * Binds BabyStatusActivity's list and routes the title bar's back arrow to onClick. unbind()
 * reverses it.
 */
public class BabyStatusActivity_ViewBinding implements Unbinder {
  private BabyStatusActivity target;

  private View viewBack;

  @UiThread
  public BabyStatusActivity_ViewBinding(BabyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyStatusActivity_ViewBinding(final BabyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_left, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
