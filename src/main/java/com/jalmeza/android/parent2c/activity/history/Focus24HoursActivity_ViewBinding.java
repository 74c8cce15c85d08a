/*
 * Finds the list view and the refresh layout by id, in the activity's decor view or in a given
 * source view, checks their types, and stores them in the activity's fields. unbind sets those
 * fields to null and forgets the activity.
 */
package com.jalmeza.android.parent2c.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.BGARefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class Focus24HoursActivity_ViewBinding implements Unbinder {
    private Focus24HoursActivity target;

    @UiThread
    public Focus24HoursActivity_ViewBinding(Focus24HoursActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Focus24HoursActivity_ViewBinding(Focus24HoursActivity target, View source) {
        this.target = target;

        target.history_focus24_lv = Utils.findRequiredViewAsType(source, R.id.history_focus24_lv, "field 'history_focus24_lv'", StickyListHeadersListView.class);
        target.bga_pull_push = Utils.findRequiredViewAsType(source, R.id.bga_pull_push, "field 'bga_pull_push'", BGARefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Focus24HoursActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.history_focus24_lv = null;
        target.bga_pull_push = null;
    }
}
