/*
 * Connects a HomeFragment2 instance to the views of its inflated layout and later disconnects it.
 * The constructor finds each view by id under source and casts it to the field's declared type
 * when that type is narrower than View. It then stores the view in the fragment. Eleven of these
 * views also get a debounced click listener that forwards the click to the fragment's single
 * onViewClicked handler. Each clickable view is also kept in a private field here. That lets
 * unbind, which must follow the constructor exactly once, null the fragment's fields and then
 * detach those listeners.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.GCRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment2 target;

  /**
   * This and the other private View fields below hold only the clickable views, captured at
   * binding time. unbind needs them to remove listeners after the fragment's own fields are
   * already null.
   */
  private View evaluationParentView;

  private View healthParentView;

  private View babyStatusParentView;

  private View moreIvView;

  private View hardViewView;

  private View arrowIvView;

  private View iconMsgIvView;

  private View iconMsgDotIvView;

  /**
   * see_more_tv, see_more_tv2 and arrow_iv2 have no field in the fragment, so these private
   * references are the only handles kept to them.
   */
  private View seeMoreTvView;

  private View seeMoreTv2View;

  private View arrowIv2View;

  @UiThread
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    target.mBannerVp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'mBannerVp'", ViewPager.class);
    target.mIndicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_ll, "field 'mIndicatorLl'", LinearLayout.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both. castView only checks the type of the view already found.
    View view = Utils.findRequiredView(source, R.id.evaluation_parent, "field 'mEvaluationParent' and method 'onViewClicked'");
    target.mEvaluationParent = Utils.castView(view, R.id.evaluation_parent, "field 'mEvaluationParent'", LinearLayout.class);
    evaluationParentView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // removes it. The debouncing base class ignores further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so onViewClicked has to
        // tell the views apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_parent, "field 'mHealthParent' and method 'onViewClicked'");
    target.mHealthParent = Utils.castView(view, R.id.health_parent, "field 'mHealthParent'", LinearLayout.class);
    healthParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_status_parent, "field 'mBabyStatusParent' and method 'onViewClicked'");
    target.mBabyStatusParent = Utils.castView(view, R.id.baby_status_parent, "field 'mBabyStatusParent'", LinearLayout.class);
    babyStatusParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'mWeekTv'", TextView.class);
    // mLine1 is a plain View, so this lookup checks no type.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    view = Utils.findRequiredView(source, R.id.more_iv, "field 'mMoreIv' and method 'onViewClicked'");
    target.mMoreIv = Utils.castView(view, R.id.more_iv, "field 'mMoreIv'", ImageView.class);
    moreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mDevelopRv = Utils.findRequiredViewAsType(source, R.id.develop_rv, "field 'mDevelopRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hard_view, "field 'mHardView' and method 'onViewClicked'");
    target.mHardView = Utils.castView(view, R.id.hard_view, "field 'mHardView'", RelativeLayout.class);
    hardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCourseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'mCourseRv'", GCRecyclerView.class);
    target.mRecommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'mRecommendLl'", LinearLayout.class);
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
    target.mAbilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'mAbilityTv'", TextView.class);
    target.mAbilityFfl = Utils.findRequiredViewAsType(source, R.id.ability_ffl, "field 'mAbilityFfl'", FilterFlowLayout.class);
    target.mCriticalCourseRv = Utils.findRequiredViewAsType(source, R.id.critical_course_rv, "field 'mCriticalCourseRv'", GCRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.arrow_iv, "field 'mArrowIv' and method 'onViewClicked'");
    target.mArrowIv = Utils.castView(view, R.id.arrow_iv, "field 'mArrowIv'", ImageView.class);
    arrowIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCriticalLl = Utils.findRequiredViewAsType(source, R.id.critical_ll, "field 'mCriticalLl'", RelativeLayout.class);
    target.mChildHeadIv = Utils.findRequiredViewAsType(source, R.id.child_head_iv, "field 'mChildHeadIv'", ImageView.class);
    target.mChildNickNameTv = Utils.findRequiredViewAsType(source, R.id.child_nick_name_tv, "field 'mChildNickNameTv'", TextView.class);
    target.mChildAgeTv = Utils.findRequiredViewAsType(source, R.id.child_age_tv, "field 'mChildAgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_msg_iv, "field 'mIconMsgIv' and method 'onViewClicked'");
    target.mIconMsgIv = Utils.castView(view, R.id.icon_msg_iv, "field 'mIconMsgIv'", ImageView.class);
    iconMsgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_msg_dot_iv, "field 'mIconMsgDotIv' and method 'onViewClicked'");
    // The dot is cast to TextView, so the layout element at icon_msg_dot_iv must be a TextView or
    // a subclass, or binding fails here.
    target.mIconMsgDotIv = Utils.castView(view, R.id.icon_msg_dot_iv, "field 'mIconMsgDotIv'", TextView.class);
    iconMsgDotIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleRlay = Utils.findRequiredViewAsType(source, R.id.title_rlay, "field 'mTitleRlay'", RelativeLayout.class);
    target.mRefreshSrp = Utils.findRequiredViewAsType(source, R.id.refresh_srp, "field 'mRefreshSrp'", SwipeRefreshLayout.class);
    target.mRecordNumTv = Utils.findRequiredViewAsType(source, R.id.record_num_tv, "field 'mRecordNumTv'", TextView.class);
    target.mOverStepTv = Utils.findRequiredViewAsType(source, R.id.overstep_tv, "field 'mOverStepTv'", TextView.class);
    target.mAbilityRv = Utils.findRequiredViewAsType(source, R.id.ability_rv, "field 'mAbilityRv'", RecyclerView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mAbilityNumTv = Utils.findRequiredViewAsType(source, R.id.ability_num_tv, "field 'mAbilityNumTv'", TextView.class);
    target.mContentOsv = Utils.findRequiredViewAsType(source, R.id.content_osv, "field 'mContentOsv'", ObservableScrollView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIndexLl = Utils.findRequiredViewAsType(source, R.id.index_ll, "field 'mIndexLl'", LinearLayout.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.see_more_tv, "method 'onViewClicked'");
    seeMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_more_tv2, "method 'onViewClicked'");
    seeMoreTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_iv2, "method 'onViewClicked'");
    arrowIv2View = view;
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
    // Reads target into a local before clearing the field. The rest of the method then works on
    // the old fragment while this binding already counts as cleared.
    HomeFragment2 target = this.target;
    // A second unbind throws here rather than failing on the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references to the old view tree. Any fragment
    // code that touches these fields after unbind will see null.
    target.mBannerVp = null;
    target.mIndicatorLl = null;
    target.mEvaluationParent = null;
    target.mHealthParent = null;
    target.mBabyStatusParent = null;
    target.mWeekTv = null;
    target.mLine1 = null;
    target.mMoreIv = null;
    target.mLine2 = null;
    target.mDevelopRv = null;
    target.mHardView = null;
    target.mCourseRv = null;
    target.mRecommendLl = null;
    target.mLeftIv = null;
    target.mAbilityTv = null;
    target.mAbilityFfl = null;
    target.mCriticalCourseRv = null;
    target.mArrowIv = null;
    target.mCriticalLl = null;
    target.mChildHeadIv = null;
    target.mChildNickNameTv = null;
    target.mChildAgeTv = null;
    target.mIconMsgIv = null;
    target.mIconMsgDotIv = null;
    target.mTitleRlay = null;
    target.mRefreshSrp = null;
    target.mRecordNumTv = null;
    target.mOverStepTv = null;
    target.mAbilityRv = null;
    target.mAgeTv = null;
    target.mAbilityNumTv = null;
    target.mContentOsv = null;
    target.mLine = null;
    target.mIndexLl = null;

    // Removing each listener also releases the fragment, which every listener holds through the
    // captured target. Each private reference is nulled only after its listener is removed, since
    // calling setOnClickListener on a nulled field would throw.
    evaluationParentView.setOnClickListener(null);
    evaluationParentView = null;
    healthParentView.setOnClickListener(null);
    healthParentView = null;
    babyStatusParentView.setOnClickListener(null);
    babyStatusParentView = null;
    moreIvView.setOnClickListener(null);
    moreIvView = null;
    hardViewView.setOnClickListener(null);
    hardViewView = null;
    arrowIvView.setOnClickListener(null);
    arrowIvView = null;
    iconMsgIvView.setOnClickListener(null);
    iconMsgIvView = null;
    iconMsgDotIvView.setOnClickListener(null);
    iconMsgDotIvView = null;
    seeMoreTvView.setOnClickListener(null);
    seeMoreTvView = null;
    seeMoreTv2View.setOnClickListener(null);
    seeMoreTv2View = null;
    arrowIv2View.setOnClickListener(null);
    arrowIv2View = null;
  }
}
