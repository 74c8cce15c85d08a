package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * ButterKnife binder: the @BindView fields by id, and clicks on iv_head_arrow, nickname_parent, birth_parent, gender_parent, iv_baby_head to onViewClicked.
 */
public class ChildCenterActivity2_ViewBinding implements Unbinder {
  private ChildCenterActivity2 target;

  private View ivHeadArrowView;
  private View nicknameParentView;
  private View birthParentView;
  private View genderParentView;
  private View ivBabyHeadView;

  @UiThread
  public ChildCenterActivity2_ViewBinding(ChildCenterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildCenterActivity2_ViewBinding(final ChildCenterActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvHeadMiddle = Utils.findRequiredViewAsType(source, R.id.tv_head_middle, "field 'tvHeadMiddle'", TextView.class);
    target.childHeadBgIv = Utils.findRequiredViewAsType(source, R.id.child_head_bg_iv, "field 'childHeadBgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_baby_head, "field 'ivBabyHead' and method 'onViewClicked'");
    target.ivBabyHead = Utils.castView(view, R.id.iv_baby_head, "field 'ivBabyHead'", CircleImageView.class);
    ivBabyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.birthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birthTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_arrow, "method 'onViewClicked'");
    ivHeadArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_parent, "method 'onViewClicked'");
    nicknameParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_parent, "method 'onViewClicked'");
    birthParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_parent, "method 'onViewClicked'");
    genderParentView = view;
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
    ChildCenterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadMiddle = null;
    target.childHeadBgIv = null;
    target.ivBabyHead = null;
    target.nicknameTv = null;
    target.birthTv = null;
    target.genderTv = null;

    ivHeadArrowView.setOnClickListener(null);
    ivHeadArrowView = null;
    nicknameParentView.setOnClickListener(null);
    nicknameParentView = null;
    birthParentView.setOnClickListener(null);
    birthParentView = null;
    genderParentView.setOnClickListener(null);
    genderParentView = null;
    ivBabyHeadView.setOnClickListener(null);
    ivBabyHeadView = null;
  }
}
