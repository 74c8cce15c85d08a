/*
 * Connects the header row's holder to the views of the critical-period header layout, and
 * disconnects them when the row is released. The constructor looks up each of the holder's view
 * fields by its resource id and checks it against the widget class the field declares. These
 * include the app's own CourseDetailImageView, ExpandableTextView and EvaluationResultView. A
 * missing id or a wrong class throws an exception naming the field, so layout and holder must
 * change together. unbind reverses every assignment and forgets the target. It throws if the
 * binding was already cleared, so one binder is released once.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.CourseDetailImageView;
import com.jalmeza.android.parent2c.ui.widget.EvaluationResultView;
import com.jalmeza.android.parent2c.ui.widget.expandabletextview.ExpandableTextView;

public class CategoryDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private CategoryDetailAdapter.HeaderHolder target;

  @UiThread
  public CategoryDetailAdapter$HeaderHolder_ViewBinding(CategoryDetailAdapter.HeaderHolder target,
      View source) {
    // The holder is stored first so unbind can later null the same fields it fills here.
    this.target = target;

    // blur_bg_iv must be a CourseDetailImageView; the header binding loads both a plain and a
    // blurred cover into it.
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", CourseDetailImageView.class);
    // expandable_text and expand_collapse are looked up on the header root even though the adapter
    // reads their line count as part of the expandable text block; they must therefore be
    // reachable from the whole row view.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.roundBg = Utils.findRequiredViewAsType(source, R.id.round_bg, "field 'roundBg'", LinearLayout.class);
    target.coverImgIv = Utils.findRequiredViewAsType(source, R.id.cover_img_iv, "field 'coverImgIv'", ImageView.class);
    target.coverImgFlay = Utils.findRequiredViewAsType(source, R.id.cover_img_flay, "field 'coverImgFlay'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.excellentTv = Utils.findRequiredViewAsType(source, R.id.excellent_tv, "field 'excellentTv'", TextView.class);
    // The excellent, well and normal containers are typed as LinearLayout, so the layout must use
    // that class or a subclass of it at these ids.
    target.excellentErv = Utils.findRequiredViewAsType(source, R.id.excellent_erv, "field 'excellentErv'", LinearLayout.class);
    target.wellTv = Utils.findRequiredViewAsType(source, R.id.well_tv, "field 'wellTv'", TextView.class);
    target.wellErv = Utils.findRequiredViewAsType(source, R.id.well_erv, "field 'wellErv'", LinearLayout.class);
    target.normalTv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'normalTv'", TextView.class);
    target.normalErv = Utils.findRequiredViewAsType(source, R.id.normal_erv, "field 'normalErv'", LinearLayout.class);
    // expand_etv must be the app's ExpandableTextView, whose expand-state listener the adapter
    // uses to swap the arrow icon in expand_iv.
    target.expand_etv = Utils.findRequiredViewAsType(source, R.id.expand_etv, "field 'expand_etv'", ExpandableTextView.class);
    target.expand_iv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'expand_iv'", ImageView.class);
    // test_btn is a LinearLayout, not a Button; the adapter only puts a click listener on it,
    // which any View supports.
    target.testBtn = Utils.findRequiredViewAsType(source, R.id.test_btn, "field 'testBtn'", LinearLayout.class);
    target.testParent = Utils.findRequiredViewAsType(source, R.id.test_parent, "field 'testParent'", LinearLayout.class);
    target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
    // result_erv must be an EvaluationResultView, because the adapter calls setResult on it with
    // the evaluation star count.
    target.resultErv = Utils.findRequiredViewAsType(source, R.id.result_erv, "field 'resultErv'", EvaluationResultView.class);
    target.tagParent = Utils.findRequiredViewAsType(source, R.id.tag_parent, "field 'tagParent'", LinearLayout.class);
    target.lockedIv = Utils.findRequiredViewAsType(source, R.id.locked_iv, "field 'lockedIv'", ImageView.class);
    target.lockedTv = Utils.findRequiredViewAsType(source, R.id.locked_tv, "field 'lockedTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.addTaskTv = Utils.findRequiredViewAsType(source, R.id.add_task_tv, "field 'addTaskTv'", TextView.class);
    // expand_parent must be a RelativeLayout; it is the block the adapter hides when the
    // description fits within its maximum line count.
    target.expandParent = Utils.findRequiredViewAsType(source, R.id.expand_parent, "field 'expandParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailAdapter.HeaderHolder target = this.target;
    // Throws on a second unbind, because target is nulled on the line after this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order as it was bound, so every view reference held by the
    // holder is released.
    target.blurBgIv = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.roundBg = null;
    target.coverImgIv = null;
    target.coverImgFlay = null;
    target.titleTv = null;
    target.excellentTv = null;
    target.excellentErv = null;
    target.wellTv = null;
    target.wellErv = null;
    target.normalTv = null;
    target.normalErv = null;
    target.expand_etv = null;
    target.expand_iv = null;
    target.testBtn = null;
    target.testParent = null;
    target.evaluationTv = null;
    target.resultErv = null;
    target.tagParent = null;
    target.lockedIv = null;
    target.lockedTv = null;
    target.descTv = null;
    target.addTaskTv = null;
    target.expandParent = null;
  }
}
