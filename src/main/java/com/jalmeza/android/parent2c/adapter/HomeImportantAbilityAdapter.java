/*
 * Shows recommended courses in a RecyclerView. Each row loads a cover image with rounded corners,
 * shows the first curriculum tag if there is one, and shows the title. Taps are passed, with the
 * bean and position, to a listener set through setItemClickListener, and are dropped while none is
 * set.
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
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

public class HomeImportantAbilityAdapter extends RecyclerView.Adapter<HomeImportantAbilityAdapter.ViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<HomeDetailBean.RecommendAbilityBean.AbilityBean> mData;
    private IItemClickListener<HomeDetailBean.RecommendAbilityBean.AbilityBean> mListener;

    public HomeImportantAbilityAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only stores the list, so the caller must notify the adapter afterwards; a null list makes
     * getItemCount return 0.
     */
    public void setData(List<HomeDetailBean.RecommendAbilityBean.AbilityBean> data) {
        mData = data;
    }

    public void setItemClickListener(IItemClickListener<HomeDetailBean.RecommendAbilityBean.AbilityBean> listener){
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_critical_important_ability, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final HomeDetailBean.RecommendAbilityBean.AbilityBean bean = mData.get(position);

        ImageLoadTool.getInstance().loadImageRectCorner(holder.mCourseIv, bean.getCurriculum_cover(), 4);

        List<String> curriculum_tags = bean.getCurriculum_tags();

        // Only the first tag is shown. With a null or empty tag list the label goes INVISIBLE and
        // keeps its space; the explicit VISIBLE is needed because a recycled holder may have been
        // hidden.
        if (curriculum_tags != null && !curriculum_tags.isEmpty()) {
            holder.mTagTv.setVisibility(View.VISIBLE);
            holder.mTagTv.setText(curriculum_tags.get(0));
        } else {
            holder.mTagTv.setVisibility(View.INVISIBLE);
        }

        holder.mCourseTv.setText(bean.getCurriculum_title());

        // The listener is replaced on each bind and captures the bean and the position passed to
        // that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so one set after binding still receives
                // clicks.
                if(mListener!=null){
                    mListener.onItemClickListener(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_iv)
        ImageView mCourseIv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.course_tv)
        TextView mCourseTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
