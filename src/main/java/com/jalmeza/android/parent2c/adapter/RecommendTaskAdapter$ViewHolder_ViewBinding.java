/*
 * Binds the row views of a RecommendTaskAdapter.ViewHolder, including the swipe menu container, to
 * the holder's fields and releases them afterwards. The constructor finds each view by id in the
 * inflated row and assigns it to the holder, and unbind nulls all twelve fields. The binding keeps
 * the holder between these two calls, and a second unbind is rejected.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;

public class RecommendTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards signals that the bindings are gone.
   */
  private RecommendTaskAdapter.ViewHolder target;

  @UiThread
  public RecommendTaskAdapter$ViewHolder_ViewBinding(RecommendTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id throws with the quoted field name in its message, and
    // the typed lookups cast the view to the class passed in.
    target.mCourseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'mCourseIv'", ImageView.class);
    target.mStateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'mStateIv'", ImageView.class);
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'mCourseTv'", TextView.class);
    target.mStarIv = Utils.findRequiredViewAsType(source, R.id.star_iv, "field 'mStarIv'", ImageView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mMainHomeFilterFlowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'mMainHomeFilterFlowlay'", FilterFlowLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mFavoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'mFavoriteTv'", TextView.class);
    target.mStarTv = Utils.findRequiredViewAsType(source, R.id.star_tv, "field 'mStarTv'", TextView.class);
    target.mCourseCl = Utils.findRequiredViewAsType(source, R.id.course_cl, "field 'mCourseCl'", ConstraintLayout.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mStateTv'", TextView.class);
    // The swipe menu field keeps its underscore name here because it must match the holder's field
    // exactly.
    target.swipe_menulay = Utils.findRequiredViewAsType(source, R.id.swipe_menulay, "field 'swipe_menulay'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields makes any repeated unbind throw at the null check
    // above.
    this.target = null;

    target.mCourseIv = null;
    target.mStateIv = null;
    target.mCourseTv = null;
    target.mStarIv = null;
    target.mTagTv = null;
    target.mMainHomeFilterFlowlay = null;
    target.mLine = null;
    target.mFavoriteTv = null;
    target.mStarTv = null;
    target.mCourseCl = null;
    target.mStateTv = null;
    target.swipe_menulay = null;
  }
}
