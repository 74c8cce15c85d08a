/*
 * Binds SepcialDetailsActivity's list view, header bar, temporary title layout and small back
 * arrow by id from a root view, and nulls them in unbind. The single-argument constructor takes
 * the window's decor view as root. A second unbind throws.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class SepcialDetailsActivity_ViewBinding implements Unbinder {
  private SepcialDetailsActivity target;

  @UiThread
  public SepcialDetailsActivity_ViewBinding(SepcialDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SepcialDetailsActivity_ViewBinding(SepcialDetailsActivity target, View source) {
    this.target = target;

    target.specialdetails_lv = Utils.findRequiredViewAsType(source, R.id.specialdetails_lv, "field 'specialdetails_lv'", ListView.class);
    // head_bar_rlay is declared as a plain View, so the untyped lookup is used; it still throws
    // when the id is missing.
    target.head_bar_rlay = Utils.findRequiredView(source, R.id.head_bar_rlay, "field 'head_bar_rlay'");
    target.temp_title_rlay = Utils.findRequiredViewAsType(source, R.id.temp_title_rlay, "field 'temp_title_rlay'", RelativeLayout.class);
    target.head_left_iv = Utils.findRequiredViewAsType(source, R.id.head_left_iv, "field 'head_left_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SepcialDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so every later unbind call fails the null check above.
    this.target = null;

    target.specialdetails_lv = null;
    target.head_bar_rlay = null;
    target.temp_title_rlay = null;
    target.head_left_iv = null;
  }
}
