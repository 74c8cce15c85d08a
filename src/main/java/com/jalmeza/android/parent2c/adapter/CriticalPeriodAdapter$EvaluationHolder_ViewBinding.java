/*
 * Binds the views of the evaluation row into an EvaluationHolder by resource id: two text views,
 * the title container, the ability list and the reset button. Unbind later nulls the same fields
 * and may be called only once.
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

public class CriticalPeriodAdapter$EvaluationHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CriticalPeriodAdapter.EvaluationHolder target;

  @UiThread
  public CriticalPeriodAdapter$EvaluationHolder_ViewBinding(CriticalPeriodAdapter.EvaluationHolder target,
      View source) {
    this.target = target;

    target.evaluation1Tv = Utils.findRequiredViewAsType(source, R.id.evaluation1_tv, "field 'evaluation1Tv'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    // findRequiredViewAsType also casts, so the view under evaluation_arv must be an
    // AbilityRecyclerView or binding fails with an exception here.
    target.evaluationArv = Utils.findRequiredViewAsType(source, R.id.evaluation_arv, "field 'evaluationArv'", AbilityRecyclerView.class);
    target.evaluation2Tv = Utils.findRequiredViewAsType(source, R.id.evaluation2_tv, "field 'evaluation2Tv'", TextView.class);
    // The field is typed as Button, so the layout view with this id must be a Button or a subclass
    // of it for the cast to succeed.
    target.resetEvaluationTv = Utils.findRequiredViewAsType(source, R.id.reset_evaluation_tv, "field 'resetEvaluationTv'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalPeriodAdapter.EvaluationHolder target = this.target;
    // Throws on a repeated unbind so a double release is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluation1Tv = null;
    target.titleParent = null;
    target.evaluationArv = null;
    target.evaluation2Tv = null;
    target.resetEvaluationTv = null;
  }
}
