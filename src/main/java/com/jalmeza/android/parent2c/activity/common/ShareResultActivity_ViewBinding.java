/*
 * Binds each view field of ShareResultActivity to its view by id and clears them again. The
 * one-argument constructor looks up views in the activity's window decor view. The two-argument
 * one searches any given root and fails if a required id is missing or has the wrong type. unbind
 * nulls every field and may be called only once.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class ShareResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private ShareResultActivity target;

  @UiThread
  public ShareResultActivity_ViewBinding(ShareResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResultActivity_ViewBinding(ShareResultActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another class, throws with the field name
    // in the message.
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.share_result_llay = Utils.findRequiredViewAsType(source, R.id.share_result_llay, "field 'share_result_llay'", LinearLayout.class);
    target.bottom_share_llay = Utils.findRequiredViewAsType(source, R.id.bottom_share_llay, "field 'bottom_share_llay'", LinearLayout.class);
    target.conversation_tv = Utils.findRequiredViewAsType(source, R.id.conversation_tv, "field 'conversation_tv'", TextView.class);
    target.life_circle_tv = Utils.findRequiredViewAsType(source, R.id.life_circle_tv, "field 'life_circle_tv'", TextView.class);
    target.parent_title_tv = Utils.findRequiredViewAsType(source, R.id.parent_title_tv, "field 'parent_title_tv'", TextView.class);
    target.conclusion_txt_tv = Utils.findRequiredViewAsType(source, R.id.conclusion_txt_tv, "field 'conclusion_txt_tv'", TextView.class);
    target.conclusion_total_txt_tv = Utils.findRequiredViewAsType(source, R.id.conclusion_total_txt_tv, "field 'conclusion_total_txt_tv'", TextView.class);
    target.bottom_share_tips_tv = Utils.findRequiredViewAsType(source, R.id.bottom_share_tips_tv, "field 'bottom_share_tips_tv'", TextView.class);
    target.share_reuslt_close_iv = Utils.findRequiredViewAsType(source, R.id.share_reuslt_close_iv, "field 'share_reuslt_close_iv'", ImageView.class);
    target.parent_head_iv = Utils.findRequiredViewAsType(source, R.id.parent_head_iv, "field 'parent_head_iv'", ImageView.class);
    target.space_top = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'space_top'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareResultActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the activity is gone.
    target.bg_iv = null;
    target.share_result_llay = null;
    target.bottom_share_llay = null;
    target.conversation_tv = null;
    target.life_circle_tv = null;
    target.parent_title_tv = null;
    target.conclusion_txt_tv = null;
    target.conclusion_total_txt_tv = null;
    target.bottom_share_tips_tv = null;
    target.share_reuslt_close_iv = null;
    target.parent_head_iv = null;
    target.space_top = null;
  }
}
