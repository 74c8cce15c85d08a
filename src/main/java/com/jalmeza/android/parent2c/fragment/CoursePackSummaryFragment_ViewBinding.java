/*
 * Connects the description text field and the photo image field of CoursePackSummaryFragment to
 * the views with ids text1_tv and course_summary_img1_iv, checking each view's type. Unbind clears
 * both fields and throws if the binding was already cleared, so it must run only once.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CoursePackSummaryFragment_ViewBinding implements Unbinder {
  private CoursePackSummaryFragment target;

  @UiThread
  public CoursePackSummaryFragment_ViewBinding(CoursePackSummaryFragment target, View source) {
    this.target = target;

    target.text1_tv = Utils.findRequiredViewAsType(source, R.id.text1_tv, "field 'text1_tv'", TextView.class);
    target.course_summary_img1_iv = Utils.findRequiredViewAsType(source, R.id.course_summary_img1_iv, "field 'course_summary_img1_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1_tv = null;
    target.course_summary_img1_iv = null;
  }
}
