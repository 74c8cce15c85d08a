/*
 * Binds the icon view and the title view of a KnownGridViewAdapter cell into its ViewHolder
 * fields, and unbind releases them again.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class KnownGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnownGridViewAdapter.ViewHolder target;

  @UiThread
  public KnownGridViewAdapter$ViewHolder_ViewBinding(KnownGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws an error naming the field if the cell layout lacks the id or the view has
    // another type.
    target.known_item_img_iv = Utils.findRequiredViewAsType(source, R.id.known_item_img_iv, "field 'known_item_img_iv'", ImageView.class);
    target.known_item_title_tv = Utils.findRequiredViewAsType(source, R.id.known_item_title_tv, "field 'known_item_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnownGridViewAdapter.ViewHolder target = this.target;
    // unbind may run only once: target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.known_item_img_iv = null;
    target.known_item_title_tv = null;
  }
}
