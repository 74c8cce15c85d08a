/*
 * Binds SelectBirthDayActivity's views from its layout: the three date wheels and nextIv become
 * fields, and three views send their clicks to onViewClicked. The constructor does all lookups up
 * front and throws if any id is missing. unbind() then nulls the fields and detaches the
 * listeners, and a second call throws.
 */
package com.jalmeza.android.parent2c.activity.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.wheelView.WheelView;

/**
 * ButterKnife binder: the @BindView fields by id, and clicks on go_login_tv, iv_head_left, next_iv to onViewClicked.
 */
public class SelectBirthDayActivity_ViewBinding implements Unbinder {
  private SelectBirthDayActivity target;

  private View goLoginTvView;
  private View ivHeadLeftView;
  private View nextIvView;

  @UiThread
  public SelectBirthDayActivity_ViewBinding(SelectBirthDayActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBirthDayActivity_ViewBinding(final SelectBirthDayActivity target, View source) {
    this.target = target;

    View view;
    // Day, month and year wheels, each type-checked as a WheelView.
    target.timePickerDay = Utils.findRequiredViewAsType(source, R.id.time_picker_day, "field 'timePickerDay'", WheelView.class);
    target.timePickerMonth = Utils.findRequiredViewAsType(source, R.id.time_picker_month, "field 'timePickerMonth'", WheelView.class);
    target.timePickerYear = Utils.findRequiredViewAsType(source, R.id.time_picker_year, "field 'timePickerYear'", WheelView.class);
    // All three clickable views share onViewClicked, which gets the clicked view and must tell
    // them apart by that view.
    view = Utils.findRequiredView(source, R.id.go_login_tv, "method 'onViewClicked'");
    goLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_left, "method 'onViewClicked'");
    ivHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // next_iv is both a field and a click source, so it is found once, cast to ImageView and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
    target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBirthDayActivity target = this.target;
    // Throws on a repeat call, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references on the activity are dropped so the views are not held after unbinding.
    target.nextIv = null;
    target.timePickerDay = null;
    target.timePickerMonth = null;
    target.timePickerYear = null;

    // Each stored view loses its listener, ending the link back to the activity.
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
  }
}
