/*
 * Connects GrowUpFragment to its layout: the constructor finds seven views by id under the given
 * root and assigns them to the fragment's fields, failing if any is missing or of the wrong class.
 * unbind() sets those fields back to null and throws IllegalStateException if called again.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class GrowUpFragment_ViewBinding implements Unbinder {
  private GrowUpFragment target;

  @UiThread
  public GrowUpFragment_ViewBinding(GrowUpFragment target, View source) {
    this.target = target;

    // Field names and ids differ in places: modelAdv comes from model_rv and periodRv from
    // import_period_rv, so search by id when you change the layout.
    target.modelAdv = Utils.findRequiredViewAsType(source, R.id.model_rv, "field 'modelAdv'", RecyclerView.class);
    // The content_ll element must be a RelativeLayout, not a LinearLayout, or this lookup fails.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", RelativeLayout.class);
    target.categoryLl = Utils.findRequiredViewAsType(source, R.id.category_ll, "field 'categoryLl'", LinearLayout.class);
    target.periodRv = Utils.findRequiredViewAsType(source, R.id.import_period_rv, "field 'periodRv'", RecyclerView.class);
    target.rl_listview_refresh = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'rl_listview_refresh'", SwipeRefreshLayout.class);
    target.childAgeTv = Utils.findRequiredViewAsType(source, R.id.child_age_tv, "field 'childAgeTv'", TextView.class);
    target.expandIv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'expandIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpFragment target = this.target;
    // A repeated call throws because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelAdv = null;
    target.contentLl = null;
    target.categoryLl = null;
    target.periodRv = null;
    target.rl_listview_refresh = null;
    target.childAgeTv = null;
    target.expandIv = null;
  }
}
