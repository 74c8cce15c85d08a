/*
 * Connects CourseDetailsActivity2's view fields to views in its layout, wires four clickable views
 * to its onViewClicked handler, and undoes all of it in unbind. The constructor looks up each view
 * by resource id under the given root and casts it to the field's type. It also keeps the four
 * clickable views in private fields so unbind can later remove their listeners. unbind clears the
 * target's fields and those listeners, and a second call throws. onViewClicked receives the tapped
 * view and must tell the four apart by its id.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;

public class CourseDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private CourseDetailsActivity2 target;

  /**
   * Holds the favorite_iv view so unbind can detach its listener; the next three fields do the
   * same for add_task_tv, punch_task_tv and back_iv, in that order.
   */
  private View view2131296701;

  private View view2131296299;

  private View view2131297165;

  private View view2131296360;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, or the required lookups throw.
   */
  @UiThread
  public CourseDetailsActivity2_ViewBinding(CourseDetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity2_ViewBinding(final CourseDetailsActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source, naming the field in its
    // message, and the AsType form also fails when the view has another class. A layout change
    // that drops or retypes one of these ids therefore breaks the screen at bind time.
    target.courseTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'courseTitleTv'", TextView.class);
    // A clickable view is fetched once, cast for its field, kept in a private field and given a
    // listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.favorite_iv, "field 'favoriteIv' and method 'onViewClicked'");
    target.favoriteIv = Utils.castView(view, R.id.favorite_iv, "field 'favoriteIv'", ImageView.class);
    view2131296701 = view;
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.favouriteParent = Utils.findRequiredViewAsType(source, R.id.favourite_parent, "field 'favouriteParent'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // line1, line2 and title_line_v stay plain View fields, so no class check is made on them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.title_line_v = Utils.findRequiredView(source, R.id.title_line_v, "field 'title_line_v'");
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.bottomParent = Utils.findRequiredViewAsType(source, R.id.bottom_parent, "field 'bottomParent'", LinearLayout.class);
    target.task_status_noimg_rlay = Utils.findRequiredViewAsType(source, R.id.task_status_noimg_rlay, "field 'task_status_noimg_rlay'", RelativeLayout.class);
    target.task_status_noimg_tv = Utils.findRequiredViewAsType(source, R.id.task_status_noimg_tv, "field 'task_status_noimg_tv'", TextView.class);
    target.parent_head_noimg_civ = Utils.findRequiredViewAsType(source, R.id.parent_head_noimg_civ, "field 'parent_head_noimg_civ'", ImageView.class);
    target.image_vp_rlay = Utils.findRequiredViewAsType(source, R.id.image_vp_rlay, "field 'image_vp_rlay'", RelativeLayout.class);
    target.imageVp = Utils.findRequiredViewAsType(source, R.id.image_vp, "field 'imageVp'", ViewPager.class);
    target.vp_index_tv = Utils.findRequiredViewAsType(source, R.id.vp_index_tv, "field 'vp_index_tv'", TextView.class);
    target.task_status_rlay = Utils.findRequiredViewAsType(source, R.id.task_status_rlay, "field 'task_status_rlay'", RelativeLayout.class);
    target.task_status_tv = Utils.findRequiredViewAsType(source, R.id.task_status_tv, "field 'task_status_tv'", TextView.class);
    target.parent_head_civ = Utils.findRequiredViewAsType(source, R.id.parent_head_civ, "field 'parent_head_civ'", ImageView.class);
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.programTv = Utils.findRequiredViewAsType(source, R.id.program_tv, "field 'programTv'", TextView.class);
    target.adviseTv = Utils.findRequiredViewAsType(source, R.id.advise_tv, "field 'adviseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_task_tv, "field 'addTaskTv' and method 'onViewClicked'");
    target.addTaskTv = Utils.castView(view, R.id.add_task_tv, "field 'addTaskTv'", TextView.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.punch_task_tv, "field 'punchTaskTv' and method 'onViewClicked'");
    target.punchTaskTv = Utils.castView(view, R.id.punch_task_tv, "field 'punchTaskTv'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ObservableScrollView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'shareIv'", ImageView.class);
    target.advise_title_tv = Utils.findRequiredViewAsType(source, R.id.advise_title_tv, "field 'advise_title_tv'", TextView.class);
    target.program_title_tv = Utils.findRequiredViewAsType(source, R.id.program_title_tv, "field 'program_title_tv'", TextView.class);
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsActivity2 target = this.target;
    // The target is nulled just below, so a repeated unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity let go of its view tree; any code that reads these
    // fields after unbind gets null.
    target.courseTitleTv = null;
    target.favoriteIv = null;
    target.favouriteParent = null;
    target.iv1 = null;
    target.line1 = null;
    target.iv2 = null;
    target.line2 = null;
    target.title_line_v = null;
    target.iv3 = null;
    target.bottomParent = null;
    target.task_status_noimg_rlay = null;
    target.task_status_noimg_tv = null;
    target.parent_head_noimg_civ = null;
    target.image_vp_rlay = null;
    target.imageVp = null;
    target.vp_index_tv = null;
    target.task_status_rlay = null;
    target.task_status_tv = null;
    target.parent_head_civ = null;
    target.targetTv = null;
    target.programTv = null;
    target.adviseTv = null;
    target.addTaskTv = null;
    target.punchTaskTv = null;
    target.titleTv = null;
    target.contentSv = null;
    target.titleParent = null;
    target.backIv = null;
    target.shareIv = null;
    target.advise_title_tv = null;
    target.program_title_tv = null;
    target.contentRl = null;

    // Listeners are removed through the kept views, because the target's fields were just cleared.
    // This also drops the anonymous listeners, which hold the target.
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
