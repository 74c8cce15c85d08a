/*
 * Connects an evaluation-result row's ten view fields to the views of its inflated layout and
 * later clears them. The constructor looks up each resource id under source and stores the typed
 * view in the matching field of the holder. unbind drops the holder reference and nulls every
 * field, and it may run only once per binding.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.AbilityRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can release the holder's view
 * references through unbind.
 */
public class BabyStatusAdapter$EvaluationResultHolder_ViewBinding implements Unbinder {
  private BabyStatusAdapter.EvaluationResultHolder target;

  @UiThread
  public BabyStatusAdapter$EvaluationResultHolder_ViewBinding(
      BabyStatusAdapter.EvaluationResultHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field if the id is missing
    // under source, so a layout lacking any of these ten ids cannot be bound.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.modelRv = Utils.findRequiredViewAsType(source, R.id.model_rv, "field 'modelRv'", AbilityRecyclerView.class);
    target.modelParent = Utils.findRequiredViewAsType(source, R.id.model_parent, "field 'modelParent'", LinearLayout.class);
    target.evaluationParent = Utils.findRequiredViewAsType(source, R.id.evaluation_parent, "field 'evaluationParent'", LinearLayout.class);
    target.look_report_tv = Utils.findRequiredViewAsType(source, R.id.look_report_tv, "field 'look_report_tv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusAdapter.EvaluationResultHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nicknameTv = null;
    target.titleTv = null;
    target.modelRv = null;
    target.modelParent = null;
    target.evaluationParent = null;
    target.look_report_tv = null;
    target.dateTv = null;
    target.deleteTv = null;
    target.descTv = null;
  }
}
