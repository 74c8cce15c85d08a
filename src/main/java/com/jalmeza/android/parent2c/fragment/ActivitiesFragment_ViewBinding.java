/*
 * Copies six views from the root view into the fragment's fields by id, and nulls all six again on
 * unbind. Five are looked up and cast to their declared types, and each required lookup fails with
 * an exception if its view is missing. A second unbind throws, because target has already been
 * cleared.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  @UiThread
  public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
    this.target = target;

    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mCategoryVp = Utils.findRequiredViewAsType(source, R.id.category_vp, "field 'mCategoryVp'", RecyclerView.class);
    target.mActivitiesRv = Utils.findRequiredViewAsType(source, R.id.activities_rv, "field 'mActivitiesRv'", PullLoadMoreRecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    // line1 is stored as a plain View, so only its presence is checked and no cast is made.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat unbind hit the exception above.
    this.target = null;

    target.mBgIv = null;
    target.mCategoryVp = null;
    target.mActivitiesRv = null;
    target.mTitleTv = null;
    target.mAppBar = null;
    target.mLine1 = null;
  }
}
