/*
 * Attaches the row views of an evaluation list item to the fields of its holder, and detaches them
 * later. The constructor fills all eight fields from the given row in one pass. unbind clears them
 * and may run only once per binding.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.EvaluationResultView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;

public class EvaluationPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private EvaluationPagerAdapter.ViewHolder target;

  @UiThread
  public EvaluationPagerAdapter$ViewHolder_ViewBinding(EvaluationPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id, casts the view to the field's type and throws an
    // exception naming the field if the view is missing. The row layout must therefore contain
    // every id listed here.
    target.evaluationIv = Utils.findRequiredViewAsType(source, R.id.evaluation_iv, "field 'evaluationIv'", ImageView.class);
    target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tagFfl = Utils.findRequiredViewAsType(source, R.id.tag_ffl, "field 'tagFfl'", FilterFlowLayout.class);
    target.resultErv = Utils.findRequiredViewAsType(source, R.id.result_erv, "field 'resultErv'", EvaluationResultView.class);
    target.evaluationNumTv = Utils.findRequiredViewAsType(source, R.id.evaluation_num_tv, "field 'evaluationNumTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails the check above.
    this.target = null;

    target.evaluationIv = null;
    target.evaluationTv = null;
    target.tagTv = null;
    target.tagFfl = null;
    target.resultErv = null;
    target.evaluationNumTv = null;
    target.descTv = null;
    target.recommendIv = null;
  }
}
