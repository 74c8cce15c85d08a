/*
 * Connects the header row's three measurement items and its health text to the fields of
 * GrowUpAdapter.HeaderHolder. The constructor looks each view up by id in the row's root view, and
 * unbind nulls the same four fields. ButterKnife.bind creates this object from the holder's
 * constructor, so a missing id fails while the holder is being built.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.GrowUpHeadItemView;

public class GrowUpAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private GrowUpAdapter.HeaderHolder target;

  @UiThread
  public GrowUpAdapter$HeaderHolder_ViewBinding(GrowUpAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.heightItem = Utils.findRequiredViewAsType(source, R.id.height_item, "field 'heightItem'", GrowUpHeadItemView.class);
    target.weightItem = Utils.findRequiredViewAsType(source, R.id.weight_item, "field 'weightItem'", GrowUpHeadItemView.class);
    target.lengthItem = Utils.findRequiredViewAsType(source, R.id.length_item, "field 'lengthItem'", GrowUpHeadItemView.class);
    target.babyHeathTv = Utils.findRequiredViewAsType(source, R.id.baby_heath_tv, "field 'babyHeathTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpAdapter.HeaderHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightItem = null;
    target.weightItem = null;
    target.lengthItem = null;
    target.babyHeathTv = null;
  }
}
