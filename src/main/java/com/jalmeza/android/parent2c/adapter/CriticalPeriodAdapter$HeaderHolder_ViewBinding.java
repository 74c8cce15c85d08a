/*
 * Binds the views of the critical-period header row into a HeaderHolder and releases them on
 * unbind. The constructor looks up each id in the inflated header layout, casts it to the field's
 * declared type and assigns it directly to the holder's package-visible field.
 * CriticalPeriodAdapter reads these fields while binding: the description widgets, the result and
 * test sections, the tag container and the image views. Unbind nulls the same fields in the same
 * order, and a second call throws.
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

public class CriticalPeriodAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards means the bindings are gone.
   */
  private CriticalPeriodAdapter.HeaderHolder target;

  @UiThread
  public CriticalPeriodAdapter$HeaderHolder_ViewBinding(CriticalPeriodAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // The view under blur_bg_iv must be a CourseDetailImageView; the adapter loads the report
    // photo and its blurred copy into it.
    target.blurBgIv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIv'", CourseDetailImageView.class);
    // expandableText and expandCollapse come from the same header layout as expand_etv; the
    // adapter compares expandableText's line count with its max lines to decide whether the expand
    // control is shown.
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
    target.roundBg = Utils.findRequiredViewAsType(source, R.id.round_bg, "field 'roundBg'", LinearLayout.class);
    target.coverImgIv = Utils.findRequiredViewAsType(source, R.id.cover_img_iv, "field 'coverImgIv'", ImageView.class);
    target.coverImgFlay = Utils.findRequiredViewAsType(source, R.id.cover_img_flay, "field 'coverImgFlay'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.excellentTv = Utils.findRequiredViewAsType(source, R.id.excellent_tv, "field 'excellentTv'", TextView.class);
    target.excellentErv = Utils.findRequiredViewAsType(source, R.id.excellent_erv, "field 'excellentErv'", LinearLayout.class);
    target.wellTv = Utils.findRequiredViewAsType(source, R.id.well_tv, "field 'wellTv'", TextView.class);
    target.wellErv = Utils.findRequiredViewAsType(source, R.id.well_erv, "field 'wellErv'", LinearLayout.class);
    target.normalTv = Utils.findRequiredViewAsType(source, R.id.normal_tv, "field 'normalTv'", TextView.class);
    target.normalErv = Utils.findRequiredViewAsType(source, R.id.normal_erv, "field 'normalErv'", LinearLayout.class);
    // Assignment is by field, so these underscored names must match the holder's declared field
    // names exactly.
    target.expand_etv = Utils.findRequiredViewAsType(source, R.id.expand_etv, "field 'expand_etv'", ExpandableTextView.class);
    target.expand_iv = Utils.findRequiredViewAsType(source, R.id.expand_iv, "field 'expand_iv'", ImageView.class);
    target.testBtn = Utils.findRequiredViewAsType(source, R.id.test_btn, "field 'testBtn'", LinearLayout.class);
    target.testParent = Utils.findRequiredViewAsType(source, R.id.test_parent, "field 'testParent'", LinearLayout.class);
    target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
    // Must be an EvaluationResultView, because the adapter calls setResult on it with the
    // evaluation star or 0.
    target.resultErv = Utils.findRequiredViewAsType(source, R.id.result_erv, "field 'resultErv'", EvaluationResultView.class);
    // The adapter clears this container and adds one TextView per tag on each bind.
    target.tagParent = Utils.findRequiredViewAsType(source, R.id.tag_parent, "field 'tagParent'", LinearLayout.class);
    target.lockedIv = Utils.findRequiredViewAsType(source, R.id.locked_iv, "field 'lockedIv'", ImageView.class);
    target.lockedTv = Utils.findRequiredViewAsType(source, R.id.locked_tv, "field 'lockedTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.addTaskTv = Utils.findRequiredViewAsType(source, R.id.add_task_tv, "field 'addTaskTv'", TextView.class);
    // The adapter toggles this container between GONE and VISIBLE once the description's line
    // count is known.
    target.expandParent = Utils.findRequiredViewAsType(source, R.id.expand_parent, "field 'expandParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalPeriodAdapter.HeaderHolder target = this.target;
    // Rejects a second unbind; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the header's view tree is not
    // held through the holder.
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
