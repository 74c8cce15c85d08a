/*
 * Connects DistributeResultActivity's five view fields and its onViewClicked handler to the
 * layout, using the window's decor view when no source view is given. Each field is looked up by
 * id and cast to its declared type, and a missing or mismatched view fails at bind time with the
 * field name in the message. The two button views are also kept in their own fields so that unbind
 * can clear their click listeners. unbind clears the target first, so a second call throws
 * IllegalStateException; it then nulls every field and detaches both listeners.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class DistributeResultActivity_ViewBinding implements Unbinder {
    private DistributeResultActivity target;

    private View view2131297165;
    private View view2131297187;

    @UiThread
    public DistributeResultActivity_ViewBinding(DistributeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributeResultActivity_ViewBinding(final DistributeResultActivity target, View source) {
        this.target = target;

        View view;
        target.favoriteResultIv = Utils.findRequiredViewAsType(source, R.id.favorite_result_iv, "field 'favoriteResultIv'", ImageView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.favorite_tv, "field 'favoriteTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        // One lookup serves both the punchTaskTv field and its click handler, so the error message
        // names both.
        view = Utils.findRequiredView(source, R.id.punch_task_tv, "field 'punchTaskTv' and method 'onViewClicked'");
        target.punchTaskTv = Utils.castView(view, R.id.punch_task_tv, "field 'punchTaskTv'", TextView.class);
        view2131297165 = view;
        // DebouncingOnClickListener ignores a rapid repeat click and forwards the accepted click
        // to onViewClicked, where the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onViewClicked'");
        target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
        view2131297187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.favoriteResultIv = null;
        target.favoriteTv = null;
        target.descTv = null;
        target.punchTaskTv = null;
        target.recordTv = null;

        // The listeners are detached before the references are dropped because each anonymous
        // listener holds the activity, and the views would otherwise keep it reachable.
        view2131297165.setOnClickListener(null);
        view2131297165 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
    }
}
