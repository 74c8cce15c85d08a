/*
 * Binds CourseListActivity's course_list_lv field to the R.id.course_list_lv view, searching the
 * window's decor view when no source is given. Utils.findRequiredViewAsType fails if that view is
 * missing or has another type. unbind nulls the field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.jalmeza.android.parent2c.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;

public class CourseListActivity_ViewBinding implements Unbinder {
    private CourseListActivity target;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        this.target = target;

        target.course_list_lv = Utils.findRequiredViewAsType(source, R.id.course_list_lv, "field 'course_list_lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.course_list_lv = null;
    }
}
