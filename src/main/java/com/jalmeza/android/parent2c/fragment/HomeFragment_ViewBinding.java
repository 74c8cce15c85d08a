/*
 * Connects a HomeFragment instance to eleven views of its layout and clears them again in unbind.
 * No click listeners are set, so unbind only nulls fields. Each lookup is required, and all but
 * title_divider_v are cast, so a missing id or an element of another class throws while binding.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.main_lv = Utils.findRequiredViewAsType(source, R.id.main_lv, "field 'main_lv'", ListView.class);
    target.rl_listview_refresh = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'rl_listview_refresh'", SwipeRefreshLayout.class);
    // Field and id names differ here. header_bar_forhome is bound to daynamatic_llay, and
    // title_llay_forhome on the next line is bound to title_rlay, so renaming one side does not
    // rename the other.
    target.header_bar_forhome = Utils.findRequiredViewAsType(source, R.id.daynamatic_llay, "field 'header_bar_forhome'", RelativeLayout.class);
    target.title_llay_forhome = Utils.findRequiredViewAsType(source, R.id.title_rlay, "field 'title_llay_forhome'", RelativeLayout.class);
    target.child_head_iv_forhome = Utils.findRequiredViewAsType(source, R.id.child_head_iv, "field 'child_head_iv_forhome'", ImageView.class);
    // The divider is fetched as a plain View without a type check.
    target.title_divider_v_forhome = Utils.findRequiredView(source, R.id.title_divider_v, "field 'title_divider_v_forhome'");
    target.child_nick_name_tv_forhome = Utils.findRequiredViewAsType(source, R.id.child_nick_name_tv, "field 'child_nick_name_tv_forhome'", TextView.class);
    target.child_age_tv_forhome = Utils.findRequiredViewAsType(source, R.id.child_age_tv, "field 'child_age_tv_forhome'", TextView.class);
    target.icon_msg_iv_forhome = Utils.findRequiredViewAsType(source, R.id.icon_msg_iv, "field 'icon_msg_iv_forhome'", ImageView.class);
    // icon_msg_dot_iv is cast to ImageView here, so the layout this binding reads must hold an
    // ImageView at that id.
    target.icon_msg_dot_iv_forhome = Utils.findRequiredViewAsType(source, R.id.icon_msg_dot_iv, "field 'icon_msg_dot_iv_forhome'", ImageView.class);
    target.msg_entry_rlay_forhome = Utils.findRequiredViewAsType(source, R.id.msg_entry_rlay, "field 'msg_entry_rlay_forhome'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_lv = null;
    target.rl_listview_refresh = null;
    target.header_bar_forhome = null;
    target.title_llay_forhome = null;
    target.child_head_iv_forhome = null;
    target.title_divider_v_forhome = null;
    target.child_nick_name_tv_forhome = null;
    target.child_age_tv_forhome = null;
    target.icon_msg_iv_forhome = null;
    target.icon_msg_dot_iv_forhome = null;
    target.msg_entry_rlay_forhome = null;
  }
}
