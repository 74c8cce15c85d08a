/*
 * Connects a CourseListAdapter.ViewHolder to the icon, title and content views of a course row,
 * and clears those fields in unbind. A lookup throws if its id is missing or the view has another
 * class, and a second unbind also throws.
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

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  @UiThread
  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must hold all three ids with these view classes.
    target.left_icon_iv = Utils.findRequiredViewAsType(source, R.id.left_icon_iv, "field 'left_icon_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.item_content_tv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'item_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    // target is null only after a previous unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_icon_iv = null;
    target.item_name_tv = null;
    target.item_content_tv = null;
  }
}
