/*
 * Binds the two bar views and the norm label of a HomeDevelopAdapter row from an inflated item
 * layout, and unbind clears them. A missing id throws an exception naming the field, and a second
 * unbind throws because target is already null.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class HomeDevelopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDevelopAdapter.ViewHolder target;

  @UiThread
  public HomeDevelopAdapter$ViewHolder_ViewBinding(HomeDevelopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mNormal and mScore stay plain Views, since the adapter only changes their layout params.
    target.mNormal = Utils.findRequiredView(source, R.id.normal, "field 'mNormal'");
    target.mScore = Utils.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mNormalTv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'mNormalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDevelopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormal = null;
    target.mScore = null;
    target.mNormalTv = null;
  }
}
