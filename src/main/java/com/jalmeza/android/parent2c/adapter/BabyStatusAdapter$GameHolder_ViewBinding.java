/*
 * Attaches a game or report row's twelve view fields to the views of its inflated layout, and
 * detaches them again. The constructor resolves each resource id under source into the holder
 * field of the same name and checks the view's type. unbind clears the stored holder first and
 * then nulls each field, so the holder no longer points at views after release.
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

public class BabyStatusAdapter$GameHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BabyStatusAdapter.GameHolder target;

  @UiThread
  public BabyStatusAdapter$GameHolder_ViewBinding(BabyStatusAdapter.GameHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another class makes binding fail, with
    // the quoted field name in the error.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    target.courseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'courseIv'", ImageView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.textParent = Utils.findRequiredViewAsType(source, R.id.text_parent, "field 'textParent'", LinearLayout.class);
    target.courseTagParent = Utils.findRequiredViewAsType(source, R.id.course_tag_parent, "field 'courseTagParent'", FilterFlowLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.course_parent = Utils.findRequiredViewAsType(source, R.id.course_parent, "field 'course_parent'", RelativeLayout.class);
    // nicknameParent is bound only for this holder, not the grow or evaluation ones, so the game
    // layout must define this id.
    target.nicknameParent = Utils.findRequiredViewAsType(source, R.id.nickname_parent, "field 'nicknameParent'", LinearLayout.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'courseNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter.GameHolder target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.remarkTv = null;
    target.courseIv = null;
    target.tagTv = null;
    target.textParent = null;
    target.courseTagParent = null;
    target.dateTv = null;
    target.deleteTv = null;
    target.course_parent = null;
    target.nicknameParent = null;
    target.courseNameTv = null;
  }
}
