/*
 * Fills the four view fields of a course pack row holder from the row's root view, and clears them
 * again on unbind. Each lookup requires a view with the given id and type to exist; the field-name
 * string is used in the error raised when it does not.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CoursePackRecommandFragment$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePackRecommandFragment.SimpAdapter.ViewHolder target;

  @UiThread
  public CoursePackRecommandFragment$SimpAdapter$ViewHolder_ViewBinding(
      CoursePackRecommandFragment.SimpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.course_pack_item_name_tv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_name_tv, "field 'course_pack_item_name_tv'", TextView.class);
    target.course_pack_add_btn = Utils.findRequiredViewAsType(source, R.id.course_pack_add_btn, "field 'course_pack_add_btn'", Button.class);
    target.course_pack_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_iv, "field 'course_pack_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackRecommandFragment.SimpAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_pack_item_iv = null;
    target.course_pack_item_name_tv = null;
    target.course_pack_add_btn = null;
    target.course_pack_iv = null;
  }
}
