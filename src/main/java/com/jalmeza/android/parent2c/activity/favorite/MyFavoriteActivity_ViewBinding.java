/*
 * Attaches the activity's pull-to-refresh container and its favorites list to the activity's
 * fields, and detaches them on `unbind`.
 */
package com.jalmeza.android.parent2c.activity.favorite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    // With no root given, views are searched from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from `source` or the found view is not of the field's type.
    target.rl_listview_refresh = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'rl_listview_refresh'", SwipeRefreshLayout.class);
    target.myfavorite_lv = Utils.findRequiredViewAsType(source, R.id.myfavorite_lv, "field 'myfavorite_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // Calling `unbind` twice throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_listview_refresh = null;
    target.myfavorite_lv = null;
  }
}
