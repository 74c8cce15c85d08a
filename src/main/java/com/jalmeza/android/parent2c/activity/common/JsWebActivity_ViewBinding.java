/*
 * Binds the bridgewebview field to the view with that id, found in the activity's decor view
 * unless another root is given. unbind clears both the field and the target reference.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.jsbridge.BridgeWebView;

public class JsWebActivity_ViewBinding implements Unbinder {
  private JsWebActivity target;

  @UiThread
  public JsWebActivity_ViewBinding(JsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsWebActivity_ViewBinding(JsWebActivity target, View source) {
    this.target = target;

    target.bridgewebview = Utils.findRequiredViewAsType(source, R.id.bridgewebview, "field 'bridgewebview'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JsWebActivity target = this.target;
    // Because target is set to null below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgewebview = null;
  }
}
