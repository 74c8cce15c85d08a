/*
 * Binds the views of the evaluation row's holder from its layout and clears them again on unbind.
 * Each field is found by resource id and checked against its expected widget class; a missing or
 * mistyped view throws an exception naming the field. After unbind the binder keeps no target, and
 * calling unbind again throws.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.AbilityRecyclerView;

public class CategoryDetailAdapter$EvaluationHolder_ViewBinding implements Unbinder {
  private CategoryDetailAdapter.EvaluationHolder target;

  @UiThread
  public CategoryDetailAdapter$EvaluationHolder_ViewBinding(CategoryDetailAdapter.EvaluationHolder target,
      View source) {
    this.target = target;

    target.evaluation1Tv = Utils.findRequiredViewAsType(source, R.id.evaluation1_tv, "field 'evaluation1Tv'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    // The view at evaluation_arv must be the app's AbilityRecyclerView, because the adapter later
    // sets a nested adapter and padding on it through this field.
    target.evaluationArv = Utils.findRequiredViewAsType(source, R.id.evaluation_arv, "field 'evaluationArv'", AbilityRecyclerView.class);
    target.evaluation2Tv = Utils.findRequiredViewAsType(source, R.id.evaluation2_tv, "field 'evaluation2Tv'", TextView.class);
    // The view at reset_evaluation_tv must be a Button; a plain TextView at that id fails the type
    // check even though the field name ends in Tv.
    target.resetEvaluationTv = Utils.findRequiredViewAsType(source, R.id.reset_evaluation_tv, "field 'resetEvaluationTv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailAdapter.EvaluationHolder target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluation1Tv = null;
    target.titleParent = null;
    target.evaluationArv = null;
    target.evaluation2Tv = null;
    target.resetEvaluationTv = null;
  }
}
