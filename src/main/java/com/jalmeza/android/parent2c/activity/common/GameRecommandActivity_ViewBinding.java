/*
 * Connects GameRecommandActivity's download label to its view by id, and clears the field again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * searches source. The lookup throws if the id is missing or the view is not a TextView. unbind
 * can run only once, and a second call throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class GameRecommandActivity_ViewBinding implements Unbinder {
  private GameRecommandActivity target;

  @UiThread
  public GameRecommandActivity_ViewBinding(GameRecommandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRecommandActivity_ViewBinding(GameRecommandActivity target, View source) {
    this.target = target;

    target.game_r_download_tv = Utils.findRequiredViewAsType(source, R.id.game_r_download_tv, "field 'game_r_download_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecommandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_r_download_tv = null;
  }
}
