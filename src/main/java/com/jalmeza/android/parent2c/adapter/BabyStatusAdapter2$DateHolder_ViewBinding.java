/*
 * Binds the single date text view of a BabyStatusAdapter2.DateHolder from its item view by
 * resource id, and unbind nulls it again. A second unbind throws because the stored target is
 * cleared first.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class BabyStatusAdapter2$DateHolder_ViewBinding implements Unbinder {
  private BabyStatusAdapter2.DateHolder target;

  @UiThread
  public BabyStatusAdapter2$DateHolder_ViewBinding(BabyStatusAdapter2.DateHolder target,
      View source) {
    this.target = target;

    // Throws if the source has no TextView under the date id.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter2.DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
  }
}
