/*
 * Wires the views of a MineFragment2 layout into the fragment's fields and routes taps on thirteen
 * of them to the fragment's single onViewClicked method. The constructor looks up each view in the
 * given root, casts it to the field's declared type, and, for clickable views, keeps its own
 * reference so the listener can be removed later. unbind reverses this: it clears every fragment
 * field and detaches every listener, and may run only once per binding. Construction belongs on
 * the UI thread.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.CourseDetailImageView;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineFragment2 target;

  /**
   * Each view-typed field below holds one clickable view. It exists only so unbind can detach that
   * view's listener, including for views the fragment keeps no field for.
   */
  private View view2131297076;

  private View view2131297034;

  private View view2131297045;

  private View view2131297038;

  private View view2131297036;

  private View view2131297044;

  private View view2131296836;

  private View view2131296856;

  private View view2131296477;

  private View view2131297126;

  private View view2131297186;

  private View view2131296703;

  private View view2131296697;

  /**
   * Every required lookup fails with an exception when the id is missing from the layout, and the
   * message uses the description string. A layout lacking any one of these views therefore stops
   * binding at that point.
   */
  @UiThread
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view before its reference is copied into the
    // matching field.
    View view;
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    // Clickable views that are also fragment fields are looked up once, then cast separately, so
    // the same instance serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.no_login_parent, "field 'mNoLoginParent' and method 'onViewClicked'");
    target.mNoLoginParent = Utils.castView(view, R.id.no_login_parent, "field 'mNoLoginParent'", RelativeLayout.class);
    view2131297076 = view;
    // The debouncing listener drops a repeat tap that arrives before the pending one is released,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method and pass the tapped view, so the fragment
        // must branch on that view's id.
        target.onViewClicked(p0);
      }
    });
    target.mMineParentHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_parent_head_iv, "field 'mMineParentHeadIv'", ImageView.class);
    target.mParentFlagTv = Utils.findRequiredViewAsType(source, R.id.parent_flag_tv, "field 'mParentFlagTv'", TextView.class);
    target.mParentTv = Utils.findRequiredViewAsType(source, R.id.parent_tv, "field 'mParentTv'", TextView.class);
    target.mMineChildHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_child_head_iv, "field 'mMineChildHeadIv'", ImageView.class);
    target.mChildFlagTv = Utils.findRequiredViewAsType(source, R.id.child_flag_tv, "field 'mChildFlagTv'", TextView.class);
    target.mChildTv = Utils.findRequiredViewAsType(source, R.id.child_tv, "field 'mChildTv'", TextView.class);
    target.mLoginParent = Utils.findRequiredViewAsType(source, R.id.login_parent, "field 'mLoginParent'", LinearLayout.class);
    target.mRecordNumTv = Utils.findRequiredViewAsType(source, R.id.record_num_tv, "field 'mRecordNumTv'", TextView.class);
    target.mFavoriteNumTv = Utils.findRequiredViewAsType(source, R.id.favorite_num_tv, "field 'mFavoriteNumTv'", TextView.class);
    target.mFamilyNumTv = Utils.findRequiredViewAsType(source, R.id.family_num_tv, "field 'mFamilyNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_baby_status_llay, "field 'mMineBabyStatusLlay' and method 'onViewClicked'");
    target.mMineBabyStatusLlay = Utils.castView(view, R.id.mine_baby_status_llay, "field 'mMineBabyStatusLlay'", LinearLayout.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four image slots, each cast to CourseDetailImageView rather than a plain ImageView, so the
    // layout must declare that type at these ids.
    target.mBabyActiveIv1 = Utils.findRequiredViewAsType(source, R.id.baby_active_iv1, "field 'mBabyActiveIv1'", CourseDetailImageView.class);
    target.mBabyActiveIv2 = Utils.findRequiredViewAsType(source, R.id.baby_active_iv2, "field 'mBabyActiveIv2'", CourseDetailImageView.class);
    target.mBabyActiveIv3 = Utils.findRequiredViewAsType(source, R.id.baby_active_iv3, "field 'mBabyActiveIv3'", CourseDetailImageView.class);
    target.mBabyActiveIv4 = Utils.findRequiredViewAsType(source, R.id.baby_active_iv4, "field 'mBabyActiveIv4'", CourseDetailImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_share_to_friend_llay, "field 'mMineShareToFriendLlay' and method 'onViewClicked'");
    target.mMineShareToFriendLlay = Utils.castView(view, R.id.mine_share_to_friend_llay, "field 'mMineShareToFriendLlay'", LinearLayout.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_llay, "field 'mMineFeedbackLlay' and method 'onViewClicked'");
    target.mMineFeedbackLlay = Utils.castView(view, R.id.mine_feedback_llay, "field 'mMineFeedbackLlay'", LinearLayout.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_encourage_llay, "field 'mMineEncourageLlay' and method 'onViewClicked'");
    target.mMineEncourageLlay = Utils.castView(view, R.id.mine_encourage_llay, "field 'mMineEncourageLlay'", LinearLayout.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_llay, "field 'mMineSettingLlay' and method 'onViewClicked'");
    target.mMineSettingLlay = Utils.castView(view, R.id.mine_setting_llay, "field 'mMineSettingLlay'", LinearLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_msg_iv, "field 'mIconMsgIv' and method 'onViewClicked'");
    target.mIconMsgIv = Utils.castView(view, R.id.icon_msg_iv, "field 'mIconMsgIv'", ImageView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, this field is cast to TextView, so the view at icon_msg_dot_iv must be a
    // TextView or subclass.
    target.mIconMsgDotIv = Utils.findRequiredViewAsType(source, R.id.icon_msg_dot_iv, "field 'mIconMsgDotIv'", TextView.class);
    target.mTime1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'mTime1'", TextView.class);
    target.mTime2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTime2'", TextView.class);
    target.mTime3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'mTime3'", TextView.class);
    target.mTime4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'mTime4'", TextView.class);
    // From here on, views are bound for clicks only. The fragment gets no field for them, and the
    // view-typed field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.image_parent_ll, "method 'onViewClicked'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_ll, "method 'onViewClicked'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onViewClicked'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_parent, "method 'onViewClicked'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_parent, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_parent, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after a successful unbind, because the first call
   * nulls target before clearing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so this.target can be cleared at once while the fields below are
    // still reachable.
    MineFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references after its view is destroyed.
    target.mLoginTv = null;
    target.mNoLoginParent = null;
    target.mMineParentHeadIv = null;
    target.mParentFlagTv = null;
    target.mParentTv = null;
    target.mMineChildHeadIv = null;
    target.mChildFlagTv = null;
    target.mChildTv = null;
    target.mLoginParent = null;
    target.mRecordNumTv = null;
    target.mFavoriteNumTv = null;
    target.mFamilyNumTv = null;
    target.mMineBabyStatusLlay = null;
    target.mBabyActiveIv1 = null;
    target.mBabyActiveIv2 = null;
    target.mBabyActiveIv3 = null;
    target.mBabyActiveIv4 = null;
    target.mMineShareToFriendLlay = null;
    target.mMineFeedbackLlay = null;
    target.mMineEncourageLlay = null;
    target.mMineSettingLlay = null;
    target.mTitleTv = null;
    target.mIconMsgIv = null;
    target.mIconMsgDotIv = null;
    target.mTime1 = null;
    target.mTime2 = null;
    target.mTime3 = null;
    target.mTime4 = null;

    // Each anonymous listener captures the fragment. Clearing the listener, then the stored view,
    // breaks the link from these views back to the fragment.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
