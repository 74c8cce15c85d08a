/*
 * Binds the views of a BabyStatusActivity2 layout into the activity's fields, wires two click
 * handlers, and undoes all of it on unbind. The constructor looks up each required view by id
 * under a source view, casts it to the field's type and assigns it to the target. It then attaches
 * debouncing click listeners to two views, and both listeners forward to target.onClick. The
 * binding keeps the target and those two views so that unbind can null the fields and detach the
 * listeners. Unbind can succeed only once.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.pagerslidetab.PagerSlidingTabStrip;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;

public class BabyStatusActivity2_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the bindings as already cleared, and unbind checks for that.
   */
  private BabyStatusActivity2 target;

  /**
   * Kept only so unbind can remove the listener set on the left_back_iv view.
   */
  private View view2131296934;

  /**
   * Kept only so unbind can remove the listener set on the camera_fab view.
   */
  private View view2131296423;

  @UiThread
  public BabyStatusActivity2_ViewBinding(BabyStatusActivity2 target) {
    // The one-argument form uses the window's decor view as the root, so every lookup searches the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyStatusActivity2_ViewBinding(final BabyStatusActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted field name is used only in that error message.
    target.mDetailImage = Utils.findRequiredViewAsType(source, R.id.detail_image, "field 'mDetailImage'", ImageView.class);
    target.mBabyBirthdayTv = Utils.findRequiredViewAsType(source, R.id.baby_birthday_tv, "field 'mBabyBirthdayTv'", TextView.class);
    target.mBabyNicknameTv = Utils.findRequiredViewAsType(source, R.id.baby_nickname_tv, "field 'mBabyNicknameTv'", TextView.class);
    target.mBabyAvatarCiv = Utils.findRequiredViewAsType(source, R.id.baby_avatar_civ, "field 'mBabyAvatarCiv'", CircleImageView.class);
    target.mAvatarCiv1 = Utils.findRequiredViewAsType(source, R.id.avatar_civ1, "field 'mAvatarCiv1'", CircleImageView.class);
    target.mAvatarCiv2 = Utils.findRequiredViewAsType(source, R.id.avatar_civ2, "field 'mAvatarCiv2'", CircleImageView.class);
    target.mAvatarCiv3 = Utils.findRequiredViewAsType(source, R.id.avatar_civ3, "field 'mAvatarCiv3'", CircleImageView.class);
    target.mAvatarCiv4 = Utils.findRequiredViewAsType(source, R.id.avatar_civ4, "field 'mAvatarCiv4'", CircleImageView.class);
    target.mAvatarCiv5 = Utils.findRequiredViewAsType(source, R.id.avatar_civ5, "field 'mAvatarCiv5'", CircleImageView.class);
    target.mAvatarCiv6 = Utils.findRequiredViewAsType(source, R.id.avatar_civ6, "field 'mAvatarCiv6'", CircleImageView.class);
    target.mAvatarParent = Utils.findRequiredViewAsType(source, R.id.avatar_parent, "field 'mAvatarParent'", FrameLayout.class);
    target.mRecordingNumberTv = Utils.findRequiredViewAsType(source, R.id.recording_number_tv, "field 'mRecordingNumberTv'", TextView.class);
    target.mTitleTs = Utils.findRequiredViewAsType(source, R.id.title_ts, "field 'mTitleTs'", PagerSlidingTabStrip.class);
    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.avatar_civ, "field 'mAvatarCiv'", CircleImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
    target.mTitleParentCtl = Utils.findRequiredViewAsType(source, R.id.title_parent_ctl, "field 'mTitleParentCtl'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", RelativeLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    // mLine is bound as a plain View, so no cast is applied.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    // Here the label names the handler method instead of a field, for the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.left_back_iv, "method 'onClick'");
    view2131296934 = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same target.onClick, so the activity must tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_fab, "method 'onClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyStatusActivity2 target = this.target;
    // A second unbind throws, because the first one set target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailImage = null;
    target.mBabyBirthdayTv = null;
    target.mBabyNicknameTv = null;
    target.mBabyAvatarCiv = null;
    target.mAvatarCiv1 = null;
    target.mAvatarCiv2 = null;
    target.mAvatarCiv3 = null;
    target.mAvatarCiv4 = null;
    target.mAvatarCiv5 = null;
    target.mAvatarCiv6 = null;
    target.mAvatarParent = null;
    target.mRecordingNumberTv = null;
    target.mTitleTs = null;
    target.mAvatarCiv = null;
    target.mNicknameTv = null;
    target.mBirthdayTv = null;
    target.mTitleParentCtl = null;
    target.mAppBar = null;
    target.mTitleParent = null;
    target.mContentVp = null;
    target.mLine = null;

    // Detaching the listeners matters because the anonymous listeners capture target. Without
    // this, the views would keep the activity reachable after unbind.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
