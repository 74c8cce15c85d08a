package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;

/**
 * Butter Knife binding for the weekly ability screen: four view fields, and onViewClicked on the
 * five views its @OnClick names (child_ll is the literal 2131296477 there).
 */
public class BabyWeekAbilityActivity_ViewBinding implements Unbinder {
  private BabyWeekAbilityActivity target;

  private View view2131296477;
  private View showTitleIvView;
  private View leftBackIvView;
  private View arrowIvView;
  private View weekTvView;

  @UiThread
  public BabyWeekAbilityActivity_ViewBinding(BabyWeekAbilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyWeekAbilityActivity_ViewBinding(final BabyWeekAbilityActivity target, View source) {
    this.target = target;

    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.avatar_civ, "field 'mAvatarCiv'", CircleImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.week_tv, "field 'mWeekTv' and method 'onViewClicked'");
    target.mWeekTv = Utils.castView(view, R.id.week_tv, "field 'mWeekTv'", TextView.class);
    weekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.show_title_iv, "method 'onViewClicked'");
    showTitleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back_iv, "method 'onViewClicked'");
    leftBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_iv, "method 'onViewClicked'");
    arrowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296477, "method 'onViewClicked'");
    view2131296477 = view;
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
    BabyWeekAbilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarCiv = null;
    target.mNicknameTv = null;
    target.mWeekTv = null;
    target.mContentRv = null;

    weekTvView.setOnClickListener(null);
    weekTvView = null;
    showTitleIvView.setOnClickListener(null);
    showTitleIvView = null;
    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
    arrowIvView.setOnClickListener(null);
    arrowIvView = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
  }
}
