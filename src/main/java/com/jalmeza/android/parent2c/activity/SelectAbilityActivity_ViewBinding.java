/*
 * Connects SelectAbilityActivity to the views of its layout. The constructor looks up each
 * required view by id, casts it, and stores it in the activity's field. It also routes clicks on
 * test_tv to the activity's onClick. unbind undoes this and may run only once, because it clears
 * target and a second call throws.
 */
package com.jalmeza.android.parent2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.BallView;

public class SelectAbilityActivity_ViewBinding implements Unbinder {
  private SelectAbilityActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on test_tv.
   */
  private View testTvView;

  @UiThread
  public SelectAbilityActivity_ViewBinding(SelectAbilityActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAbilityActivity_ViewBinding(final SelectAbilityActivity target, View source) {
    this.target = target;

    target.mAbilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'mAbilityTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // Looked up uncast first because this one view serves both the field and the click listener. A
    // missing view throws, and this description goes into the error message.
    View view = Utils.findRequiredView(source, R.id.test_tv, "field 'mTestTv' and method 'onClick'");
    target.mTestTv = Utils.castView(view, R.id.test_tv, "field 'mTestTv'", TextView.class);
    testTvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBall1 = Utils.findRequiredViewAsType(source, R.id.ball1, "field 'mBall1'", BallView.class);
    target.mBall2 = Utils.findRequiredViewAsType(source, R.id.ball2, "field 'mBall2'", BallView.class);
    target.mBall3 = Utils.findRequiredViewAsType(source, R.id.ball3, "field 'mBall3'", BallView.class);
    target.mBall4 = Utils.findRequiredViewAsType(source, R.id.ball4, "field 'mBall4'", BallView.class);
    target.mBall5 = Utils.findRequiredViewAsType(source, R.id.ball5, "field 'mBall5'", BallView.class);
    target.mBall6 = Utils.findRequiredViewAsType(source, R.id.ball6, "field 'mBall6'", BallView.class);
    target.mBall7 = Utils.findRequiredViewAsType(source, R.id.ball7, "field 'mBall7'", BallView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAbilityActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbilityTv = null;
    target.mDescTv = null;
    target.mTestTv = null;
    target.mBall1 = null;
    target.mBall2 = null;
    target.mBall3 = null;
    target.mBall4 = null;
    target.mBall5 = null;
    target.mBall6 = null;
    target.mBall7 = null;

    testTvView.setOnClickListener(null);
    testTvView = null;
  }
}
