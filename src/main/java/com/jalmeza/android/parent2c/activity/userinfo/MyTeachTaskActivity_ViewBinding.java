/*
 * Binds MyTeachTaskActivity's two view fields from a root view and clears them again. The
 * one-argument constructor uses the window decor view as root. Each lookup throws if the id is
 * missing or has the wrong type. unbind drops the target first, so a second call throws.
 */
package com.jalmeza.android.parent2c.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.NewViewPager;

public class MyTeachTaskActivity_ViewBinding implements Unbinder {
    private MyTeachTaskActivity target;

    @UiThread
    public MyTeachTaskActivity_ViewBinding(MyTeachTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTeachTaskActivity_ViewBinding(MyTeachTaskActivity target, View source) {
        this.target = target;

        target.top_llay = Utils.findRequiredViewAsType(source, R.id.top_llay, "field 'top_llay'", LinearLayout.class);
        target.container_vpager = Utils.findRequiredViewAsType(source, R.id.container_vpager, "field 'container_vpager'", NewViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeachTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_llay = null;
        target.container_vpager = null;
    }
}
