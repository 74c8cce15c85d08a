/*
 * Binds the fragment's RecyclerView field to the view with id content_rv inside the given root
 * view, and clears that field again on unbind.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class AbilityDevelopFragment_ViewBinding implements Unbinder {
  private AbilityDevelopFragment target;

  @UiThread
  public AbilityDevelopFragment_ViewBinding(AbilityDevelopFragment target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityDevelopFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
  }
}
