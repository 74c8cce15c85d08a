/*
 * Connects the seven view fields of a BabyStatusAdapter2.NormalHolder to views in the normal
 * status item layout and clears them on unbind. Each lookup is required, so an id absent from the
 * layout makes construction fail with an exception naming the field.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class BabyStatusAdapter2$NormalHolder_ViewBinding implements Unbinder {
  private BabyStatusAdapter2.NormalHolder target;

  @UiThread
  public BabyStatusAdapter2$NormalHolder_ViewBinding(BabyStatusAdapter2.NormalHolder target,
      View source) {
    this.target = target;

    // Date header text. bindNormal writes the entry's date here only when the header is shown.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.header_parent, "field 'mHeaderView'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    // As in the dynamic holder, the time text comes from the data_tv id.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter2.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail at the check above rather than pass
    // silently.
    this.target = null;

    target.mDateTv = null;
    target.mHeaderView = null;
    target.mView = null;
    target.mLeftIv = null;
    target.mTitleTv = null;
    target.mImageRv = null;
    target.mTimeTv = null;
  }
}
