/*
 * Connects the views of an ability row to the fields of GrowUpAdapter.AbilityHolder. The
 * constructor looks up each view by id in the row's root view and stores it on the holder, and
 * unbind sets those same fields back to null. ButterKnife.bind, called in the holder's
 * constructor, creates this object, so a failed lookup shows up while the holder is being built.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class GrowUpAdapter$AbilityHolder_ViewBinding implements Unbinder {
  private GrowUpAdapter.AbilityHolder target;

  @UiThread
  public GrowUpAdapter$AbilityHolder_ViewBinding(GrowUpAdapter.AbilityHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the inflated
    // layout or the view has a different type.
    target.ageRv = Utils.findRequiredViewAsType(source, R.id.age_rv, "field 'ageRv'", RecyclerView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'percentTv'", TextView.class);
    target.passPercentTv = Utils.findRequiredViewAsType(source, R.id.pass_percent_tv, "field 'passPercentTv'", TextView.class);
    target.abilityRv = Utils.findRequiredViewAsType(source, R.id.ability_rv, "field 'abilityRv'", RecyclerView.class);
    target.indexLl = Utils.findRequiredViewAsType(source, R.id.index_ll, "field 'indexLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpAdapter.AbilityHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ageRv = null;
    target.percentTv = null;
    target.passPercentTv = null;
    target.abilityRv = null;
    target.indexLl = null;
  }
}
