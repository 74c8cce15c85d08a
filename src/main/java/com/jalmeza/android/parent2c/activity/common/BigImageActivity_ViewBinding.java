/*
 * Connects BigImageActivity's gallery pager and position label to views in its layout, and clears
 * those fields again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks each id up under source. unbind nulls the fields and can run only
 * once.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type. The
    // quoted field name goes into that error message.
    target.viewer = Utils.findRequiredViewAsType(source, R.id.viewer, "field 'viewer'", GalleryViewPager.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewer = null;
    target.positionTv = null;
  }
}
