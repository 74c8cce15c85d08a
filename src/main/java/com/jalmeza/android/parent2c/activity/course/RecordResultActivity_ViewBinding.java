/*
 * Connects RecordResultActivity's annotated view fields to views in its layout and routes clicks
 * on its two buttons to onViewClicked, and unbind reverses that. The one-argument constructor
 * searches the activity's decor view, while the two-argument one searches any root passed in. Each
 * lookup is required, so a layout lacking one of the ids fails at bind time instead of leaving a
 * null field. Only the two clickable views are kept in fields, so their listeners can be detached
 * later.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class RecordResultActivity_ViewBinding implements Unbinder {
  private RecordResultActivity target;

  private View view2131297165;

  private View view2131297187;

  @UiThread
  public RecordResultActivity_ViewBinding(RecordResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordResultActivity_ViewBinding(final RecordResultActivity target, View source) {
    this.target = target;

    View view;
    target.favoriteResultIv = Utils.findRequiredViewAsType(source, R.id.favorite_result_iv, "field 'favoriteResultIv'", ImageView.class);
    target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'favoriteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.punch_task_tv, "field 'punchTaskTv' and method 'onViewClicked'");
    target.punchTaskTv = Utils.castView(view, R.id.punch_task_tv, "field 'punchTaskTv'", TextView.class);
    view2131297165 = view;
    // Both buttons share onViewClicked, which tells them apart by view id. The debouncing listener
    // filters rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onViewClicked'");
    target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordResultActivity target = this.target;
    // Because target is cleared right after this check, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteResultIv = null;
    target.favoriteTv = null;
    target.punchTaskTv = null;
    target.recordTv = null;

    // Removing the listeners drops the reference to the activity that the anonymous listeners hold
    // through the captured target.
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
