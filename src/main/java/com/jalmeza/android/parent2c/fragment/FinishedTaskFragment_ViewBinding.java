/*
 * Binds the two list views of FinishedTaskFragment from its inflated layout and releases them on
 * unbind.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FinishedTaskFragment_ViewBinding implements Unbinder {
    private FinishedTaskFragment target;

    /**
     * Each lookup is required: if a view id is missing from the layout or has another type,
     * binding throws instead of leaving a null field.
     */
    @UiThread
    public FinishedTaskFragment_ViewBinding(FinishedTaskFragment target, View source) {
        this.target = target;

        target.rl_listview_refresh = Utils.findRequiredViewAsType(source, R.id.rl_listview_refresh, "field 'rl_listview_refresh'", SwipeRefreshLayout.class);
        target.finished_skheaderslv = Utils.findRequiredViewAsType(source, R.id.finished_skheaderslv, "field 'finished_skheaderslv'", StickyListHeadersListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw, and nulling the fields stops the
        // fragment from holding views after unbinding.
        FinishedTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_listview_refresh = null;
        target.finished_skheaderslv = null;
    }
}
