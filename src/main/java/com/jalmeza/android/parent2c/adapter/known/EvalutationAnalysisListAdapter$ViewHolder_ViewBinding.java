/*
 * Fills an EvalutationAnalysisListAdapter.ViewHolder with the image, name and divider views of one
 * row, and nulls them again in unbind. unbind clears its own target first, so calling it twice
 * throws.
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

public class EvalutationAnalysisListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvalutationAnalysisListAdapter.ViewHolder target;

  @UiThread
  public EvalutationAnalysisListAdapter$ViewHolder_ViewBinding(
      EvalutationAnalysisListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    // findRequiredView skips the type cast, because the holder field is a plain View.
    target.divider_v = Utils.findRequiredView(source, R.id.divider_v, "field 'divider_v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutationAnalysisListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_iv = null;
    target.item_name_tv = null;
    target.divider_v = null;
  }
}
