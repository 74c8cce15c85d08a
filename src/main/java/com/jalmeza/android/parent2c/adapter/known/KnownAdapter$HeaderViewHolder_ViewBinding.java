/*
 * Wires the two views of a sticky-list header into a KnownAdapter.HeaderViewHolder, and unbind
 * later releases them; the constructor runs first, and unbind can run only once.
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

public class KnownAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private KnownAdapter.HeaderViewHolder target;

  @UiThread
  public KnownAdapter$HeaderViewHolder_ViewBinding(KnownAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is absent or is of another
    // type.
    target.known_header_title_tv = Utils.findRequiredViewAsType(source, R.id.known_header_title_tv, "field 'known_header_title_tv'", TextView.class);
    target.descIv = Utils.findRequiredViewAsType(source, R.id.desc_iv, "field 'descIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnownAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.known_header_title_tv = null;
    target.descIv = null;
  }
}
