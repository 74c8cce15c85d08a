/*
 * Fills the four view fields of a Focus24Adapter list-item holder from an inflated row, and unbind
 * later releases them. Each lookup throws an exception naming the field if the row layout lacks
 * that id, and unbind works once only, after which it throws.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class Focus24Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Focus24Adapter.ViewHolder target;

  @UiThread
  public Focus24Adapter$ViewHolder_ViewBinding(Focus24Adapter.ViewHolder target, View source) {
    this.target = target;

    // dot_top_v is looked up as a plain View with no cast, unlike the three TextViews below.
    target.dot_top_v = Utils.findRequiredView(source, R.id.dot_top_v, "field 'dot_top_v'");
    target.focus_time_tv = Utils.findRequiredViewAsType(source, R.id.focus_time_tv, "field 'focus_time_tv'", TextView.class);
    target.focus_title_tv = Utils.findRequiredViewAsType(source, R.id.focus_title_tv, "field 'focus_title_tv'", TextView.class);
    target.focus_content_tv = Utils.findRequiredViewAsType(source, R.id.focus_content_tv, "field 'focus_content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Focus24Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot_top_v = null;
    target.focus_time_tv = null;
    target.focus_title_tv = null;
    target.focus_content_tv = null;
  }
}
