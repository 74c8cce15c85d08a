/*
 * Connects CardRecordDetailActivity's view fields to the views in its layout, sends clicks on
 * seven of those views to the activity's onClickView, and undoes all of this in unbind. The
 * one-argument constructor uses the window's decor view as the search root and hands off to the
 * two-argument constructor. That constructor looks up each id, casts it to the field's type and
 * assigns it to the target. For each clickable view it also keeps the view in a private field, so
 * unbind can later remove the listener. unbind works once per instance; a second call throws
 * IllegalStateException because the first call clears target.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;

public class CardRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where it is set to null; that null is how a repeated
   * unbind is detected.
   */
  private CardRecordDetailActivity target;

  /**
   * These views carry click listeners and are kept here rather than read back from the target,
   * because right_ll has no field on the activity and unbind must still reach it to detach its
   * listener.
   */
  private View favoriteTvView;
  private View expandLlView;
  private View leftTvView;
  private View rightTvView;
  private View goRecommendIvView;
  private View backIvView;
  private View rightLlView;

  @UiThread
  public CardRecordDetailActivity_ViewBinding(CardRecordDetailActivity target) {
    // Searching from the decor view covers every view in the window, so any id in the activity's
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordDetailActivity_ViewBinding(final CardRecordDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first, then cast for the field, so
    // the same instance receives both the field assignment and the listener.
    View view;
    // Butterknife's required lookups throw an IllegalStateException naming the quoted description
    // when the id is absent, and the typed variant also fails if the view is not of the given
    // class, so a layout mismatch surfaces here rather than as a later NullPointerException.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
    target.mCourseTitleTv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'mCourseTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.favorite_tv, "field 'mFavoriteTv' and method 'onClickView'");
    target.mFavoriteTv = Utils.castView(view, R.id.favorite_tv, "field 'mFavoriteTv'", TextView.class);
    favoriteTvView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks from any such listener until
    // a re-enable posted to the main thread runs, so a fast double tap calls onClickView only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onClickView, so the activity must tell them
        // apart by the id of the view it receives.
        target.onClickView(p0);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", ImageView.class);
    target.mTargetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'mTargetTv'", TextView.class);
    // Bound as a plain View because no narrower type is requested, so it has no cast check.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", ImageView.class);
    target.mProgramTitleTv = Utils.findRequiredViewAsType(source, R.id.program_title_tv, "field 'mProgramTitleTv'", TextView.class);
    target.mProgramTv = Utils.findRequiredViewAsType(source, R.id.program_tv, "field 'mProgramTv'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIv3'", ImageView.class);
    target.mAdviseTitleTv = Utils.findRequiredViewAsType(source, R.id.advise_title_tv, "field 'mAdviseTitleTv'", TextView.class);
    target.mAdviseTv = Utils.findRequiredViewAsType(source, R.id.advise_tv, "field 'mAdviseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expand_ll, "field 'mExpandLl' and method 'onClickView'");
    target.mExpandLl = Utils.castView(view, R.id.expand_ll, "field 'mExpandLl'", LinearLayout.class);
    expandLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mMiddleRl = Utils.findRequiredViewAsType(source, R.id.middle_rl, "field 'mMiddleRl'", RelativeLayout.class);
    target.mBabyStatusFl = Utils.findRequiredViewAsType(source, R.id.baby_status_fl, "field 'mBabyStatusFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'mLeftTv' and method 'onClickView'");
    target.mLeftTv = Utils.castView(view, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onClickView'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
    target.mExpandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'mExpandTv'", TextView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
    target.mContentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'mContentSv'", ObservableScrollView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTopParent = Utils.findRequiredViewAsType(source, R.id.top_parent, "field 'mTopParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_recommend_iv, "field 'mGoRecommendIv' and method 'onClickView'");
    target.mGoRecommendIv = Utils.castView(view, R.id.go_recommend_iv, "field 'mGoRecommendIv'", ImageView.class);
    goRecommendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClickView'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mCameraIv = Utils.findRequiredViewAsType(source, R.id.camera_iv, "field 'mCameraIv'", ImageView.class);
    target.mTopFl = Utils.findRequiredViewAsType(source, R.id.top_fl, "field 'mTopFl'", FrameLayout.class);
    target.mBottomFl = Utils.findRequiredViewAsType(source, R.id.bottom_fl, "field 'mBottomFl'", FrameLayout.class);
    // right_ll is bound only for its click handler, so there is no field to assign and the untyped
    // lookup is enough.
    view = Utils.findRequiredView(source, R.id.right_ll, "method 'onClickView'");
    rightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordDetailActivity target = this.target;
    // Guards against unbinding twice, which would otherwise dereference the already-cleared
    // listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later call to unbind hits the guard above.
    this.target = null;

    // Dropping these references lets the activity's views be collected once the activity is
    // destroyed, since the activity no longer points at them.
    target.mCoverIv = null;
    target.mCourseTitleTv = null;
    target.mDescTv = null;
    target.mFavoriteTv = null;
    target.mIv1 = null;
    target.mTargetTv = null;
    target.mLine1 = null;
    target.mIv2 = null;
    target.mProgramTitleTv = null;
    target.mProgramTv = null;
    target.mLine2 = null;
    target.mIv3 = null;
    target.mAdviseTitleTv = null;
    target.mAdviseTv = null;
    target.mExpandLl = null;
    target.mMiddleRl = null;
    target.mBabyStatusFl = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mArrowIv = null;
    target.mExpandTv = null;
    target.mBgIv = null;
    target.mContentSv = null;
    target.mTitleTv = null;
    target.mTopParent = null;
    target.mGoRecommendIv = null;
    target.mBackIv = null;
    target.mCameraIv = null;
    target.mTopFl = null;
    target.mBottomFl = null;

    // Each anonymous listener captures the activity, so removing them from the views breaks the
    // link from the view tree back to the activity; the view references are then dropped as well.
    favoriteTvView.setOnClickListener(null);
    favoriteTvView = null;
    expandLlView.setOnClickListener(null);
    expandLlView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    goRecommendIvView.setOnClickListener(null);
    goRecommendIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightLlView.setOnClickListener(null);
    rightLlView = null;
  }
}
