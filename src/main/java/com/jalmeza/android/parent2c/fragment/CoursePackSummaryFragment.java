/*
 * Shows a course pack's description and its first photo. The pack arrives through
 * setCoursePackBean, and initData runs from there and from onActivityCreated. The views therefore
 * fill on whichever call comes last, once the fragment is attached, its activity is alive and a
 * pack is set.
 */
package com.jalmeza.android.parent2c.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.parentchild.CoursePackSummaryBean;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

public class CoursePackSummaryFragment extends BaseFragment {


    @BindView(R.id.text1_tv)
    TextView text1_tv;
    private CoursePackSummaryBean coursePackbean;
    @BindView(R.id.course_summary_img1_iv)
    ImageView course_summary_img1_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_pack_summary;
    }

    @Override
    protected HeadTabViewForFragment.HeadView getHeadType() {
        return HeadTabViewForFragment.HeadView.NONE;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
       super.onActivityCreated(savedInstanceState);
       initData();
    }
    @Override
    protected void initData() {
        if (isAdded() && !getActivity().isFinishing() && coursePackbean != null) {
            text1_tv.setText(coursePackbean.getCurriculum_description());
            List<String> curriculum_photos = coursePackbean.getCurriculum_photos();
                // With an empty photo list the image view is left as it is; only the first photo
                // is shown, even when there are more.
                if (curriculum_photos.size()>=1) {
                    ImageLoadTool.getInstance().loadImageRectForCoursePack(course_summary_img1_iv,curriculum_photos.get(0));
                }

        }
    }



    public void setCoursePackBean(CoursePackSummaryBean coursePackbean) {
        this.coursePackbean = coursePackbean;
        initData();
    }
}
