/*
 * Binds the activity's views by id and wires the back button to its click method; unbind clears
 * those same fields and removes the listener. The two-argument constructor does the work, and the
 * one-argument form searches from the window's decor view. Required lookups make a missing or
 * wrongly typed view fail at bind time rather than on later use.
 */
package com.jalmeza.android.parent2c.activity.growup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  private CategoryDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View leftBackIvView;

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'leftBackIv' and method 'onViewClicked'");
    target.leftBackIv = Utils.castView(view, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    leftBackIvView = view;
    // A debouncing listener forwards taps to onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
    target.titleHeadTv = Utils.findRequiredViewAsType(source, R.id.title_head_tv, "field 'titleHeadTv'", TextView.class);
    target.right_top_iv = Utils.findRequiredViewAsType(source, R.id.right_top_iv, "field 'right_top_iv'", ImageView.class);
    target.courseHeadRlay = Utils.findRequiredViewAsType(source, R.id.course_head_rlay, "field 'courseHeadRlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.leftBackIv = null;
    target.dividerV = null;
    target.titleHeadTv = null;
    target.right_top_iv = null;
    target.courseHeadRlay = null;

    leftBackIvView.setOnClickListener(null);
    leftBackIvView = null;
  }
}
