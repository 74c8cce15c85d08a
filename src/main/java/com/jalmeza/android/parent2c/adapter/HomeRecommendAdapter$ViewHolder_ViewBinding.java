/*
 * Connects each view field of HomeRecommendAdapter.ViewHolder to its child view in the
 * item_home_recommend row, and clears them again in unbind. The constructor writes each lookup
 * result into the holder, so the holder must exist before this runs. unbind nulls its own
 * reference first, so a second call throws IllegalStateException.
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

public class HomeRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ViewHolder target;

  @UiThread
  public HomeRecommendAdapter$ViewHolder_ViewBinding(HomeRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCourseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'mCourseIv'", ImageView.class);
    target.mStateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'mStateIv'", ImageView.class);
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'mCourseTv'", TextView.class);
    target.mStarIv = Utils.findRequiredViewAsType(source, R.id.star_iv, "field 'mStarIv'", ImageView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mMainHomeFilterFlowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'mMainHomeFilterFlowlay'", FilterFlowLayout.class);
    // mLine is a plain View, so it uses the untyped lookup. A missing id throws with the quoted
    // field description.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseIv = null;
    target.mStateIv = null;
    target.mCourseTv = null;
    target.mStarIv = null;
    target.mTagTv = null;
    target.mMainHomeFilterFlowlay = null;
    target.mLine = null;
  }
}
