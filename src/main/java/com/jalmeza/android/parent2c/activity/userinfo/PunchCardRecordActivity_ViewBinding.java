/*
 * Binds PunchCardRecordActivity's header, tab, pager and app bar fields from a root view and
 * routes clicks on left_back_iv to onClickView. The one-argument constructor uses the window decor
 * view as root. Every lookup is required, so a missing id or a wrong type throws during
 * construction. unbind clears the fields and the click listener, and it may run only once.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.pagerslidetab.PagerSlidingTabStrip;
import com.jalmeza.android.parent2c.ui.widget.CircleImageView;

public class PunchCardRecordActivity_ViewBinding implements Unbinder {
    private PunchCardRecordActivity target;

    /**
     * Kept only so unbind can detach the click listener set here; the activity has no field for
     * the back icon.
     */
    private View leftBackIv;

    @UiThread
    public PunchCardRecordActivity_ViewBinding(PunchCardRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PunchCardRecordActivity_ViewBinding(final PunchCardRecordActivity target, View source) {
        this.target = target;

        target.mBabyAvatarCiv = Utils.findRequiredViewAsType(source, R.id.baby_avatar_civ, "field 'mBabyAvatarCiv'", CircleImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'mBirthdayTv'", TextView.class);
        target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.avatar_civ, "field 'mAvatarCiv'", CircleImageView.class);
        target.mBabyNicknameTv = Utils.findRequiredViewAsType(source, R.id.baby_nickname_tv, "field 'mBabyNicknameTv'", TextView.class);
        target.mBabyBirthdayTv = Utils.findRequiredViewAsType(source, R.id.baby_birthday_tv, "field 'mBabyBirthdayTv'", TextView.class);
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'",
                RelativeLayout.class);

        target.mTitleTs = Utils.findRequiredViewAsType(source, R.id.title_ts, "field 'mTitleTs'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);

        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        // Looked up as a plain View, so the only check is that it exists.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");

        View view;
        // The description string names the target method and appears in the error message if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.left_back_iv, "method 'onClickView'");
        leftBackIv = view;
        // DebouncingOnClickListener ignores clicks that come too quickly after a previous one, so
        // a fast double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so this anonymous listener can capture it; the clicked
                // view is passed through unchanged.
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken before the field is nulled so the fields below can still be
        // cleared; a null field means unbind already ran.
        PunchCardRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBabyAvatarCiv = null;
        target.mNicknameTv = null;
        target.mBirthdayTv = null;
        target.mAvatarCiv = null;
        target.mBabyNicknameTv = null;
        target.mBabyBirthdayTv = null;
        target.mTitleParent = null;

        target.mTitleTs = null;
        target.mContentVp = null;

        target.mAppBar = null;
        target.mLine = null;

        // Removing the listener stops the view from holding a reference back to the activity
        // through the anonymous class.
        leftBackIv.setOnClickListener(null);
        leftBackIv = null;
    }
}
