/*
 * Shows home-page recommendation entries in a RecyclerView, one item_home_recommend row per entry.
 * setData swaps in a list and refreshes everything. onBindViewHolder then sets the cover, title,
 * star, status icon, tag chips and divider for each row. A row tap hands both the entry and its
 * position to the shared IItemClickListener.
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
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

/**
 * 首页recyclerview
 *
 */

public class HomeRecommendAdapter extends RecyclerView.Adapter<HomeRecommendAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays null until setData runs, and getItemCount treats null as zero rows.
     */
    List<HomeDetailBean.RecommendBean> mData;
    private IItemClickListener<HomeDetailBean.RecommendBean> itemClickListener;

    public HomeRecommendAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up at the next refresh.
     */
    public void setData(List<HomeDetailBean.RecommendBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setItemListener(IItemClickListener<HomeDetailBean.RecommendBean> listener) {
        itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_home_recommend, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeDetailBean.RecommendBean item = mData.get(position);
        // The raw value 4 is passed as the corner size here, with no dip conversion.
        ImageLoadTool.getInstance().loadImageRectCorner(holder.mCourseIv, item.getCover(), 4);
        holder.mCourseTv.setText(item.getTitle());
        // A star_status of 1 shows the star. Any other value uses INVISIBLE, so the star keeps its
        // space and the layout does not shift.
        if (item.getStar_status() == 1) {
            holder.mStarIv.setVisibility(View.VISIBLE);
        } else {
            holder.mStarIv.setVisibility(View.INVISIBLE);
        }
        loadItemTags(holder.mMainHomeFilterFlowlay, item.getTags());

        // Status 3 picks icon_home_complete, status 2 picks icon_home_no_record, and every other
        // value falls back to icon_home_no_punch_card.
        if (item.getStatus() == 3) {
            holder.mStateIv.setImageResource(R.drawable.icon_home_complete);
        } else if (item.getStatus() == 2) {
            holder.mStateIv.setImageResource(R.drawable.icon_home_no_record);
        } else {
            holder.mStateIv.setImageResource(R.drawable.icon_home_no_punch_card);
        }
        // The divider is hidden under the last row only. For example, with 5 entries, only
        // position 4 hides it.
        if (position == getItemCount() - 1) {
            holder.mLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        // The entry and position are captured at bind time, so the listener receives the values
        // from the most recent bind.
        holder.itemView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(item, position);
                }
            }
        });
    }

    /**
     * Clears old chips before adding new ones. If tags are null, the layout is left empty.
     */
    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay, List<String> entityTags) {
        if (main_home_filter_flowlay != null) {
            // Removes the old chips without requesting a layout pass, because the addView calls
            // that follow trigger one.
            main_home_filter_flowlay.removeAllViewsInLayout();
        }
        if (main_home_filter_flowlay != null && entityTags != null) {
            for (String tag : entityTags) {
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                tagtv.setText(tag);
                main_home_filter_flowlay.addView(tagtv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_iv)
        ImageView mCourseIv;
        @BindView(R.id.state_iv)
        ImageView mStateIv;
        @BindView(R.id.course_tv)
        TextView mCourseTv;
        @BindView(R.id.star_iv)
        ImageView mStarIv;
        @BindView(R.id.tag_tv)
        TextView mTagTv;
        @BindView(R.id.main_home_filter_flowlay)
        FilterFlowLayout mMainHomeFilterFlowlay;
        @BindView(R.id.line)
        View mLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
