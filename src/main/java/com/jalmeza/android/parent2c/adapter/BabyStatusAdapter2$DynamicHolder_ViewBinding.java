/*
 * Fills the eight view fields of a BabyStatusAdapter2.DynamicHolder from the item view, and unbind
 * releases them. Construction must come first. unbind drops the target reference before clearing
 * the fields, so calling it twice throws.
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
import com.jalmeza.android.parent2c.ui.widget.FolderTextView;

public class BabyStatusAdapter2$DynamicHolder_ViewBinding implements Unbinder {
  private BabyStatusAdapter2.DynamicHolder target;

  @UiThread
  public BabyStatusAdapter2$DynamicHolder_ViewBinding(BabyStatusAdapter2.DynamicHolder target,
      View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mHeaderView = Utils.findRequiredView(source, R.id.header_parent, "field 'mHeaderView'");
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    target.mDynamicTitleTv = Utils.findRequiredViewAsType(source, R.id.dynamic_title_tv, "field 'mDynamicTitleTv'", TextView.class);
    // The content view must be a FolderTextView, the type the holder field declares. A plain
    // TextView at this id makes the lookup throw.
    target.mRecordContentTv = Utils.findRequiredViewAsType(source, R.id.record_content_tv, "field 'mRecordContentTv'", FolderTextView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'mImageRv'", RecyclerView.class);
    // The time field is looked up under the data_tv id, so the dynamic item layout must define
    // that id for the time text.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter2.DynamicHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mHeaderView = null;
    target.mView = null;
    target.mLeftIv = null;
    target.mDynamicTitleTv = null;
    target.mRecordContentTv = null;
    target.mImageRv = null;
    target.mTimeTv = null;
  }
}
