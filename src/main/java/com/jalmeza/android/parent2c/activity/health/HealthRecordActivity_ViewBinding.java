/*
 * Wires the eight view fields of HealthRecordActivity to views in its layout and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor searches any root view it is
 * given. Each lookup is required, so a missing id or a view of another class makes construction
 * fail with a message naming the field. unbind works once: it nulls its own target first, then
 * every bound field.
 */
package com.jalmeza.android.parent2c.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class HealthRecordActivity_ViewBinding implements Unbinder {
  private HealthRecordActivity target;

  @UiThread
  public HealthRecordActivity_ViewBinding(HealthRecordActivity target) {
    // The decor view is the root of the activity's window, so every view in the inflated layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordActivity_ViewBinding(HealthRecordActivity target, View source) {
    this.target = target;

    target.edit_record_et = Utils.findRequiredViewAsType(source, R.id.edit_record_et, "field 'edit_record_et'", EditText.class);
    target.edit_record_weight_et = Utils.findRequiredViewAsType(source, R.id.edit_record_weight_et, "field 'edit_record_weight_et'", EditText.class);
    target.edit_record_headround_et = Utils.findRequiredViewAsType(source, R.id.edit_record_headround_et, "field 'edit_record_headround_et'", EditText.class);
    target.edit_record_date_tv = Utils.findRequiredViewAsType(source, R.id.edit_record_date_tv, "field 'edit_record_date_tv'", TextView.class);
    target.confrim_tv = Utils.findRequiredViewAsType(source, R.id.confrim_tv, "field 'confrim_tv'", TextView.class);
    target.mEditRecordUnitTv = Utils.findRequiredViewAsType(source, R.id.edit_record_unit_tv, "field 'mEditRecordUnitTv'", TextView.class);
    target.mEditRecordUnitWeightTv = Utils.findRequiredViewAsType(source, R.id.edit_record_unit_weight_tv, "field 'mEditRecordUnitWeightTv'", TextView.class);
    target.mEditRecordUnitHeadroundTv = Utils.findRequiredViewAsType(source, R.id.edit_record_unit_headround_tv, "field 'mEditRecordUnitHeadroundTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordActivity target = this.target;
    // Reading and clearing the target before touching the fields makes a second unbind throw
    // straight away instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_record_et = null;
    target.edit_record_weight_et = null;
    target.edit_record_headround_et = null;
    target.edit_record_date_tv = null;
    target.confrim_tv = null;
    target.mEditRecordUnitTv = null;
    target.mEditRecordUnitWeightTv = null;
    target.mEditRecordUnitHeadroundTv = null;
  }
}
