/*
 * Connects a BigThingAdapter.ViewHolder to the four views of one tag row and later disconnects it.
 * The constructor stores each view found in the row in its holder field, and unbind clears those
 * fields.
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

public class BigThingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BigThingAdapter.ViewHolder target;

  @UiThread
  public BigThingAdapter$ViewHolder_ViewBinding(BigThingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // row or the view has another class. The item layout must therefore hold all four views.
    target.mPointIv = Utils.findRequiredViewAsType(source, R.id.point_iv, "field 'mPointIv'", ImageView.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigThingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPointIv = null;
    target.mDeleteIv = null;
    target.mNameTv = null;
    target.mNumberTv = null;
  }
}
