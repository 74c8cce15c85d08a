/*
 * Wires MainActivity's view fields and its click handler to the layout. The constructor finds each
 * required view in source, casts it into the target field and, for the four tab buttons and
 * plus_iv, sets a DebouncingOnClickListener that forwards to onTabClicked. unbind reverses this,
 * clearing the target's fields and every listener, and it may run only once.
 */
package com.jalmeza.android.parent2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.NewViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each field holds one of the clickable views (view2131297417 holds today_btn, for example) so
   * unbind can remove its listener after the target's fields are cleared.
   */
  private View view2131297417;
  private View view2131297197;
  private View view2131297140;
  private View view2131297117;
  private View view2131296661;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail at once when an id is missing from the layout rather than
    // leaving a null field.
    target.vp_index = Utils.findRequiredViewAsType(source, R.id.vp_index, "field 'vp_index'", NewViewPager.class);
    view = Utils.findRequiredView(source, R.id.today_btn, "field 'today_btn' and method 'onTabClicked'");
    target.today_btn = Utils.castView(view, R.id.today_btn, "field 'today_btn'", Button.class);
    view2131297417 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onTabClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_btn, "field 'evaluation_btn' and method 'onTabClicked'");
    target.evaluation_btn = Utils.castView(view, R.id.evaluation_btn, "field 'evaluation_btn'", Button.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_child_btn, "field 'parent_child_btn' and method 'onTabClicked'");
    target.parent_child_btn = Utils.castView(view, R.id.parent_child_btn, "field 'parent_child_btn'", Button.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_btn, "field 'report_btn' and method 'onTabClicked'");
    target.report_btn = Utils.castView(view, R.id.report_btn, "field 'report_btn'", Button.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_iv, "field 'plus_iv' and method 'onTabClicked'");
    target.plus_iv = Utils.castView(view, R.id.plus_iv, "field 'plus_iv'", ImageView.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_index = null;
    target.today_btn = null;
    target.evaluation_btn = null;
    target.parent_child_btn = null;
    target.report_btn = null;
    target.plus_iv = null;

    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
