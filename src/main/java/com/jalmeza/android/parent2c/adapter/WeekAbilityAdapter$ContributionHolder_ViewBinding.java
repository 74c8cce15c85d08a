/*
 * Wires a WeekAbilityAdapter.ContributionHolder to seven views of the contribution item layout and
 * releases them on unbind. The constructor resolves each id under source and casts it to the
 * declared widget class, writing the result into the matching holder field. unbind reverses this
 * once: it nulls the stored target and then every one of the seven fields.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.GCRecyclerView;

public class WeekAbilityAdapter$ContributionHolder_ViewBinding implements Unbinder {
  private WeekAbilityAdapter.ContributionHolder target;

  @UiThread
  public WeekAbilityAdapter$ContributionHolder_ViewBinding(
      WeekAbilityAdapter.ContributionHolder target, View source) {
    // The target is kept so that unbind can later reach the same holder; every lookup after it
    // fails with an exception when its id is missing or has an unexpected type.
    this.target = target;

    target.mRectIv = Utils.findRequiredViewAsType(source, R.id.rect_iv, "field 'mRectIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mFamilyRv = Utils.findRequiredViewAsType(source, R.id.family_rv, "field 'mFamilyRv'", GCRecyclerView.class);
    target.mZanTv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'mZanTv'", TextView.class);
    target.mZanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'mZanIv'", ImageView.class);
    target.mZanParent = Utils.findRequiredViewAsType(source, R.id.zan_parent, "field 'mZanParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first call target is null, so a repeated unbind is rejected with an
    // IllegalStateException.
    WeekAbilityAdapter.ContributionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRectIv = null;
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mFamilyRv = null;
    target.mZanTv = null;
    target.mZanIv = null;
    target.mZanParent = null;
  }
}
