/*
 * Connects the list field of BabyStatusFragment to the view with id content_srl and later
 * disconnects it. The constructor looks the view up under the given root and checks its type;
 * unbind nulls the field and throws if it is called a second time.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

public class BabyStatusFragment_ViewBinding implements Unbinder {
  private BabyStatusFragment target;

  @UiThread
  public BabyStatusFragment_ViewBinding(BabyStatusFragment target, View source) {
    this.target = target;

    target.mContentSrl = Utils.findRequiredViewAsType(source, R.id.content_srl, "field 'mContentSrl'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentSrl = null;
  }
}
