/*
 * Connects a CriticalImportantAbilityAdapter.CategoryHolder to the five views of a category header
 * row: the description icon, the see-more text, the second arrow, the image and the title. The
 * constructor finds each view by id and class inside the row, and unbind nulls the fields once.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CriticalImportantAbilityAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CriticalImportantAbilityAdapter.CategoryHolder target;

  @UiThread
  public CriticalImportantAbilityAdapter$CategoryHolder_ViewBinding(
      CriticalImportantAbilityAdapter.CategoryHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, so the category layout
    // must contain all five views.
    target.mDescIv = Utils.findRequiredViewAsType(source, R.id.desc_iv, "field 'mDescIv'", ImageView.class);
    target.mSeeMoreTv = Utils.findRequiredViewAsType(source, R.id.see_more_tv, "field 'mSeeMoreTv'", TextView.class);
    target.mArrowIv2 = Utils.findRequiredViewAsType(source, R.id.arrow_iv2, "field 'mArrowIv2'", ImageView.class);
    target.mImageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'mImageIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalImportantAbilityAdapter.CategoryHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescIv = null;
    target.mSeeMoreTv = null;
    target.mArrowIv2 = null;
    target.mImageIv = null;
    target.mTitleTv = null;
  }
}
