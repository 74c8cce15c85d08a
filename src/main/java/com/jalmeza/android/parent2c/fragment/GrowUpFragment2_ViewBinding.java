/*
 * Connects GrowUpFragment2 to its layout: the constructor finds six views by id under the given
 * root and stores them in the fragment's fields. unbind() clears those fields and works only once,
 * because the target reference is dropped on the first call.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class GrowUpFragment2_ViewBinding implements Unbinder {
  private GrowUpFragment2 target;

  @UiThread
  public GrowUpFragment2_ViewBinding(GrowUpFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view isn't of the given class, and
    // it uses the quoted field name in that error.
    target.childHeadIv = Utils.findRequiredViewAsType(source, R.id.child_head_iv, "field 'childHeadIv'", ImageView.class);
    target.childNickNameTv = Utils.findRequiredViewAsType(source, R.id.child_nick_name_tv, "field 'childNickNameTv'", TextView.class);
    target.childAgeTv = Utils.findRequiredViewAsType(source, R.id.child_age_tv, "field 'childAgeTv'", TextView.class);
    target.titleRlay = Utils.findRequiredViewAsType(source, R.id.title_rlay, "field 'titleRlay'", RelativeLayout.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.refreshSrp = Utils.findRequiredViewAsType(source, R.id.refresh_srp, "field 'refreshSrp'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowUpFragment2 target = this.target;
    // A second unbind() fails here, because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childHeadIv = null;
    target.childNickNameTv = null;
    target.childAgeTv = null;
    target.titleRlay = null;
    target.contentRv = null;
    target.refreshSrp = null;
  }
}
