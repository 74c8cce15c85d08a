/*
 * Binds the two TextViews of a CourseSubItemListAdapter.ViewHolder to their views in a row, and
 * clears them again on unbind.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CourseSubItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseSubItemListAdapter.ViewHolder target;

  @UiThread
  public CourseSubItemListAdapter$ViewHolder_ViewBinding(CourseSubItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing or is of another type, and the
    // message names the field.
    target.course_subitem_tv = Utils.findRequiredViewAsType(source, R.id.course_subitem_tv, "field 'course_subitem_tv'", TextView.class);
    target.course_subitem_selected_tv = Utils.findRequiredViewAsType(source, R.id.course_subitem_selected_tv, "field 'course_subitem_selected_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSubItemListAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_subitem_tv = null;
    target.course_subitem_selected_tv = null;
  }
}
