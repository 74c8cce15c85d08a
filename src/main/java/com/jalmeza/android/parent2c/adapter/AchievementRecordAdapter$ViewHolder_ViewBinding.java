/*
 * Fills the time, title and rating-bar fields of an AchievementRecordAdapter row holder from views
 * found in the given row view, and clears them on unbind.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class AchievementRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementRecordAdapter.ViewHolder target;

  @UiThread
  public AchievementRecordAdapter$ViewHolder_ViewBinding(AchievementRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view is not of the named type, so the row layout
    // must contain all three views.
    target.hero_record_time_tv = Utils.findRequiredViewAsType(source, R.id.hero_record_time_tv, "field 'hero_record_time_tv'", TextView.class);
    target.hero_record_title_tv = Utils.findRequiredViewAsType(source, R.id.hero_record_title_tv, "field 'hero_record_title_tv'", TextView.class);
    target.hero_record_rating_bar = Utils.findRequiredViewAsType(source, R.id.hero_record_rating_bar, "field 'hero_record_rating_bar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.hero_record_time_tv = null;
    target.hero_record_title_tv = null;
    target.hero_record_rating_bar = null;
  }
}
