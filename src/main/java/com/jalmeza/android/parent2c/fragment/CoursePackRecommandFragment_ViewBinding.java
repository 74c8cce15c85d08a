/*
 * Connects the list field of CoursePackRecommandFragment to the view with id
 * course_pack_recommand_nlv and checks that it is a NewListView. Unbind sets the field back to
 * null and throws if it is called a second time on the same binding.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.NewListView;

public class CoursePackRecommandFragment_ViewBinding implements Unbinder {
  private CoursePackRecommandFragment target;

  @UiThread
  public CoursePackRecommandFragment_ViewBinding(CoursePackRecommandFragment target,
      View source) {
    this.target = target;

    target.course_pack_recommand_nlv = Utils.findRequiredViewAsType(source, R.id.course_pack_recommand_nlv, "field 'course_pack_recommand_nlv'", NewListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackRecommandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_pack_recommand_nlv = null;
  }
}
