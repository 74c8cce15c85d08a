/*
 * Connects the views of a StandardTestAdapter.StandardTestHolder to its fields and clears them
 * again. The constructor looks up each view in the row by resource id and assigns it to the
 * matching holder field, failing if a view is absent or of another type. unbind sets those fields
 * and the stored target back to null.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class StandardTestAdapter$StandardTestHolder_ViewBinding implements Unbinder {
  private StandardTestAdapter.StandardTestHolder target;

  @UiThread
  public StandardTestAdapter$StandardTestHolder_ViewBinding(StandardTestAdapter.StandardTestHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the error message when a lookup fails.
    target.itemBgIv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_bg_iv, "field 'itemBgIv'", ImageView.class);
    target.itemBgMaskIv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_bg_mask_iv, "field 'itemBgMaskIv'", ImageView.class);
    target.itemBgFlay = Utils.findRequiredViewAsType(source, R.id.sptopic_item_bg_flay, "field 'itemBgFlay'", FrameLayout.class);
    target.itemTitleTv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_title_tv, "field 'itemTitleTv'", TextView.class);
    target.itemDescTv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_desc_tv, "field 'itemDescTv'", TextView.class);
    target.itemGoTestIv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_go_test_iv, "field 'itemGoTestIv'", ImageView.class);
    target.itemAgeScropTv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_age_scrop_tv, "field 'itemAgeScropTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardTestAdapter.StandardTestHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBgIv = null;
    target.itemBgMaskIv = null;
    target.itemBgFlay = null;
    target.itemTitleTv = null;
    target.itemDescTv = null;
    target.itemGoTestIv = null;
    target.itemAgeScropTv = null;
  }
}
