/*
 * Binds a KnownFragment's known_lv: the constructor finds the required view by id in the source
 * view and assigns it, and unbind clears it.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class KnownFragment_ViewBinding implements Unbinder {

    private KnownFragment target;

    @UiThread
    public KnownFragment_ViewBinding(KnownFragment target, View source) {
        this.target = target;

        target.known_lv = Utils.findRequiredViewAsType(source, R.id.known_lv, "field 'known_lv'", StickyListHeadersListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KnownFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.known_lv = null;
    }
}
