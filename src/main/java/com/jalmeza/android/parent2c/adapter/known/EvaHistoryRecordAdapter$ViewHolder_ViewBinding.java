/*
 * Connects an EvaHistoryRecordAdapter.ViewHolder to the ten views of one history row, and later
 * releases them. The constructor must run first: it looks up each view in the row by id and stores
 * it in the matching holder field. unbind then nulls those same fields. It can succeed only once,
 * because it clears its own target reference before doing so.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.DotLineView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.NewListView;

public class EvaHistoryRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind resets it to null, which is how a
   * repeated unbind is detected.
   */
  private EvaHistoryRecordAdapter.ViewHolder target;

  @UiThread
  public EvaHistoryRecordAdapter$ViewHolder_ViewBinding(EvaHistoryRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the inflated row for the id and casts the view to the given class. The
    // quoted field name only appears in the error raised when the view is absent or of another
    // type.
    target.dot_top_v = Utils.findRequiredViewAsType(source, R.id.dot_top_v, "field 'dot_top_v'", DotLineView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.analysis_content_tv = Utils.findRequiredViewAsType(source, R.id.analysis_content_tv, "field 'analysis_content_tv'", TextView.class);
    target.title_course_switch_iv = Utils.findRequiredViewAsType(source, R.id.title_course_switch_iv, "field 'title_course_switch_iv'", ImageView.class);
    target.eva_subitem_list_llay = Utils.findRequiredViewAsType(source, R.id.eva_subitem_list_llay, "field 'eva_subitem_list_llay'", LinearLayout.class);
    target.course_list_nlv = Utils.findRequiredViewAsType(source, R.id.course_list_nlv, "field 'course_list_nlv'", NewListView.class);
    target.course_recommand_llay = Utils.findRequiredViewAsType(source, R.id.course_recommand_llay, "field 'course_recommand_llay'", LinearLayout.class);
    target.analysis_llay = Utils.findRequiredViewAsType(source, R.id.analysis_llay, "field 'analysis_llay'", LinearLayout.class);
    target.course_list_fflay = Utils.findRequiredViewAsType(source, R.id.course_list_fflay, "field 'course_list_fflay'", FilterFlowLayout.class);
    target.analysis_time_tv = Utils.findRequiredViewAsType(source, R.id.analysis_time_tv, "field 'analysis_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaHistoryRecordAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.dot_top_v = null;
    target.title_tv = null;
    target.analysis_content_tv = null;
    target.title_course_switch_iv = null;
    target.eva_subitem_list_llay = null;
    target.course_list_nlv = null;
    target.course_recommand_llay = null;
    target.analysis_llay = null;
    target.course_list_fflay = null;
    target.analysis_time_tv = null;
  }
}
