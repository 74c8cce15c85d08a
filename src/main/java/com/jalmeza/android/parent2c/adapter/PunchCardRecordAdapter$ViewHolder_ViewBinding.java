/*
 * Binds the row views of a PunchCardRecordAdapter.ViewHolder to the holder's fields and later
 * releases them. The constructor looks up each view by id in the inflated row and stores it in the
 * matching field, and unbind sets every field back to null. The binding object holds the holder
 * between these two calls, so unbind may run only once.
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

public class PunchCardRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private PunchCardRecordAdapter.ViewHolder target;

  @UiThread
  public PunchCardRecordAdapter$ViewHolder_ViewBinding(PunchCardRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the quoted field name goes into
    // that error message; the AsType variants also cast the view to the given class.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mStarIv = Utils.findRequiredViewAsType(source, R.id.star_iv, "field 'mStarIv'", ImageView.class);
    target.mCourseTagParent = Utils.findRequiredViewAsType(source, R.id.course_tag_parent, "field 'mCourseTagParent'", FilterFlowLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so a second unbind fails at the check
    // above instead of clearing the fields again.
    this.target = null;

    target.mView = null;
    target.mLeftIv = null;
    target.mDateTv = null;
    target.mCoverIv = null;
    target.mTitleTv = null;
    target.mStarIv = null;
    target.mCourseTagParent = null;
    target.mLine = null;
    target.mStateTv = null;
  }
}
