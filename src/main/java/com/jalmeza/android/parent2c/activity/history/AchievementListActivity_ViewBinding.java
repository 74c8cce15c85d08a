/*
 * Binds the sticky-header list and the refresh layout of AchievementListActivity from its window
 * decor view or from a given root. Each lookup fails with an exception naming the field if its
 * view is missing or of another class. unbind clears its own target before nulling both fields, so
 * it works once and a second call throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AchievementListActivity_ViewBinding implements Unbinder {
  private AchievementListActivity target;

  @UiThread
  public AchievementListActivity_ViewBinding(AchievementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementListActivity_ViewBinding(AchievementListActivity target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain these ids with these view classes.
    target.hero_record_lv = Utils.findRequiredViewAsType(source, R.id.hero_record_lv, "field 'hero_record_lv'", StickyListHeadersListView.class);
    target.bga_pull_push = Utils.findRequiredViewAsType(source, R.id.bga_pull_push, "field 'bga_pull_push'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hero_record_lv = null;
    target.bga_pull_push = null;
  }
}
