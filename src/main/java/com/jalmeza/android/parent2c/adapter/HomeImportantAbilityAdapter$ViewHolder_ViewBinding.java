/*
 * Looks up a HomeImportantAbilityAdapter row's cover ImageView, tag TextView and title TextView
 * and stores them on the holder, and unbind sets them to null. Each lookup throws, naming the
 * field, if the layout has no such id.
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

public class HomeImportantAbilityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeImportantAbilityAdapter.ViewHolder target;

  @UiThread
  public HomeImportantAbilityAdapter$ViewHolder_ViewBinding(HomeImportantAbilityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCourseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'mCourseIv'", ImageView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'mCourseTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeImportantAbilityAdapter.ViewHolder target = this.target;
    // Once unbind has run, target is null, and any further call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseIv = null;
    target.mTagTv = null;
    target.mCourseTv = null;
  }
}
