/*
 * Shows the curriculums of a course pack in a list. The pack arrives through setCoursePackBean,
 * and initData runs from there and from onActivityCreated. The list therefore fills on whichever
 * call comes last, once the fragment is attached, its activity is alive and a pack is set. Each
 * fill builds a fresh adapter, so repeated calls replace the rows instead of duplicating them.
 * SimpAdapter keeps its own item list and builds each row through a ViewHolder that binds the
 * row's views.
 */
package com.jalmeza.android.parent2c.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.parentchild.CoursePackSummaryBean;
import com.jalmeza.android.parent2c.ui.HeadTabViewForFragment;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class CoursePackRecommandFragment extends BaseFragment {


    private CoursePackSummaryBean coursePackbean;
    @BindView(R.id.course_pack_recommand_nlv)
    NewListView course_pack_recommand_nlv;
    private SimpAdapter simpAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_pack_recommandlist;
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
        // isAdded is checked first, so getActivity is not dereferenced while detached; a null pack
        // means setCoursePackBean has not run yet, and the call does nothing.
        if (isAdded() && !getActivity().isFinishing() && coursePackbean != null) {
            simpAdapter = new SimpAdapter(getActivity(), R.layout.common_course_pack_item);
            course_pack_recommand_nlv.setAdapter(simpAdapter);
            simpAdapter.addData(coursePackbean.getCurriculums());
        }
    }



    public void setCoursePackBean(CoursePackSummaryBean coursePackbean) {
        this.coursePackbean = coursePackbean;
        initData();
    }




    /**
     * Keeps its items in mFolderData rather than in ArrayAdapter's own list, which is why getCount
     * and getItem are overridden to read from it.
     */
    class SimpAdapter extends ArrayAdapter<CoursePackSummaryBean.CurriculumsEntity> {
        private List<CoursePackSummaryBean.CurriculumsEntity> mFolderData;

        public SimpAdapter(@NonNull Context context, int resource) {
            super(context,resource);
            mFolderData=new ArrayList<>();
        }

        public void addData(List<CoursePackSummaryBean.CurriculumsEntity> beanList) {
            // An empty list adds nothing but still triggers a redraw.
            if (mFolderData != null && !beanList.isEmpty()) {
                mFolderData.addAll(beanList);
            }
            notifyDataSetChanged();
        }

        public void removeAll() {
            if (mFolderData != null) {
                mFolderData.clear();
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFolderData.size();
        }

        @Override
        public CoursePackSummaryBean.CurriculumsEntity getItem(int position) {
            return mFolderData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id stays tied to an item only while the list
            // order does not change.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // A recycled row already carries its holder as a tag; a new row is inflated without
            // being attached to the parent and stores its holder for later reuse.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.common_course_pack_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            // Image and title are set again on every call, because a recycled row still shows the
            // previous item's content.
            final CoursePackSummaryBean.CurriculumsEntity curriculumsEntity = mFolderData.get(position);
            ImageLoadTool.getInstance().loadImageRectCorner(holder.course_pack_item_iv,curriculumsEntity.getCover());
            holder.course_pack_item_name_tv.setText(curriculumsEntity.getTitle());
            holder.course_pack_add_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.course_pack_item_iv)
            ImageView course_pack_item_iv;
            @BindView(R.id.course_pack_iv)
            ImageView course_pack_iv;
            @BindView(R.id.course_pack_item_name_tv)
            TextView course_pack_item_name_tv;
            @BindView(R.id.course_pack_add_btn)
            Button course_pack_add_btn;

            /**
             * Binds the annotated fields to the views inside the given row.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }




}
