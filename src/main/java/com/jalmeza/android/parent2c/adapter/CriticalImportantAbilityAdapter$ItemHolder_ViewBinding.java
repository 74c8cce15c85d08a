/*
 * Connects a CriticalImportantAbilityAdapter.ItemHolder to the six views of an ability row,
 * including the FilterFlowLayout that holds tag labels. The constructor finds each view by id and
 * class within the row and stores it in the holder. unbind clears the same fields and throws if
 * called a second time.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;

public class CriticalImportantAbilityAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CriticalImportantAbilityAdapter.ItemHolder target;

  @UiThread
  public CriticalImportantAbilityAdapter$ItemHolder_ViewBinding(
      CriticalImportantAbilityAdapter.ItemHolder target, View source) {
    this.target = target;

    // title_tv is also an id in the category layout. Each holder searches only its own row view,
    // so the two ids do not clash.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mCourseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'mCourseIv'", ImageView.class);
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'mCourseTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    // The flow view must be a FilterFlowLayout or a subclass of it, or the lookup throws.
    target.mMainHomeFilterFlowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'mMainHomeFilterFlowlay'", FilterFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalImportantAbilityAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescTv = null;
    target.mCourseIv = null;
    target.mCourseTv = null;
    target.mTagTv = null;
    target.mMainHomeFilterFlowlay = null;
  }
}
