package com.jalmeza.android.parent2c.activity.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * ButterKnife binder: the @BindView fields by id, and clicks on boy_iv, girl_iv, go_login_tv, iv_head_left to onViewClicked.
 */
public class SelectGenderActivity_ViewBinding implements Unbinder {
  private SelectGenderActivity target;

  private View boyIvView;
  private View girlIvView;
  private View goLoginTvView;
  private View ivHeadLeftView;

  @UiThread
  public SelectGenderActivity_ViewBinding(SelectGenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGenderActivity_ViewBinding(final SelectGenderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.boyTv = Utils.findRequiredViewAsType(source, R.id.boy_tv, "field 'boyTv'", TextView.class);
    target.girlTv = Utils.findRequiredViewAsType(source, R.id.girl_tv, "field 'girlTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boy_iv, "field 'boyIv' and method 'onViewClicked'");
    target.boyIv = Utils.castView(view, R.id.boy_iv, "field 'boyIv'", ImageView.class);
    boyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl_iv, "field 'girlIv' and method 'onViewClicked'");
    target.girlIv = Utils.castView(view, R.id.girl_iv, "field 'girlIv'", ImageView.class);
    girlIvView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_head_left, "method 'onViewClicked'");
    ivHeadLeftView = view;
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
    SelectGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.boyIv = null;
    target.boyTv = null;
    target.girlIv = null;
    target.girlTv = null;

    boyIvView.setOnClickListener(null);
    boyIvView = null;
    girlIvView.setOnClickListener(null);
    girlIvView = null;
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
  }
}
