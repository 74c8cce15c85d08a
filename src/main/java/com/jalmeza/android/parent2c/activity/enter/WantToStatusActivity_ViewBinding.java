package com.jalmeza.android.parent2c.activity.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * ButterKnife binder: the @BindView fields by id, and clicks on back_iv, next_iv, go_login_tv to onViewClicked.
 */
public class WantToStatusActivity_ViewBinding implements Unbinder {
  private WantToStatusActivity target;

  private View backIvView;
  private View nextIvView;
  private View goLoginTvView;

  @UiThread
  public WantToStatusActivity_ViewBinding(WantToStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantToStatusActivity_ViewBinding(final WantToStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_tv, "method 'onViewClicked'");
    goLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WantToStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextIv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
  }
}
