/*
 * Binds and unbinds EditRecordActivity's annotated views for ButterKnife: the constructor looks up
 * each view id under a root view and assigns it to the matching field, and unbind sets those
 * fields back to null.
 */
package com.jalmeza.android.parent2c.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class EditRecordActivity_ViewBinding implements Unbinder {
  private EditRecordActivity target;

  @UiThread
  public EditRecordActivity_ViewBinding(EditRecordActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRecordActivity_ViewBinding(EditRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that message.
    target.edit_record_et = Utils.findRequiredViewAsType(source, R.id.edit_record_et, "field 'edit_record_et'", TextView.class);
    target.edit_record_unit_tv = Utils.findRequiredViewAsType(source, R.id.edit_record_unit_tv, "field 'edit_record_unit_tv'", TextView.class);
    target.edit_llay = Utils.findRequiredViewAsType(source, R.id.edit_llay, "field 'edit_llay'", LinearLayout.class);
    target.hist_top_tv = Utils.findRequiredViewAsType(source, R.id.hist_top_tv, "field 'hist_top_tv'", TextView.class);
    target.hist_bottom_tv = Utils.findRequiredViewAsType(source, R.id.hist_bottom_tv, "field 'hist_bottom_tv'", TextView.class);
    target.input_llay = Utils.findRequiredViewAsType(source, R.id.input_llay, "field 'input_llay'", LinearLayout.class);
    target.confrim_tv = Utils.findRequiredViewAsType(source, R.id.confrim_tv, "field 'confrim_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRecordActivity target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_record_et = null;
    target.edit_record_unit_tv = null;
    target.edit_llay = null;
    target.hist_top_tv = null;
    target.hist_bottom_tv = null;
    target.input_llay = null;
    target.confrim_tv = null;
  }
}
