/*
 * Connects a MineFragment to its layout: the constructor looks up each id in source, stores the
 * views in the fragment's fields and attaches click listeners, and unbind undoes all of it. Every
 * listener forwards to the single target.onClick, so that method has to tell the views apart by
 * id. Clickable views are also kept in private fields here, because unbind needs them to remove
 * the listeners even where the fragment has no field for the view. The constructor must run once
 * on the main thread, and unbind only once after it.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 * ButterKnife binder: the @BindView fields by id, and clicks on the family row, the baby, the entries and the parent's photo to onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private MineFragment target;

  /**
   * Twelve clickable views, held only so unbind can detach their listeners.
   */
  private View mineFamilyView;
  private View mineBabyLlayView;
  private View babyActiveRlayView;
  private View mineTaskMgrLlayView;
  private View mineNewMsgLlayView;
  private View mineParentHeadIvView;
  private View mineShareToFriendLlayView;
  private View mineAboutUsLlayView;
  private View mineUserProtocolLlayView;
  private View mineFeedbackLlayView;
  private View mineFollowLlayView;
  private View teachTaskLlayView;

  /**
   * source is the root view to search; any id missing from it makes construction fail before the
   * fragment can use its fields.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.mineActivitiesNumsTv = Utils.findRequiredViewAsType(source, R.id.mine_activities_nums_tv, "field 'mineActivitiesNumsTv'", TextView.class);
    // Looked up and cast in two steps, because the same view is both a field and a click source,
    // and the uncast View is what gets stored for unbind.
    view = Utils.findRequiredView(source, R.id.mine_parent_head_iv, "field 'mineParentHeadIv' and method 'onClick'");
    target.mineParentHeadIv = Utils.castView(view, R.id.mine_parent_head_iv, "field 'mineParentHeadIv'", ImageView.class);
    mineParentHeadIvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has
    // re-enabled it, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings; these views get no listener.
    target.noAddChildTv = Utils.findRequiredViewAsType(source, R.id.no_add_child_tv, "field 'noAddChildTv'", TextView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.avatarCiv = Utils.findRequiredViewAsType(source, R.id.avatar_civ, "field 'avatarCiv'", CircleImageView.class);
    target.mineMoreIv = Utils.findRequiredViewAsType(source, R.id.mine_more_iv, "field 'mineMoreIv'", ImageView.class);
    target.mineOneIv = Utils.findRequiredViewAsType(source, R.id.mine_one_iv, "field 'mineOneIv'", ImageView.class);
    target.mineTwoIv = Utils.findRequiredViewAsType(source, R.id.mine_two_iv, "field 'mineTwoIv'", ImageView.class);
    target.mineThreeIv = Utils.findRequiredViewAsType(source, R.id.mine_three_iv, "field 'mineThreeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_family, "field 'mine_family' and method 'onClick'");
    target.mine_family = Utils.castView(view, R.id.mine_family, "field 'mine_family'", LinearLayout.class);
    mineFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to LinearLayout, so the layout must hold a LinearLayout or a subclass at this id.
    view = Utils.findRequiredView(source, R.id.baby_active_rlay, "field 'babyActiveRlay' and method 'onClick'");
    target.babyActiveRlay = Utils.castView(view, R.id.baby_active_rlay, "field 'babyActiveRlay'", LinearLayout.class);
    babyActiveRlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pushSwitchStatusTv = Utils.findRequiredViewAsType(source, R.id.push_switch_status_tv, "field 'pushSwitchStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_feedback_llay, "field 'mine_feedback_llay' and method 'onClick'");
    target.mine_feedback_llay = Utils.castView(view, R.id.mine_feedback_llay, "field 'mine_feedback_llay'", LinearLayout.class);
    mineFeedbackLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_llay, "field 'mine_follow_llay' and method 'onClick'");
    target.mine_follow_llay = Utils.castView(view, R.id.mine_follow_llay, "field 'mine_follow_llay'", LinearLayout.class);
    mineFollowLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teach_task_llay, "field 'teachTaskLlay' and method 'onClick'");
    target.teachTaskLlay = Utils.castView(view, R.id.teach_task_llay, "field 'teachTaskLlay'", LinearLayout.class);
    teachTaskLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_baby_llay and the five views after it have no fragment field; only the listener is
    // bound, and the private field here is their sole reference for unbind.
    view = Utils.findRequiredView(source, R.id.mine_baby_llay, "method 'onClick'");
    mineBabyLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_task_mgr_llay, "method 'onClick'");
    mineTaskMgrLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_new_msg_llay, "method 'onClick'");
    mineNewMsgLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_share_to_friend_llay, "method 'onClick'");
    mineShareToFriendLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_llay, "method 'onClick'");
    mineAboutUsLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_protocol_llay, "method 'onClick'");
    mineUserProtocolLlayView = view;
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
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // fragment.
    MineFragment target = this.target;
    // A second unbind throws here instead of failing later on the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references, so the fragment no longer reaches the old view tree
    // after unbinding.
    target.mineActivitiesNumsTv = null;
    target.mineParentHeadIv = null;
    target.noAddChildTv = null;
    target.parentNameTv = null;
    target.avatarCiv = null;
    target.mineMoreIv = null;
    target.mineOneIv = null;
    target.mineTwoIv = null;
    target.mineThreeIv = null;
    target.mine_family = null;
    target.babyActiveRlay = null;
    target.pushSwitchStatusTv = null;
    target.mine_feedback_llay = null;
    target.mine_follow_llay = null;
    target.teachTaskLlay = null;

    // Each listener captures target, so removing it stops a late click from calling onClick on an
    // unbound fragment; the field is then cleared too.
    mineFamilyView.setOnClickListener(null);
    mineFamilyView = null;
    mineBabyLlayView.setOnClickListener(null);
    mineBabyLlayView = null;
    babyActiveRlayView.setOnClickListener(null);
    babyActiveRlayView = null;
    mineTaskMgrLlayView.setOnClickListener(null);
    mineTaskMgrLlayView = null;
    mineNewMsgLlayView.setOnClickListener(null);
    mineNewMsgLlayView = null;
    mineParentHeadIvView.setOnClickListener(null);
    mineParentHeadIvView = null;
    mineShareToFriendLlayView.setOnClickListener(null);
    mineShareToFriendLlayView = null;
    mineAboutUsLlayView.setOnClickListener(null);
    mineAboutUsLlayView = null;
    mineUserProtocolLlayView.setOnClickListener(null);
    mineUserProtocolLlayView = null;
    mineFeedbackLlayView.setOnClickListener(null);
    mineFeedbackLlayView = null;
    mineFollowLlayView.setOnClickListener(null);
    mineFollowLlayView = null;
    // The last of the twelve; all of them are non-null here, since the constructor set each one.
    teachTaskLlayView.setOnClickListener(null);
    teachTaskLlayView = null;
  }
}
