/*
 * Binds the views of EditParentInfoActivity to its @BindView fields and clears them again. Each
 * constructor looks up every field's view in the source tree by id and casts it to the field's
 * declared type. unbind nulls the same fields and drops the target, so it may run only once per
 * binding.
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

public class EditParentInfoActivity_ViewBinding implements Unbinder {
  private EditParentInfoActivity target;

  @UiThread
  public EditParentInfoActivity_ViewBinding(EditParentInfoActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditParentInfoActivity_ViewBinding(EditParentInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is absent or of another type. The
    // quoted field name appears in that error message.
    target.aty_member_details_headicon_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_headicon_llay, "field 'aty_member_details_headicon_llay'", LinearLayout.class);
    target.member_details_head_civ = Utils.findRequiredViewAsType(source, R.id.member_details_head_civ, "field 'member_details_head_civ'", ImageView.class);
    target.aty_member_details_nickname_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_nickname_llay, "field 'aty_member_details_nickname_llay'", LinearLayout.class);
    target.member_details_nickname_tv = Utils.findRequiredViewAsType(source, R.id.member_details_nickname_tv, "field 'member_details_nickname_tv'", TextView.class);
    target.aty_member_details_gender_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_gender_llay, "field 'aty_member_details_gender_llay'", LinearLayout.class);
    target.member_details_gender_tv = Utils.findRequiredViewAsType(source, R.id.member_details_gender_tv, "field 'member_details_gender_tv'", TextView.class);
    target.aty_member_details_birth_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_birth_llay, "field 'aty_member_details_birth_llay'", LinearLayout.class);
    target.member_details_birth_tv = Utils.findRequiredViewAsType(source, R.id.member_details_birth_tv, "field 'member_details_birth_tv'", TextView.class);
    target.aty_member_details_cellphone_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_cellphone_llay, "field 'aty_member_details_cellphone_llay'", LinearLayout.class);
    target.member_details_cellphone_tv = Utils.findRequiredViewAsType(source, R.id.member_details_cellphone_tv, "field 'member_details_cellphone_tv'", TextView.class);
    target.aty_member_details_role_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_role_llay, "field 'aty_member_details_role_llay'", LinearLayout.class);
    target.member_details_role_tv = Utils.findRequiredViewAsType(source, R.id.member_details_role_tv, "field 'member_details_role_tv'", TextView.class);
    target.logout_tv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logout_tv'", TextView.class);
    target.member_details_nothing_tv = Utils.findRequiredViewAsType(source, R.id.member_details_nothing_tv, "field 'member_details_nothing_tv'", TextView.class);
    target.aty_member_details_setpwd_llay = Utils.findRequiredViewAsType(source, R.id.aty_member_details_setpwd_llay, "field 'aty_member_details_setpwd_llay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditParentInfoActivity target = this.target;
    // A second unbind fails fast here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call hits the check above.
    this.target = null;

    // Nulls each view reference so the binding holds no views after the activity is torn down.
    target.aty_member_details_headicon_llay = null;
    target.member_details_head_civ = null;
    target.aty_member_details_nickname_llay = null;
    target.member_details_nickname_tv = null;
    target.aty_member_details_gender_llay = null;
    target.member_details_gender_tv = null;
    target.aty_member_details_birth_llay = null;
    target.member_details_birth_tv = null;
    target.aty_member_details_cellphone_llay = null;
    target.member_details_cellphone_tv = null;
    target.aty_member_details_role_llay = null;
    target.member_details_role_tv = null;
    target.logout_tv = null;
    target.member_details_nothing_tv = null;
    target.aty_member_details_setpwd_llay = null;
  }
}
