/*
 * Binds the course-pack screen's views by resource id onto the fields of a CoursePackActivity and
 * clears them on unbind. The constructor fills seventeen fields from a root view, and unbind nulls
 * that same set after a one-time guard. Lookups go through ButterKnife's required-view helpers,
 * which throw when an id is missing from the layout or, for the typed lookups, when the view has a
 * different class, so layout edits must keep these ids and types in step with the fields. The list
 * includes custom widgets such as a sliding layout, an observable scroll view and a NewListView.
 */
package com.jalmeza.android.parent2c.activity.parentchild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.ui.widget.scrollview.ObservableScrollView;
import com.jalmeza.android.parent2c.ui.widget.sliding.SlidingLayoutForCoursePack;

public class CoursePackActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private CoursePackActivity target;

    @UiThread
    public CoursePackActivity_ViewBinding(CoursePackActivity target) {
        // Searches the whole window through the decor view, so the ids may sit anywhere in the
        // activity's content or its decoration.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursePackActivity_ViewBinding(CoursePackActivity target, View source) {
        // The target is stored first so that unbind can later null the fields of this exact
        // activity.
        this.target = target;

        target.slide_container_sllay = Utils.findRequiredViewAsType(source, R.id.slide_container_sllay, "field 'slide_container_sllay'", SlidingLayoutForCoursePack.class);
        target.scrollview_container = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollview_container'", ObservableScrollView.class);
        // These two are fetched with findRequiredView, which returns a plain View with no class
        // check, so only a missing id can fail for them.
        target.tab_llay = Utils.findRequiredView(source, R.id.tab_llay, "field 'tab_llay'");
        target.course_head_rlay = Utils.findRequiredViewAsType(source, R.id.course_head_rlay, "field 'course_head_rlay'", RelativeLayout.class);
        target.left_back_iv = Utils.findRequiredViewAsType(source, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
        target.divider_v = Utils.findRequiredView(source, R.id.divider_v, "field 'divider_v'");
        target.title_head_tv = Utils.findRequiredViewAsType(source, R.id.title_head_tv, "field 'title_head_tv'", TextView.class);
        target.float_tab_llay = Utils.findRequiredViewAsType(source, R.id.float_tab_llay, "field 'float_tab_llay'", LinearLayout.class);
        target.course_pack_target_tv = Utils.findRequiredViewAsType(source, R.id.course_pack_target_tv, "field 'course_pack_target_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.cover_img_iv = Utils.findRequiredViewAsType(source, R.id.cover_img_iv, "field 'cover_img_iv'", ImageView.class);
        target.blur_bg_iv = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blur_bg_iv'", ImageView.class);
        target.course_summary_llay = Utils.findRequiredViewAsType(source, R.id.course_summary_llay, "field 'course_summary_llay'", LinearLayout.class);
        target.text1_tv = Utils.findRequiredViewAsType(source, R.id.text1_tv, "field 'text1_tv'", TextView.class);
        target.course_summary_img1_iv = Utils.findRequiredViewAsType(source, R.id.course_summary_img1_iv, "field 'course_summary_img1_iv'", ImageView.class);
        target.course_recommand_llay = Utils.findRequiredViewAsType(source, R.id.course_recommand_llay, "field 'course_recommand_llay'", LinearLayout.class);
        target.course_pack_recommand_nlv = Utils.findRequiredViewAsType(source, R.id.course_pack_recommand_nlv, "field 'course_pack_recommand_nlv'", NewListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy and nulling the field before clearing makes a repeated call throw
        // instead of silently running twice.
        CoursePackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a new binding needs a matching line
        // in both places.
        target.slide_container_sllay = null;
        target.scrollview_container = null;
        target.tab_llay = null;
        target.course_head_rlay = null;
        target.left_back_iv = null;
        target.divider_v = null;
        target.title_head_tv = null;
        target.float_tab_llay = null;
        target.course_pack_target_tv = null;
        target.title_tv = null;
        target.cover_img_iv = null;
        target.blur_bg_iv = null;
        target.course_summary_llay = null;
        target.text1_tv = null;
        target.course_summary_img1_iv = null;
        target.course_recommand_llay = null;
        target.course_pack_recommand_nlv = null;
    }
}
