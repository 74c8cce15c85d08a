/*
 * Links a WeekAbilityAdapter.RadarHolder to its text views and radar chart view by id, and unlinks
 * them on unbind. The constructor must see all three ids under source; unbind clears the holder
 * fields and may run only once.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.charts.RadarView2;

public class WeekAbilityAdapter$RadarHolder_ViewBinding implements Unbinder {
  private WeekAbilityAdapter.RadarHolder target;

  @UiThread
  public WeekAbilityAdapter$RadarHolder_ViewBinding(WeekAbilityAdapter.RadarHolder target, View source) {
    this.target = target;

    // Each of these lookups throws when its id is absent, which stops holder creation for a
    // mismatched layout.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'mWeekTv'", TextView.class);
    target.mRadarDv = Utils.findRequiredViewAsType(source, R.id.radar_dv, "field 'mRadarDv'", RadarView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target before the fields is what makes a second unbind fail fast.
    WeekAbilityAdapter.RadarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mWeekTv = null;
    target.mRadarDv = null;
  }
}
