/*
 * Connects one member row's ViewHolder to the views inside that row, and releases them again in
 * unbind. The constructor looks up each of the five child views by id in the row view and stores
 * it in the holder's field, checking it against the expected widget type. unbind drops both the
 * holder reference and those view fields.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class MyFamilyActivity$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFamilyActivity.SimpAdapter.ViewHolder target;

  @UiThread
  public MyFamilyActivity$SimpAdapter$ViewHolder_ViewBinding(MyFamilyActivity.SimpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the row layout lacks this id or the
    // view has another type, so the row layout and the holder fields must stay in step.
    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.course_item_tag_tv = Utils.findRequiredViewAsType(source, R.id.course_item_tag_tv, "field 'course_item_tag_tv'", TextView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.item_name_cellphone_num_tv = Utils.findRequiredViewAsType(source, R.id.item_name_cellphone_num_tv, "field 'item_name_cellphone_num_tv'", TextView.class);
    target.course_pack_mgr_btn = Utils.findRequiredViewAsType(source, R.id.course_pack_mgr_btn, "field 'course_pack_mgr_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyActivity.SimpAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_pack_item_iv = null;
    target.course_item_tag_tv = null;
    target.item_name_tv = null;
    target.item_name_cellphone_num_tv = null;
    target.course_pack_mgr_btn = null;
  }
}
