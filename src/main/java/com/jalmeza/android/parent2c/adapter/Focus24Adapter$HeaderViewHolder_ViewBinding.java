/*
 * Looks up the time TextView in a Focus24Adapter header row, stores it on the holder, and unbind
 * clears that reference so the holder no longer points at the view.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class Focus24Adapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private Focus24Adapter.HeaderViewHolder target;

  @UiThread
  public Focus24Adapter$HeaderViewHolder_ViewBinding(Focus24Adapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.hero_record_time_tv = Utils.findRequiredViewAsType(source, R.id.hero_record_time_tv, "field 'hero_record_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Focus24Adapter.HeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hero_record_time_tv = null;
  }
}
