/*
 * Binds the four views of one course-pack list row to the fields of a
 * CoursePackActivity.SimpAdapter.ViewHolder and releases them again. The constructor looks each
 * view up by id inside the row's root view. unbind clears the target reference before nulling the
 * fields, so a second call throws instead of running twice.
 */
package com.jalmeza.android.parent2c.activity.parentchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CoursePackActivity$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePackActivity.SimpAdapter.ViewHolder target;

  @UiThread
  public CoursePackActivity$SimpAdapter$ViewHolder_ViewBinding(
      CoursePackActivity.SimpAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the row layout lacks the id or
    // holds a view of another type, so the layout and the holder must keep the same ids and types.
    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.course_pack_item_name_tv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_name_tv, "field 'course_pack_item_name_tv'", TextView.class);
    target.course_pack_add_btn = Utils.findRequiredViewAsType(source, R.id.course_pack_add_btn, "field 'course_pack_add_btn'", Button.class);
    target.course_pack_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_iv, "field 'course_pack_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePackActivity.SimpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_pack_item_iv = null;
    target.course_pack_item_name_tv = null;
    target.course_pack_add_btn = null;
    target.course_pack_iv = null;
  }
}
