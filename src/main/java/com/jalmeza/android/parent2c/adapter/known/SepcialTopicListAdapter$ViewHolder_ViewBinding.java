/*
 * Wires a list row's views into the holder's fields and can later release them. The constructor
 * looks up seven views in the row by id, checks each against its expected widget type, and stores
 * them on the holder. unbind nulls the same seven fields and drops the holder reference, so it can
 * succeed only once per binding.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class SepcialTopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private SepcialTopicListAdapter.ViewHolder target;

  @UiThread
  public SepcialTopicListAdapter$ViewHolder_ViewBinding(SepcialTopicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the row or the
    // view has another type, so a layout missing any of these views breaks row creation.
    target.sptopic_item_bg_iv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_bg_iv, "field 'sptopic_item_bg_iv'", ImageView.class);
    target.sptopic_item_bg_mask_iv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_bg_mask_iv, "field 'sptopic_item_bg_mask_iv'", ImageView.class);
    target.sptopic_item_title_tv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_title_tv, "field 'sptopic_item_title_tv'", TextView.class);
    target.sptopic_item_desc_tv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_desc_tv, "field 'sptopic_item_desc_tv'", TextView.class);
    target.sptopic_item_go_test_btn = Utils.findRequiredViewAsType(source, R.id.sptopic_item_go_test_btn, "field 'sptopic_item_go_test_btn'", Button.class);
    target.sptopic_item_age_scrop_tv = Utils.findRequiredViewAsType(source, R.id.sptopic_item_age_scrop_tv, "field 'sptopic_item_age_scrop_tv'", TextView.class);
    target.sptopic_item_bg_flay = Utils.findRequiredViewAsType(source, R.id.sptopic_item_bg_flay, "field 'sptopic_item_bg_flay'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SepcialTopicListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptopic_item_bg_iv = null;
    target.sptopic_item_bg_mask_iv = null;
    target.sptopic_item_title_tv = null;
    target.sptopic_item_desc_tv = null;
    target.sptopic_item_go_test_btn = null;
    target.sptopic_item_age_scrop_tv = null;
    target.sptopic_item_bg_flay = null;
  }
}
