/*
 * Fills the activity's refresh layout and list view fields from the inflated views by id, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view, and
 * unbind throws if it is called a second time.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;

public class SepcialTopicListActivity_ViewBinding implements Unbinder {
  private SepcialTopicListActivity target;

  @UiThread
  public SepcialTopicListActivity_ViewBinding(SepcialTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SepcialTopicListActivity_ViewBinding(SepcialTopicListActivity target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or has another view type, and the quoted field name
    // goes into that error message.
    target.bga_pull_push = Utils.findRequiredViewAsType(source, R.id.bga_pull_push, "field 'bga_pull_push'", BGARefreshLayout.class);
    target.specialtopic_lv = Utils.findRequiredViewAsType(source, R.id.specialtopic_lv, "field 'specialtopic_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SepcialTopicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes a second unbind throw.
    this.target = null;

    target.bga_pull_push = null;
    target.specialtopic_lv = null;
  }
}
