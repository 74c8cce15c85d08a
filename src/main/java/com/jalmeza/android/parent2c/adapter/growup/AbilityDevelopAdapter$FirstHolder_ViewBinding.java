/*
 * Binds a FirstHolder's young_csv status view and young_tv label from the item view and assigns
 * them to the holder; a single unbind call clears them, and a repeated call throws because the
 * stored target is already null.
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

public class AbilityDevelopAdapter$FirstHolder_ViewBinding implements Unbinder {
  private AbilityDevelopAdapter.FirstHolder target;

  @UiThread
  public AbilityDevelopAdapter$FirstHolder_ViewBinding(AbilityDevelopAdapter.FirstHolder target,
      View source) {
    this.target = target;

    target.youngCsv = Utils.findRequiredViewAsType(source, R.id.young_csv, "field 'youngCsv'", CriticalStatusView.class);
    target.youngTv = Utils.findRequiredViewAsType(source, R.id.young_tv, "field 'youngTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityDevelopAdapter.FirstHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind reach the null check
    // above.
    this.target = null;

    target.youngCsv = null;
    target.youngTv = null;
  }
}
