/*
 * Fills a grow-record row holder's fourteen view fields from its inflated layout and clears them
 * on release. Each lookup in the constructor takes a resource id and an expected class, checks the
 * found view against that class and assigns it to the holder. unbind reads and nulls the stored
 * holder, throwing if that was already done, then sets all fourteen fields to null.
 */
package com.jalmeza.android.parent2c.adapter;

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
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.CanScrollRecyclerView;

public class BabyStatusAdapter$GrowHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; non-null means the bindings are still live.
   */
  private BabyStatusAdapter.GrowHolder target;

  @UiThread
  public BabyStatusAdapter$GrowHolder_ViewBinding(BabyStatusAdapter.GrowHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class here makes the constructor fail with the quoted field
    // name, so the grow layout must provide every id below.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    // Both the picture grid and the single-picture view are bound, since the adapter switches
    // between them by the number of pictures.
    target.pictureRv = Utils.findRequiredViewAsType(source, R.id.picture_rv, "field 'pictureRv'", CanScrollRecyclerView.class);
    target.picture_one_iv = Utils.findRequiredViewAsType(source, R.id.picture_one_iv, "field 'picture_one_iv'", ImageView.class);
    // tagParent is the container the adapter empties and refills with observation blocks on each
    // bind.
    target.tagParent = Utils.findRequiredViewAsType(source, R.id.tag_parent, "field 'tagParent'", LinearLayout.class);
    target.courseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'courseIv'", ImageView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.textParent = Utils.findRequiredViewAsType(source, R.id.text_parent, "field 'textParent'", LinearLayout.class);
    target.courseTagParent = Utils.findRequiredViewAsType(source, R.id.course_tag_parent, "field 'courseTagParent'", FilterFlowLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.course_parent = Utils.findRequiredViewAsType(source, R.id.course_parent, "field 'course_parent'", RelativeLayout.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'courseNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter.GrowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.remarkTv = null;
    target.pictureRv = null;
    target.picture_one_iv = null;
    target.tagParent = null;
    target.courseIv = null;
    target.tagTv = null;
    target.textParent = null;
    target.courseTagParent = null;
    target.dateTv = null;
    target.deleteTv = null;
    target.course_parent = null;
    target.courseNameTv = null;
  }
}
