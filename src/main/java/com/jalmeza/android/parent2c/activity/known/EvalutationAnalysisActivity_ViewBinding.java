/*
 * Assigns EvalutationAnalysisActivity's five view fields by looking up their ids in a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root. unbind may run only once.
 */
package com.jalmeza.android.parent2c.activity.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.NewListView;

public class EvalutationAnalysisActivity_ViewBinding implements Unbinder {
  private EvalutationAnalysisActivity target;

  @UiThread
  public EvalutationAnalysisActivity_ViewBinding(EvalutationAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvalutationAnalysisActivity_ViewBinding(EvalutationAnalysisActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.analysis_content_tv = Utils.findRequiredViewAsType(source, R.id.analysis_content_tv, "field 'analysis_content_tv'", TextView.class);
    target.analysis_recommand_nlv = Utils.findRequiredViewAsType(source, R.id.analysis_recommand_nlv, "field 'analysis_recommand_nlv'", NewListView.class);
    target.evalutation_continue_tv = Utils.findRequiredViewAsType(source, R.id.evalutation_continue_tv, "field 'evalutation_continue_tv'", TextView.class);
    target.evalutation_quit_tv = Utils.findRequiredViewAsType(source, R.id.evalutation_quit_tv, "field 'evalutation_quit_tv'", TextView.class);
    target.trainTv = Utils.findRequiredViewAsType(source, R.id.train_tv, "field 'trainTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutationAnalysisActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the activity is no longer reachable through this
    // binding.
    this.target = null;

    target.analysis_content_tv = null;
    target.analysis_recommand_nlv = null;
    target.evalutation_continue_tv = null;
    target.evalutation_quit_tv = null;
    target.trainTv = null;
  }
}
