/*
 * Connects the fragment's @BindView fields to views in its inflated layout, and later releases
 * them. The constructor looks up each id in source and stores the typed view on target. unbind
 * nulls the same fields so that target stops holding the view tree. Each instance is built once
 * and unbound once.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * 测评Item页面的Bingding
 */
public class EvalutationItemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which marks the binding as
   * released.
   */
  private EvalutationItemFragment target;

  @UiThread
  public EvalutationItemFragment_ViewBinding(EvalutationItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception if the id is missing from source or the view is
    // of another type, and the quoted text names the field in that error.
    target.item_title_tv = Utils.findRequiredViewAsType(source, R.id.item_title_tv, "field 'item_title_tv'", TextView.class);
    target.evalutions_checkmethod_tv = Utils.findRequiredViewAsType(source, R.id.evalutions_checkmethod_tv, "field 'evalutions_checkmethod_tv'", TextView.class);
    target.evalutions_tool_content_tv = Utils.findRequiredViewAsType(source, R.id.evalutions_tool_content_tv, "field 'evalutions_tool_content_tv'", TextView.class);
    target.res_img_llay = Utils.findRequiredViewAsType(source, R.id.res_img_llay, "field 'res_img_llay'", LinearLayout.class);
    target.check_items_single_llay = Utils.findRequiredViewAsType(source, R.id.check_items_single_llay, "field 'check_items_single_llay'", LinearLayout.class);
    target.check_items_single_rgroup = Utils.findRequiredViewAsType(source, R.id.check_items_single_rgroup, "field 'check_items_single_rgroup'", LinearLayout.class);
    target.check_items_multi_llay = Utils.findRequiredViewAsType(source, R.id.check_items_multi_llay, "field 'check_items_multi_llay'", LinearLayout.class);
    target.evalutions_method_container_ll = Utils.findRequiredViewAsType(source, R.id.evalutions_method_container_ll, "field 'evalutions_method_container_ll'", LinearLayout.class);
    target.evalutions_tool_container_ll = Utils.findRequiredViewAsType(source, R.id.evalutions_tool_container_ll, "field 'evalutions_tool_container_ll'", LinearLayout.class);
    target.evalutions_tool_img = Utils.findRequiredViewAsType(source, R.id.evalutions_tool_img, "field 'evalutions_tool_img'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutationItemFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call is detected by the check
    // above.
    this.target = null;

    target.item_title_tv = null;
    target.evalutions_checkmethod_tv = null;
    target.evalutions_tool_content_tv = null;
    target.res_img_llay = null;
    target.check_items_single_llay = null;
    target.check_items_single_rgroup = null;
    target.check_items_multi_llay = null;
    target.evalutions_method_container_ll = null;
    target.evalutions_tool_container_ll = null;
    target.evalutions_tool_img = null;
  }
}
