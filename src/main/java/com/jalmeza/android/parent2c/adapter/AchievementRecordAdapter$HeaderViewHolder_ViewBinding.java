/*
 * Binds the single date TextView of an AchievementRecordAdapter header holder to the view found in
 * the given root, and nulls it on unbind. A missing or wrongly typed view throws at construction.
 * Because target is cleared first, a second unbind throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class AchievementRecordAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AchievementRecordAdapter.HeaderViewHolder target;

  @UiThread
  public AchievementRecordAdapter$HeaderViewHolder_ViewBinding(AchievementRecordAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.hero_record_time_tv = Utils.findRequiredViewAsType(source, R.id.hero_record_time_tv, "field 'hero_record_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementRecordAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hero_record_time_tv = null;
  }
}
