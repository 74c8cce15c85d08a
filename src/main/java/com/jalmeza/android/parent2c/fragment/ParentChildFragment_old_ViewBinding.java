/*
 * Connects ParentChildFragment_old's mRecyclerView to the view with id parent_child_rv inside the
 * given root view, and clears that field again on unbind.
 */
package com.jalmeza.android.parent2c.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

/**
 *
 * @see com.jalmeza.android.parent2c.fragment.ParentChildFragment_old
 */

@SuppressWarnings("all")
public class ParentChildFragment_old_ViewBinding implements Unbinder {
    private ParentChildFragment_old target;

    @UiThread
    public ParentChildFragment_old_ViewBinding(ParentChildFragment_old target, View source) {
        this.target = target;

        // Fails at once if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.parent_child_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentChildFragment_old target = this.target;
        // unbind may succeed once only; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
