/*
 * Wires the view fields of a BabyStatusAdapter2.ActivityHolder to views inside its item layout,
 * then releases them later. The constructor looks up eleven views in the given source view by
 * resource id and stores each one in the holder. unbind clears the fields again and can succeed
 * only once per binding.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class BabyStatusAdapter2$ActivityHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private BabyStatusAdapter2.ActivityHolder target;

  @UiThread
  public BabyStatusAdapter2$ActivityHolder_ViewBinding(BabyStatusAdapter2.ActivityHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the layout has no view with that id or the view is not of the
    // stated class, so the holder never ends up with an unset field. The quoted text names the
    // field in that error.
    target.mDynamicTitleTv = Utils.findRequiredViewAsType(source, R.id.dynamic_title_tv, "field 'mDynamicTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.header_parent, "field 'mHeaderView'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'mCourseTv'", TextView.class);
    target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'mCourseTitleTv'", TextView.class);
    target.mTagParent = Utils.findRequiredViewAsType(source, R.id.tag_parent, "field 'mTagParent'", LinearLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter2.ActivityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.mDynamicTitleTv = null;
    target.mDateTv = null;
    target.mHeaderView = null;
    target.mView = null;
    target.mLeftIv = null;
    target.mCourseTv = null;
    target.mCourseTitleTv = null;
    target.mTagParent = null;
    target.mContentTv = null;
    target.mImageRv = null;
    target.mTimeTv = null;
  }
}
