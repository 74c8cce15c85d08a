/*
 * Binds the eight view fields of EditChildInfoActivity by id and clears them again. The
 * two-argument constructor looks up each id under the given root view and assigns the view with
 * its expected type. unbind drops the activity reference first and then sets every field to null;
 * it may be called only once.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class EditChildInfoActivity_ViewBinding implements Unbinder {
  private EditChildInfoActivity target;

  @UiThread
  public EditChildInfoActivity_ViewBinding(EditChildInfoActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditChildInfoActivity_ViewBinding(EditChildInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout must contain all eight ids.
    target.aty_member_details_headicon_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_headicon_llay, "field 'aty_member_details_headicon_llay'", LinearLayout.class);
    target.member_details_head_civ = Utils.findRequiredViewAsType(source, R.id.member_details_head_civ, "field 'member_details_head_civ'", ImageView.class);
    target.aty_member_details_nickname_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_nickname_llay, "field 'aty_member_details_nickname_llay'", LinearLayout.class);
    target.member_details_nickname_tv = Utils.findRequiredViewAsType(source, R.id.member_details_nickname_tv, "field 'member_details_nickname_tv'", TextView.class);
    target.aty_member_details_gender_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_gender_llay, "field 'aty_member_details_gender_llay'", LinearLayout.class);
    target.member_details_gender_tv = Utils.findRequiredViewAsType(source, R.id.member_details_gender_tv, "field 'member_details_gender_tv'", TextView.class);
    target.aty_member_details_birth_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_birth_llay, "field 'aty_member_details_birth_llay'", LinearLayout.class);
    target.member_details_birth_tv = Utils.findRequiredViewAsType(source, R.id.member_details_birth_tv, "field 'member_details_birth_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditChildInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views; the activity must not use them after this.
    target.aty_member_details_headicon_llay = null;
    target.member_details_head_civ = null;
    target.aty_member_details_nickname_llay = null;
    target.member_details_nickname_tv = null;
    target.aty_member_details_gender_llay = null;
    target.member_details_gender_tv = null;
    target.aty_member_details_birth_llay = null;
    target.member_details_birth_tv = null;
  }
}
