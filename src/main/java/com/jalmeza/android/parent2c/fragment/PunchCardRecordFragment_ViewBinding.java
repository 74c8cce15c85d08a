/*
 * Connects PunchCardRecordFragment's mContentSrl to the view with id content_srl inside the given
 * root view, and clears that field again on unbind.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.pullrecycleview.PullLoadMoreRecyclerView;

/**
 *
 * @see com.jalmeza.android.parent2c.fragment.PunchCardRecordFragment
 */

@SuppressWarnings("all")
public class PunchCardRecordFragment_ViewBinding implements Unbinder {
    private PunchCardRecordFragment target;

    @UiThread
    public PunchCardRecordFragment_ViewBinding(PunchCardRecordFragment target, View source) {
        this.target = target;

        // Fails at once if the view is missing or is not a PullLoadMoreRecyclerView.
        target.mContentSrl = Utils.findRequiredViewAsType(source, R.id.content_srl, "field 'mContentSrl'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PunchCardRecordFragment target = this.target;
        // unbind may succeed once only; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentSrl = null;
    }
}
