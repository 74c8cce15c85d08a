/*
 * Binds an AbilityDevelopHolder's status view and label to the views with matching ids inside the
 * item view, and unbind releases them again. The constructor fills both fields at once. Unbind
 * works once per binding: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.CriticalStatusView;

public class AbilityDevelopAdapter$AbilityDevelopHolder_ViewBinding implements Unbinder {
  private AbilityDevelopAdapter.AbilityDevelopHolder target;

  @UiThread
  public AbilityDevelopAdapter$AbilityDevelopHolder_ViewBinding(
      AbilityDevelopAdapter.AbilityDevelopHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item layout or the view has
    // another class, so holder creation depends on both ids being present.
    target.currentCsv = Utils.findRequiredViewAsType(source, R.id.current_csv, "field 'currentCsv'", CriticalStatusView.class);
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityDevelopAdapter.AbilityDevelopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCsv = null;
    target.currentTv = null;
  }
}
