/*
 * Connects FillInfoActivity's view fields and its click handler to the layout, and can undo that
 * link. The constructor looks up each view by id and casts it into the matching field. For the
 * login, birthday and next views it also sets a debouncing click listener that forwards to
 * onViewClicked. Those three views are kept so unbind can later remove their listeners, after
 * nulling every field. unbind may run only once.
 */
package com.jalmeza.android.parent2c.activity.enter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class FillInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind uses this to detect a second call.
   */
  private FillInfoActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View loginTvView;
  private View birthdayTvView;
  private View nextIvView;

  @UiThread
  public FillInfoActivity_ViewBinding(FillInfoActivity target) {
    // Uses the window's decor view, so each id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInfoActivity_ViewBinding(final FillInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // Debouncing drops a tap arriving right after another, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectGenderTitleTv = Utils.findRequiredViewAsType(source, R.id.select_gender_title_tv, "field 'selectGenderTitleTv'", TextView.class);
    target.boyRb = Utils.findRequiredViewAsType(source, R.id.boy_rb, "field 'boyRb'", RadioButton.class);
    target.girlRb = Utils.findRequiredViewAsType(source, R.id.girl_rb, "field 'girlRb'", RadioButton.class);
    target.childParentLl = Utils.findRequiredViewAsType(source, R.id.child_parent_ll, "field 'childParentLl'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.birthday_tv, "field 'birthdayTv' and method 'onViewClicked'");
    target.birthdayTv = Utils.castView(view, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    birthdayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentBirthdayLl = Utils.findRequiredViewAsType(source, R.id.parent_birthday_ll, "field 'parentBirthdayLl'", LinearLayout.class);
    target.selectIdentityTitleTv = Utils.findRequiredViewAsType(source, R.id.select_identity_title_tv, "field 'selectIdentityTitleTv'", TextView.class);
    target.dadRb = Utils.findRequiredViewAsType(source, R.id.dad_rb, "field 'dadRb'", RadioButton.class);
    target.momRb = Utils.findRequiredViewAsType(source, R.id.mom_rb, "field 'momRb'", RadioButton.class);
    target.identityParentLl = Utils.findRequiredViewAsType(source, R.id.identity_parent_ll, "field 'identityParentLl'", RadioGroup.class);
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
    FillInfoActivity target = this.target;
    // A second call throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.loginTv = null;
    target.selectGenderTitleTv = null;
    target.boyRb = null;
    target.girlRb = null;
    target.childParentLl = null;
    target.birthdayTv = null;
    target.parentBirthdayLl = null;
    target.selectIdentityTitleTv = null;
    target.dadRb = null;
    target.momRb = null;
    target.identityParentLl = null;
    target.nextIv = null;

    // Listeners are detached too, since each one references target.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    birthdayTvView.setOnClickListener(null);
    birthdayTvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
  }
}
