/*
 * Connects ImportantAbilityItemActivity to its layout by storing content_rv in mContentRv and
 * show_title_iv in mGoTop. Both views are required, so a missing one throws. unbind clears both
 * fields and the target, and calling it twice throws.
 */
package com.jalmeza.android.parent2c.activity.ability;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class ImportantAbilityItemActivity_ViewBinding implements Unbinder {
  private ImportantAbilityItemActivity target;

  @UiThread
  public ImportantAbilityItemActivity_ViewBinding(ImportantAbilityItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantAbilityItemActivity_ViewBinding(ImportantAbilityItemActivity target, View source) {
    this.target = target;

    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mGoTop = Utils.findRequiredViewAsType(source, R.id.show_title_iv, "field 'mGoTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantAbilityItemActivity target = this.target;
    // Target is cleared before the fields, so a repeat call fails here without touching them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
    target.mGoTop = null;
  }
}
