/*
 * Feeds course entries to a list widget. Each row shows a course's title, its target text and a
 * rounded cover image, and a tap opens the course detail screen. Rows are recycled through the
 * holder kept in each row view's tag. The image view's own tag records the URL it already shows,
 * so a repeated load is skipped. addData appends to the shared list and clearData empties it, and
 * each then triggers a redraw.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity;
import com.jalmeza.android.parent2c.bean.course.CourseBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends BaseAdapter {

    private final Context mContext;
    List<CourseBean> mFolderData = new ArrayList<>();
    /**
     * Passed to the detail screen with the course id on every row tap.
     */
    private int mType;

    public CourseListAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;

    }


    @Override
    public int getCount() {
        return mFolderData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFolderData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a slot, not to a particular course.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // A recycled row already carries its holder in its tag, so only new rows are inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.course_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final CourseBean contributor = mFolderData.get(position);
        String uri = contributor.getPhoto();
        String desc = contributor.getTarget();
        holder.item_name_tv.setText(contributor.getTitle());
        holder.item_content_tv.setText(desc);
        //判断是否已经加载过图片
        if (!TextUtils.isEmpty(uri) && !uri.equals(holder.left_icon_iv.getTag())) {//加载圆角图片
            holder.left_icon_iv.setTag(null);
            ImageLoadTool.getInstance(mContext).loadImageRectCornerForCourseList(holder.left_icon_iv, uri);
            holder.left_icon_iv.setTag(uri);
        } else if (TextUtils.isEmpty(uri)) {
            holder.left_icon_iv.setImageDrawable(null);
            holder.left_icon_iv.setTag(null);
        }
        /**
         * 点击跳转课程详情页
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseDetailsActivity.openCourseDetailActivity(mContext, contributor.getCurriculum_id(), mType);
            }
        });
        return convertView;
    }


    /**
     * 新增数据
     */
    public void addData(List<CourseBean> contributorsList) {
        // Appends to the existing list. Only when the field is null does it take the caller's list
        // object itself.
        if (mFolderData != null) {
            mFolderData.addAll(contributorsList);
        } else {
            mFolderData = contributorsList;
        }
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // The same list object is kept, so later addData calls append to it.
        if (mFolderData != null) mFolderData.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.left_icon_iv)
        ImageView left_icon_iv;
        @BindView(R.id.item_name_tv)
        TextView item_name_tv;
        @BindView(R.id.item_content_tv)
        TextView item_content_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
