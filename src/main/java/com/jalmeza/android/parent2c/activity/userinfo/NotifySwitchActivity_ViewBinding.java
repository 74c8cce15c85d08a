/*
 * Binds NotifySwitchActivity's switch field from a root view, which defaults to the window decor
 * view, and clears it on unbind. The lookup throws if notify_toggle is missing or is not a
 * SwitchView. A second unbind call throws because the first call drops the target reference.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.SwitchView;

public class NotifySwitchActivity_ViewBinding implements Unbinder {
    private NotifySwitchActivity target;

    @UiThread
    public NotifySwitchActivity_ViewBinding(NotifySwitchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifySwitchActivity_ViewBinding(NotifySwitchActivity target, View source) {
        this.target = target;

        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.notify_toggle, "field 'toggleButton'", SwitchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifySwitchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleButton = null;
    }
}
