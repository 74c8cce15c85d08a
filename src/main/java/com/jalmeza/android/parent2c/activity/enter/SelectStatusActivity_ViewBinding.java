package com.jalmeza.android.parent2c.activity.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * ButterKnife binder: the @BindView fields by id, and clicks on iv_head_left, go_login_tv, next_iv to onViewClicked.
 */
public class SelectStatusActivity_ViewBinding implements Unbinder {
  private SelectStatusActivity target;

  private View ivHeadLeftView;
  private View goLoginTvView;
  private View nextIvView;

  @UiThread
  public SelectStatusActivity_ViewBinding(SelectStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStatusActivity_ViewBinding(final SelectStatusActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statusRg = Utils.findRequiredViewAsType(source, R.id.status_rg, "field 'statusRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_head_left, "method 'onViewClicked'");
    ivHeadLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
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
    SelectStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.nextIv = null;
    target.statusRg = null;

    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
  }
}
