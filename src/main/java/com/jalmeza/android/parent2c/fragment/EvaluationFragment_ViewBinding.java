/*
 * Connects EvaluationFragment's annotated view fields to the views in its inflated layout and
 * disconnects them again. The constructor looks up each required id in the source view and assigns
 * it with the expected type; unbind nulls those fields and this binder's own target reference.
 * Calling unbind a second time throws IllegalStateException, since the target reference is already
 * gone.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.pagerslidetab.PagerSlidingTabStrip;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has a different type.
    target.titleTs = Utils.findRequiredViewAsType(source, R.id.title_ts, "field 'titleTs'", PagerSlidingTabStrip.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.topParent = Utils.findRequiredViewAsType(source, R.id.top_parent, "field 'topParent'", LinearLayout.class);
    target.goTopIv = Utils.findRequiredViewAsType(source, R.id.go_top_iv, "field 'goTopIv'", ImageView.class);
    target.leftBack_iv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'leftBack_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTs = null;
    target.contentVp = null;
    target.titleTv = null;
    target.topParent = null;
    target.goTopIv = null;
    target.leftBack_iv = null;
  }
}
