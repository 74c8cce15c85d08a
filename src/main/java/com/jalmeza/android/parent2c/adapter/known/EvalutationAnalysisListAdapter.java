/*
 * Lists the recommended courses for a tutor analysis, one row per CurriculumEntity with a photo, a
 * title and a divider. setData replaces the list, addData appends and removeData clears, and each
 * of them calls notifyDataSetChanged. getView then binds a recycled or newly inflated row through
 * a ViewHolder kept as the row's tag.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.known.KnownAnalysisBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:评测新版 讲师分析对应的推荐课程示专用adapter
 */

public class EvalutationAnalysisListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before any data arrives.
     */
    private List<KnownAnalysisBean.CurriculumEntity> itemList = new ArrayList<>();
    private final LayoutInflater inflater;
    private final BaseActivity mContext;

    public EvalutationAnalysisListAdapter(BaseActivity context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list keeps the previous items. Otherwise the given list object itself is
     * stored, so later addData and removeData calls change the caller's list.
     */
    public void setData(List<KnownAnalysisBean.CurriculumEntity> datalist) {
        if (null != datalist && !datalist.isEmpty()) {
            itemList = datalist;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held, including one passed in through setData.
     */
    public void addData(List<KnownAnalysisBean.CurriculumEntity> datalist) {
        if (null != datalist && !datalist.isEmpty()) {
            itemList.addAll(datalist);
        }
        notifyDataSetChanged();
    }

    public void removeData() {
        if (null != itemList) {
            itemList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public KnownAnalysisBean.CurriculumEntity getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int p) {
        return p;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder =null;
        if(convertView!=null){
            holder = (ViewHolder) convertView.getTag();
        }
        else{
            convertView = mInflater.inflate(R.layout.common_evalutation_analysis_item, parent, false);
            holder = new ViewHolder (convertView);
            convertView.setTag(holder);
        }

        final KnownAnalysisBean.CurriculumEntity curriculumEntity = itemList.get(position);
        // Photo loading is handed to the shared ImageLoadTool instance.
        ImageLoadTool.getInstance().loadImageRectCornerForCourseList(holder.item_iv,curriculumEntity.getPhoto());
        holder.item_name_tv.setText(curriculumEntity.getTitle());

        // Only the last row hides its divider. For example, with 3 items position 2 hides it and
        // positions 0 and 1 show it. Visibility is set in both branches because rows are recycled.
        if (position == getCount() - 1){
            holder.divider_v.setVisibility(View.GONE);
        }
        else{
            holder.divider_v.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches one row's views, so getView avoids repeated lookups on recycled rows.
     */
    static class ViewHolder {

        @BindView(R.id.item_iv)
        ImageView item_iv;
        @BindView(R.id.item_name_tv)
        TextView item_name_tv;
        @BindView(R.id.divider_v)
        View divider_v;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
