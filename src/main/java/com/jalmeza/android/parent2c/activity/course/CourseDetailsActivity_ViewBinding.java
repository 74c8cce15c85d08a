/*
 * Connects CourseDetailsActivity's view fields to views in its layout and sends taps on submit_tv
 * to its onClick method, and unbind reverses this. Lookups search the given root by id and throw
 * if an id is missing or has the wrong class. unbind clears the six fields and the submit
 * listener, and it throws if called a second time.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * Keeps the submit_tv view so unbind can still remove its listener after the target's submitTv
   * field has been cleared.
   */
  private View view2131297334;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.temp_title_rlay = Utils.findRequiredViewAsType(source, R.id.temp_title_rlay, "field 'temp_title_rlay'", RelativeLayout.class);
    target.head_left_iv = Utils.findRequiredViewAsType(source, R.id.head_left_iv, "field 'head_left_iv'", ImageView.class);
    target.course_details_lv = Utils.findRequiredViewAsType(source, R.id.course_details_lv, "field 'course_details_lv'", ListView.class);
    // header_bar is held as a plain View, so any view class under that id is accepted.
    target.header_bar = Utils.findRequiredView(source, R.id.header_bar, "field 'header_bar'");
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131297334 = view;
    // Debounced like the other bound clicks, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.submitParent = Utils.findRequiredViewAsType(source, R.id.submit_parent, "field 'submitParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temp_title_rlay = null;
    target.head_left_iv = null;
    target.course_details_lv = null;
    target.header_bar = null;
    target.submitTv = null;
    target.submitParent = null;

    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
