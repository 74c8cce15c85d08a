/*
 * Assigns the fragment's mImageIv from image_iv and sets it back to null in unbind. Binding throws
 * if the id is missing or the view is not an ImageView.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class ImportantAbilityFragment_ViewBinding implements Unbinder {
  private ImportantAbilityFragment target;

  @UiThread
  public ImportantAbilityFragment_ViewBinding(ImportantAbilityFragment target, View source) {
    this.target = target;

    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantAbilityFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageIv = null;
  }
}
