/*
 * Binds the activity's list view and refresh layout to their fields by view id, and clears them
 * again when unbind is called. The one-argument constructor looks the views up in the window's
 * decor view.
 */
package com.jalmeza.android.parent2c.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;

public class EvaHistoryListActivity_ViewBinding implements Unbinder {
  private EvaHistoryListActivity target;

  @UiThread
  public EvaHistoryListActivity_ViewBinding(EvaHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaHistoryListActivity_ViewBinding(EvaHistoryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. A
    // layout without these views therefore fails at bind time.
    target.hero_record_lv = Utils.findRequiredViewAsType(source, R.id.hero_record_lv, "field 'hero_record_lv'", ListView.class);
    target.bga_pull_push = Utils.findRequiredViewAsType(source, R.id.bga_pull_push, "field 'bga_pull_push'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaHistoryListActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hero_record_lv = null;
    target.bga_pull_push = null;
  }
}
