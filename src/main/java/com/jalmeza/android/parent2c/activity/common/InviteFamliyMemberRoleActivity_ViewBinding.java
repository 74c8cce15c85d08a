/*
 * Connects InviteFamliyMemberRoleActivity's role grid to its RecyclerView by id, and clears the
 * field again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches source. The lookup throws if the id is missing or the view is not a
 * RecyclerView. unbind nulls the field and throws if it is called a second time.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class InviteFamliyMemberRoleActivity_ViewBinding implements Unbinder {
  private InviteFamliyMemberRoleActivity target;

  @UiThread
  public InviteFamliyMemberRoleActivity_ViewBinding(InviteFamliyMemberRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFamliyMemberRoleActivity_ViewBinding(InviteFamliyMemberRoleActivity target,
      View source) {
    this.target = target;

    target.rv_family_role = Utils.findRequiredViewAsType(source, R.id.rv_family_role, "field 'rv_family_role'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFamliyMemberRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_family_role = null;
  }
}
