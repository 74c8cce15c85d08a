/*
 * Binds ShareRecordActivity's annotated view fields to views found under a source view, routes
 * clicks on four views to the activity's onClick, and undoes all of this in unbind. The
 * one-argument constructor uses the activity window's decor view as the source. Each required
 * lookup throws when the view is missing or has the wrong type, naming the field or method in its
 * message. The four view fields keep the clickable views so unbind can clear their listeners, and
 * unbind may run only once.
 */
package com.jalmeza.android.parent2c.activity.common;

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
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;

public class ShareRecordActivity_ViewBinding implements Unbinder {
  private ShareRecordActivity target;

  /**
   * This field and the next three hold the conversation, life circle, refresh and close views, in
   * that order, so unbind can detach their listeners.
   */
  private View view2131296543;

  private View view2131296945;

  private View view2131297194;

  private View view2131296498;

  @UiThread
  public ShareRecordActivity_ViewBinding(ShareRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecordActivity_ViewBinding(final ShareRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mChildHeadCiv = Utils.findRequiredViewAsType(source, R.id.child_head_civ, "field 'mChildHeadCiv'", CircleImageView.class);
    target.mShareContentTv = Utils.findRequiredViewAsType(source, R.id.share_content_tv, "field 'mShareContentTv'", TextView.class);
    target.mCourseIv = Utils.findRequiredViewAsType(source, R.id.course_iv, "field 'mCourseIv'", ImageView.class);
    target.mCourseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'mCourseTv'", TextView.class);
    target.mFilterFfl = Utils.findRequiredViewAsType(source, R.id.filter_ffl, "field 'mFilterFfl'", FilterFlowLayout.class);
    target.mCourseParent = Utils.findRequiredViewAsType(source, R.id.course_parent, "field 'mCourseParent'", RelativeLayout.class);
    target.mShareIv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'mShareIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLeftQrcodeIv = Utils.findRequiredViewAsType(source, R.id.left_qrcode_iv, "field 'mLeftQrcodeIv'", ImageView.class);
    target.mTopTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'mTopTv'", TextView.class);
    target.mMiddleTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'mMiddleTv'", TextView.class);
    target.mMiddleLlay = Utils.findRequiredViewAsType(source, R.id.middle_llay, "field 'mMiddleLlay'", LinearLayout.class);
    target.mBottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'mBottomTv'", TextView.class);
    target.mBottomRlay = Utils.findRequiredViewAsType(source, R.id.bottom_rlay, "field 'mBottomRlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.conversation_tv, "field 'mConversationTv' and method 'onClick'");
    target.mConversationTv = Utils.castView(view, R.id.conversation_tv, "field 'mConversationTv'", TextView.class);
    view2131296543 = view;
    // A debouncing listener drops a second click that arrives before the first is handled, so one
    // tap does not start two screenshot saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_circle_tv, "field 'mLifeCircleTv' and method 'onClick'");
    target.mLifeCircleTv = Utils.castView(view, R.id.life_circle_tv, "field 'mLifeCircleTv'", TextView.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomShareLlay = Utils.findRequiredViewAsType(source, R.id.bottom_share_llay, "field 'mBottomShareLlay'", LinearLayout.class);
    target.mShareParent = Utils.findRequiredViewAsType(source, R.id.share_parent, "field 'mShareParent'", LinearLayout.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_iv, "field 'mRefreshIv' and method 'onClick'");
    target.mRefreshIv = Utils.castView(view, R.id.refresh_iv, "field 'mRefreshIv'", ImageView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view has no activity field; it gets only a listener, which is tracked for unbind.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    view2131296498 = view;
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
    ShareRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mChildHeadCiv = null;
    target.mShareContentTv = null;
    target.mCourseIv = null;
    target.mCourseTv = null;
    target.mFilterFfl = null;
    target.mCourseParent = null;
    target.mShareIv = null;
    target.mTitleTv = null;
    target.mLeftQrcodeIv = null;
    target.mTopTv = null;
    target.mMiddleTv = null;
    target.mMiddleLlay = null;
    target.mBottomTv = null;
    target.mBottomRlay = null;
    target.mConversationTv = null;
    target.mLifeCircleTv = null;
    target.mBottomShareLlay = null;
    target.mShareParent = null;
    target.mNicknameTv = null;
    target.mRefreshIv = null;

    // Removing the listeners releases the anonymous listeners, which reach the activity through
    // the captured target.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
