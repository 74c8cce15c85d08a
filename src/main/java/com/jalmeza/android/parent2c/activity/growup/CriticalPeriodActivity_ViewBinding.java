/*
 * Connects CriticalPeriodActivity's annotated fields to views found under a root view, and sends
 * clicks on the back icon and the top-right icon to onViewClicked. The views that got listeners
 * are kept so unbind can remove those listeners, null the fields and clear the target; a second
 * unbind throws.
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

public class CriticalPeriodActivity_ViewBinding implements Unbinder {
  private CriticalPeriodActivity target;

  private View view2131296934;

  private View view2131297218;

  @UiThread
  public CriticalPeriodActivity_ViewBinding(CriticalPeriodActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CriticalPeriodActivity_ViewBinding(final CriticalPeriodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that error.
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'leftBackIv' and method 'onViewClicked'");
    target.leftBackIv = Utils.castView(view, R.id.left_back_iv, "field 'leftBackIv'", ImageView.class);
    // Kept only so unbind can remove this view's click listener.
    view2131296934 = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted click too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void  doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
    target.titleHeadTv = Utils.findRequiredViewAsType(source, R.id.title_head_tv, "field 'titleHeadTv'", TextView.class);
    target.courseHeadRlay = Utils.findRequiredViewAsType(source, R.id.course_head_rlay, "field 'courseHeadRlay'", RelativeLayout.class);
    // The share icon has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.right_top_iv, "method 'onViewClicked'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void  doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CriticalPeriodActivity target = this.target;
    // Clearing target first makes any later unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.leftBackIv = null;
    target.dividerV = null;
    target.titleHeadTv = null;
    target.courseHeadRlay = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
  }
}
