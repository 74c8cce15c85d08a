/*
 * Shows one flat RecyclerView list that mixes category headers and ability entries. Elements that
 * are CriticalAbilityBean.DataBean become category rows. Every other element is cast to
 * AbilityBean and becomes an ability row with a course cover, title, description and tag labels.
 * getItemViewType picks the row type from each element's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it and sends taps to the IOnClickListener given to
 * setClickListener.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.CriticalAbilityBean;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

/**
 * 学前必备关键能力列表
 */

public class CriticalImportantAbilityAdapter extends RecyclerView.Adapter {

    private LayoutInflater mInflater;
    private Context mContext;
    private IOnClickListener mListener;
    /**
     * A raw list whose element order is the row order. Any element that is not a DataBean must be
     * an AbilityBean, or the cast in onBindViewHolder throws.
     */
    private List mData;
    /**
     * Row type codes returned by getItemViewType. onCreateViewHolder builds a category row only
     * for TYPE_CATEGORY and an item row for any other value.
     */
    private static final int TYPE_CATEGORY =1;
    private static final int TYPE_ITEM =2;

    public CriticalImportantAbilityAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list object, null included. A null list shows zero rows.
     */
    public void setData(List data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setClickListener(IOnClickListener listener){
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if(viewType==TYPE_CATEGORY) {
            View view = mInflater.inflate(R.layout.item_critical_important_ability_category, parent, false);
            holder = new CategoryHolder(view);
        }
        else{
            View view = mInflater.inflate(R.layout.item_critical_important_ability_item, parent, false);
            holder = new ItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The type is worked out again from the element's class, so the casts below match the
        // holder built for that type.
        if(getItemViewType(position)==TYPE_CATEGORY){
            CategoryHolder holder = (CategoryHolder) h;
            final CriticalAbilityBean.DataBean bean = (CriticalAbilityBean.DataBean) mData.get(position);
            holder.mTitleTv.setText(bean.getCategory_name());
            ImageLoadTool.getInstance().loadImageRectCorner(holder.mImageIv,bean.getIcon(),12);

            // Only the description icon passes the tapped view to the listener, together with the
            // category bean.
            holder.mDescIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onClickDesc(v,bean);
                    }
                }
            });

            // The see-more text, the second arrow and the image all call onClickLookMore with the
            // same category bean.
            holder.mSeeMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onClickLookMore(bean);
                    }
                }
            });

            holder.mArrowIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onClickLookMore(bean);
                    }
                }
            });

            holder.mImageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onClickLookMore(bean);
                    }
                }
            });
        }else{
            ItemHolder holder = (ItemHolder) h;
            final CriticalAbilityBean.DataBean.CategoryBean.AbilityBean bean = (CriticalAbilityBean.DataBean.CategoryBean.AbilityBean) mData.get(position);
            // getCurriculum must return non-null for an ability row. Its title, cover and tags
            // fill the course part of the row.
            holder.mCourseTv.setText(bean.getCurriculum().getTitle());
            ImageLoadTool.getInstance().loadImageRectCorner(holder.mCourseIv,bean.getCurriculum().getCover(),4);
            holder.mDescTv.setText(bean.getDescription());
            holder.mTitleTv.setText(bean.getTitle());
            // Tag labels are rebuilt on every bind because the flow layout is reused across rows.
            loadItemTags(holder.mMainHomeFilterFlowlay,bean.getCurriculum().getTags());
            // A tap anywhere on an ability row sends its AbilityBean to onItemClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onItemClick(bean);
                    }
                }
            });
        }
    }
    /**
     * 加载课程标签
     */
    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay, List<String> entityTags) {
        // A null layout means nothing is done. Otherwise each string becomes one label, in list
        // order, so two tags give two labels.
        if(main_home_filter_flowlay !=null){
            // Old tag views are removed before adding new ones, even when there are no tags.
            // This call also requests a layout.
            main_home_filter_flowlay.removeAllViews();
            if(entityTags==null){
                return;
            }
            for (String tag : entityTags) {
                // Inflated with a null parent, so the label's own layout_ attributes are not
                // applied and addView gives it the flow layout's default params.
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay,null);
                tagtv.setText(tag);
                main_home_filter_flowlay.addView(tagtv);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a DataBean, null included, is treated as an ability row.
        Object obj = mData.get(position);
        if (obj instanceof CriticalAbilityBean.DataBean){
            return TYPE_CATEGORY;
        }else{
            return TYPE_ITEM;
        }
    }

    /**
     * Header row with the category title and image, the three look-more tap targets and the
     * description icon.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.desc_iv)
        ImageView mDescIv;
        @BindView(R.id.see_more_tv)
        TextView mSeeMoreTv;
        @BindView(R.id.arrow_iv2)
        ImageView mArrowIv2;
        @BindView(R.id.image_iv)
        ImageView mImageIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        CategoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.course_iv)
        ImageView mCourseIv;
        @BindView(R.id.course_tv)
        TextView mCourseTv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.main_home_filter_flowlay)
        FilterFlowLayout mMainHomeFilterFlowlay;
        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onClickLookMore and onClickDesc fire from category rows, and onItemClick fires from ability
     * rows.
     */
    public interface IOnClickListener {
        void onClickLookMore(CriticalAbilityBean.DataBean bean);

        void onClickDesc(View v, CriticalAbilityBean.DataBean bean);

        void onItemClick(CriticalAbilityBean.DataBean.CategoryBean.AbilityBean bean);

    }

}
