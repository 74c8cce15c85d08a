/*
 * Assigns EvalutationsActivity's view pager and its previous and next text views by id from a root
 * view, and sets them back to null in unbind. With only the activity given, the root is its
 * window's decor view. Calling unbind twice throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.NewViewPager;

public class EvalutationsActivity_ViewBinding implements Unbinder {
  private EvalutationsActivity target;

  @UiThread
  public EvalutationsActivity_ViewBinding(EvalutationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvalutationsActivity_ViewBinding(EvalutationsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, naming the field in
    // the message.
    target.evalutation_process_viewpager = Utils.findRequiredViewAsType(source, R.id.evalutation_process_viewpager, "field 'evalutation_process_viewpager'", NewViewPager.class);
    target.evalutation_previous_tv = Utils.findRequiredViewAsType(source, R.id.evalutation_previous_tv, "field 'evalutation_previous_tv'", TextView.class);
    target.evalutation_next_tv = Utils.findRequiredViewAsType(source, R.id.evalutation_next_tv, "field 'evalutation_next_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evalutation_process_viewpager = null;
    target.evalutation_previous_tv = null;
    target.evalutation_next_tv = null;
  }
}
