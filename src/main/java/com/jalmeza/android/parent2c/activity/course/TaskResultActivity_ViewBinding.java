/*
 * Connects TaskResultActivity's five annotated view fields to its layout and sends clicks on its
 * two buttons to onViewClicked, and unbind reverses that. The one-argument constructor binds
 * against the activity's decor view, the other against any root passed in. Every lookup is
 * required, so a missing view, or one of the wrong type, stops binding with an exception instead
 * of leaving a null field. Only the two clickable views are held in fields, because unbind must
 * reach them again to detach their listeners.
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

public class TaskResultActivity_ViewBinding implements Unbinder {
  private TaskResultActivity target;

  private View view2131297165;

  private View view2131297187;

  @UiThread
  public TaskResultActivity_ViewBinding(TaskResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskResultActivity_ViewBinding(final TaskResultActivity target, View source) {
    this.target = target;

    View view;
    target.favoriteResultIv = Utils.findRequiredViewAsType(source, R.id.favorite_result_iv, "field 'favoriteResultIv'", ImageView.class);
    target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'favoriteTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.punch_task_tv, "field 'punchTaskTv' and method 'onViewClicked'");
    target.punchTaskTv = Utils.castView(view, R.id.punch_task_tv, "field 'punchTaskTv'", TextView.class);
    view2131297165 = view;
    // The debouncing listener filters rapid repeated clicks. This matters here because
    // punch_task_tv can start a server submission through addTask.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onViewClicked'");
    target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
    view2131297187 = view;
    // This is the same handler as above, and onViewClicked separates the two buttons by their id.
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
    TaskResultActivity target = this.target;
    // Because target is cleared right after this check, any second unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteResultIv = null;
    target.favoriteTv = null;
    target.descTv = null;
    target.punchTaskTv = null;
    target.recordTv = null;

    // Detaching the listeners drops their hold on the activity, which they captured from the
    // constructor.
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
