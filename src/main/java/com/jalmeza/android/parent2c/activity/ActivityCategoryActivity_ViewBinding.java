/*
 * Binds the activity's views to its fields by id, routes taps on the back icon to onClickView, and
 * undoes both in unbind. The one-argument constructor searches from the window's decor view.
 * unbind may run only once: it clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.jalmeza.android.parent2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

public class ActivityCategoryActivity_ViewBinding implements Unbinder {
  private ActivityCategoryActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View leftBackIvView;

  @UiThread
  public ActivityCategoryActivity_ViewBinding(ActivityCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCategoryActivity_ViewBinding(final ActivityCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
    // Looked up once as a plain View because it serves both the field and the click handler. The
    // message names both if the id is missing.
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'mLeftBackIv' and method 'onClickView'");
    target.mLeftBackIv = Utils.castView(view, R.id.left_back_iv, "field 'mLeftBackIv'", ImageView.class);
    leftBackIvView = view;
    // The debouncing listener passes the tapped view to onClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mLine1 = Utils.findRequiredView(source, R.id.line, "field 'mLine1'");
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", PullLoadMoreRecyclerView.class);
    target.mCategoryIv = Utils.findRequiredViewAsType(source, R.id.category_iv, "field 'mCategoryIv'", ImageView.class);
    target.mTitle2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'mTitle2Tv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.mTitleTv = null;
    target.mTitleParent = null;
    target.mLeftBackIv = null;
    target.mAppBar = null;
    target.mLine1 = null;
    target.mContentRv = null;
    target.mCategoryIv = null;
    target.mTitle2Tv = null;
    target.mDescTv = null;

    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
  }
}
