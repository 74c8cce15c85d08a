/*
 * Connects CriticalImportantAbilityActivity to its layout. It looks up content_rv and
 * show_title_iv in the given root and stores them in the activity's fields, and a missing view
 * throws. unbind clears those fields and the target, so a second call throws.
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

public class CriticalImportantAbilityActivity_ViewBinding implements Unbinder {
  private CriticalImportantAbilityActivity target;

  @UiThread
  public CriticalImportantAbilityActivity_ViewBinding(CriticalImportantAbilityActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CriticalImportantAbilityActivity_ViewBinding(CriticalImportantAbilityActivity target, View source) {
    this.target = target;

    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mShowTitleIv = Utils.findRequiredViewAsType(source, R.id.show_title_iv, "field 'mShowTitleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalImportantAbilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
    target.mShowTitleIv = null;
  }
}
