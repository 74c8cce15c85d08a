/*
 * Connects a WeekAbilityAdapter.CategoryHolder to the views in its item layout and later lets go
 * of them. The constructor looks up five views by id under source and stores each in the holder
 * field of the same name. unbind then clears those fields and the stored target, so it can succeed
 * only once per binding.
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
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.GCRecyclerView;

public class WeekAbilityAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private WeekAbilityAdapter.CategoryHolder target;

  /**
   * Utils.findRequiredViewAsType throws an IllegalStateException naming the field when an id is
   * missing under source or the view is not of the requested class, so the inflated layout must
   * provide all five ids.
   */
  @UiThread
  public WeekAbilityAdapter$CategoryHolder_ViewBinding(WeekAbilityAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescIv = Utils.findRequiredViewAsType(source, R.id.desc_iv, "field 'mDescIv'", ImageView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mMainHomeFilterFlowlay = Utils.findRequiredViewAsType(source, R.id.main_home_filter_flowlay, "field 'mMainHomeFilterFlowlay'", FilterFlowLayout.class);
    target.mAbilityRv = Utils.findRequiredViewAsType(source, R.id.ability_rv, "field 'mAbilityRv'", GCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Moving the target into a local and nulling the field before the clears means a second call
    // finds null and throws instead of clearing twice.
    WeekAbilityAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescIv = null;
    target.mNumberTv = null;
    target.mMainHomeFilterFlowlay = null;
    target.mAbilityRv = null;
  }
}
