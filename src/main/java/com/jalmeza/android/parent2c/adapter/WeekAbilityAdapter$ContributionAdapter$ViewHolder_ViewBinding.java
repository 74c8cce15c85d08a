/*
 * Fills the four view fields of the ContributionAdapter row holder from its row layout, and clears
 * them again on unbind. Construction must run before the holder's fields are read, and unbind may
 * be called only once for each instance.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class WeekAbilityAdapter$ContributionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekAbilityAdapter.ContributionAdapter.ViewHolder target;

  @UiThread
  public WeekAbilityAdapter$ContributionAdapter$ViewHolder_ViewBinding(
      WeekAbilityAdapter.ContributionAdapter.ViewHolder target, View source) {
    // Each lookup below throws if its id is absent from source, so a row layout lacking any of
    // these four ids fails as soon as the holder is built.
    this.target = target;

    target.mRoleNameTv = Utils.findRequiredViewAsType(source, R.id.role_name_tv, "field 'mRoleNameTv'", TextView.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'mLine1'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'mLine2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is dropped first, so any later unbind call meets the null check and
    // throws.
    WeekAbilityAdapter.ContributionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoleNameTv = null;
    target.mLine1 = null;
    target.mNumberTv = null;
    target.mLine2 = null;
  }
}
