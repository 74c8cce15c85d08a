/*
 * Attaches the date text view of a finished-task section header to its holder field, and clears it
 * again on unbind, which may run only once.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class FinishedAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FinishedAdapter.HeaderViewHolder target;

  @UiThread
  public FinishedAdapter$HeaderViewHolder_ViewBinding(FinishedAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the header layout lacks this id.
    target.hero_record_time_tv = Utils.findRequiredViewAsType(source, R.id.hero_record_time_tv, "field 'hero_record_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hero_record_time_tv = null;
  }
}
