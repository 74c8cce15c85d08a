/*
 * Binds AnalyzeTestActivity's views: contentTv is looked up by id, and back_tv gets a click
 * listener. unbind() reverses both and may be called only once.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * Binds AnalyzeTestActivity's analysis text and routes back_tv to onClick.
 */
public class AnalyzeTestActivity_ViewBinding implements Unbinder {
  private AnalyzeTestActivity target;

  private View viewBack;

  @UiThread
  public AnalyzeTestActivity_ViewBinding(AnalyzeTestActivity target) {
    // With only the activity given, its window's decor view is the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyzeTestActivity_ViewBinding(final AnalyzeTestActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at once if the id is missing or has the wrong view type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    viewBack = view;
    // Debounced, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyzeTestActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;

    // Removing the listener drops the view's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
