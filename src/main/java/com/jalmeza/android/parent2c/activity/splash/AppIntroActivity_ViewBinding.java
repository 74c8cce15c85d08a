/*
 * Butter Knife binding that fills the activity's three view fields from its layout and clears them
 * on unbind. Both constructors look up each view by id in source, the window's decor view when
 * none is given, and throw if a view is missing or of the wrong type.
 */
package com.jalmeza.android.parent2c.activity.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.viewpagerindicator.CirclePageIndicator;

public class AppIntroActivity_ViewBinding implements Unbinder {
  private AppIntroActivity target;

  @UiThread
  public AppIntroActivity_ViewBinding(AppIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroActivity_ViewBinding(AppIntroActivity target, View source) {
    this.target = target;

    target.intro_vpager = Utils.findRequiredViewAsType(source, R.id.intro_vpager, "field 'intro_vpager'", ViewPager.class);
    target.intro_vpager_indicator = Utils.findRequiredViewAsType(source, R.id.intro_vpager_indicator, "field 'intro_vpager_indicator'", CirclePageIndicator.class);
    target.skip_step_tv = Utils.findRequiredViewAsType(source, R.id.skip_step_tv, "field 'skip_step_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppIntroActivity target = this.target;
    // unbind works once: it drops the target reference first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intro_vpager = null;
    target.intro_vpager_indicator = null;
    target.skip_step_tv = null;
  }
}
