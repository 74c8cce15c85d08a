/*
 * Fills a row holder of the family picker list with that row's views, and empties it again. The
 * constructor finds six child views of the inflated row by id, casts each to its declared type and
 * stores it on the holder. The unbind method sets the same six fields back to null. Unbind works
 * only once, because the binding drops its target on the first call.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.ToggleableComplexRadioButton;

public class MyFamilyActivityForPick$SimpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFamilyActivityForPick.SimpAdapter.ViewHolder target;

  @UiThread
  public MyFamilyActivityForPick$SimpAdapter$ViewHolder_ViewBinding(MyFamilyActivityForPick.SimpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another type makes construction fail,
    // and the quoted text names the field in that error.
    target.course_pack_item_iv = Utils.findRequiredViewAsType(source, R.id.course_pack_item_iv, "field 'course_pack_item_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.course_item_tag_tv = Utils.findRequiredViewAsType(source, R.id.course_item_tag_tv, "field 'course_item_tag_tv'", TextView.class);
    target.item_name_cellphone_num_tv = Utils.findRequiredViewAsType(source, R.id.item_name_cellphone_num_tv, "field 'item_name_cellphone_num_tv'", TextView.class);
    target.item_content_tv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'item_content_tv'", TextView.class);
    target.radioitem_rbtn = Utils.findRequiredViewAsType(source, R.id.radioitem_rbtn, "field 'radioitem_rbtn'", ToggleableComplexRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyActivityForPick.SimpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind stops at the check above instead
    // of touching the holder again.
    this.target = null;

    target.course_pack_item_iv = null;
    target.item_name_tv = null;
    target.course_item_tag_tv = null;
    target.item_name_cellphone_num_tv = null;
    target.item_content_tv = null;
    target.radioitem_rbtn = null;
  }
}
