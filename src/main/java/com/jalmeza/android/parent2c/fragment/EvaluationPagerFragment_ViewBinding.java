/*
 * Connects EvaluationPagerFragment's view fields to its layout and routes clicks on the
 * select_tv_parent view to the fragment's onClick. The constructor finds each required view by id,
 * keeps the clickable view in selectTvParentView and gives it a debouncing listener that forwards
 * to target.onClick; unbind nulls the fragment's fields, detaches that listener and clears the
 * stored view. A second unbind throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class EvaluationPagerFragment_ViewBinding implements Unbinder {
  private EvaluationPagerFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's own
   * selectTvParent field has been nulled.
   */
  private View selectTvParentView;

  @UiThread
  public EvaluationPagerFragment_ViewBinding(final EvaluationPagerFragment target, View source) {
    this.target = target;

    target.contentLv = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'contentLv'", ListView.class);
    target.refreshSrp = Utils.findRequiredViewAsType(source, R.id.refresh_srp, "field 'refreshSrp'", SwipeRefreshLayout.class);
    target.fliterIv = Utils.findRequiredViewAsType(source, R.id.fliter_iv, "field 'fliterIv'", ImageView.class);
    // The same view serves both as a typed field and as a click source, so it is fetched once
    // untyped and then cast, with the cast failing if it is not a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.select_tv_parent, "field 'selectTvParent' and method 'onClick'");
    target.selectTvParent = Utils.castView(view, R.id.select_tv_parent, "field 'selectTvParent'", RelativeLayout.class);
    selectTvParentView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectParent2 = Utils.findRequiredViewAsType(source, R.id.select_parent, "field 'selectParent2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLv = null;
    target.refreshSrp = null;
    target.fliterIv = null;
    target.selectTvParent = null;
    target.selectParent2 = null;

    // Detaching the listener stops the anonymous listener, which holds the fragment, from keeping
    // it reachable through the view.
    selectTvParentView.setOnClickListener(null);
    selectTvParentView = null;
  }
}
