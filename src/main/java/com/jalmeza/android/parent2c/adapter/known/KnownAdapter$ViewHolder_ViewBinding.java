/*
 * Looks up the seven views of a KnownAdapter row by id and stores them in that row's
 * KnownAdapter.ViewHolder fields, and unbind reverses this by nulling the same fields. The
 * text-row views and the grid-row views are all bound, so the row layout must contain every one of
 * them even though getView shows only one group at a time.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.LineNewGridView;

public class KnownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnownAdapter.ViewHolder target;

  @UiThread
  public KnownAdapter$ViewHolder_ViewBinding(KnownAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted strings are used only in the error raised when a required view is missing or has
    // an unexpected type.
    target.known_item_img_iv = Utils.findRequiredViewAsType(source, R.id.known_item_img_iv, "field 'known_item_img_iv'", ImageView.class);
    target.known_left_llay = Utils.findRequiredViewAsType(source, R.id.known_left_llay, "field 'known_left_llay'", LinearLayout.class);
    target.known_item_title_tv = Utils.findRequiredViewAsType(source, R.id.known_item_title_tv, "field 'known_item_title_tv'", TextView.class);
    target.known_item_subitem_flow_lay = Utils.findRequiredViewAsType(source, R.id.known_item_subitem_flow_lay, "field 'known_item_subitem_flow_lay'", FilterFlowLayout.class);
    target.linear_container_rlay = Utils.findRequiredViewAsType(source, R.id.linear_container_rlay, "field 'linear_container_rlay'", RelativeLayout.class);
    target.new_conatiner_rlay = Utils.findRequiredViewAsType(source, R.id.new_conatiner_rlay, "field 'new_conatiner_rlay'", RelativeLayout.class);
    target.new_container_gridview = Utils.findRequiredViewAsType(source, R.id.new_container_gridview, "field 'new_container_gridview'", LineNewGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnownAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so each instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.known_item_img_iv = null;
    target.known_left_llay = null;
    target.known_item_title_tv = null;
    target.known_item_subitem_flow_lay = null;
    target.linear_container_rlay = null;
    target.new_conatiner_rlay = null;
    target.new_container_gridview = null;
  }
}
