/*
 * Lists recommended tasks below a single header row, which always takes position 0 and binds no
 * data. Item positions are shifted by one to index the data list, and getItemCount adds one for
 * the header. Each item row shows a cover, title, tags, favorite and star actions and a state
 * badge, and passes taps to an optional IItemClickListener. The favorite action sits in a swipe
 * menu, which closes after the favorite callback runs.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

public class RecommendTaskAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks receive the row's bean; the favorite and item callbacks also receive the adapter
     * position, which counts the header, so data index = position − 1.
     */
    public interface IItemClickListener {
        void onFavoriteClick(HomeDetailBean.RecommendBean entity, int position);

        void onStarClick(HomeDetailBean.RecommendBean entity);

        void onItemClickListener(HomeDetailBean.RecommendBean entity, int position);
    }

    private IItemClickListener itemClickListener;

    /**
     * Item rows use the default view type returned by the superclass, which keeps them distinct
     * from this value.
     */
    private static final int TYPE_HEADER = 1; //说明是带有Header的

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until setData is called; the header still renders in that case.
     */
    List<HomeDetailBean.RecommendBean> mData;

    public RecommendTaskAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);

    }

    public void setData(List<HomeDetailBean.RecommendBean> data) {
        // Stores the caller's list itself instead of a copy, so changes the caller makes to it
        // appear after the next refresh.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setItemListener(IItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Position 0 gets the header layout through getItemViewType, and every other position gets
        // an item row.
        if (viewType == TYPE_HEADER) {
            holder = new HeaderHolder(mInflater.inflate(R.layout.item_recommend_heander, parent, false));
        } else {
            View v = mInflater.inflate(R.layout.item_recommend, parent, false);
            holder = new ViewHolder(v);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        // The header row binds nothing. Items read mData at position − 1, so position 3 shows the
        // bean at index 2.
        if (getItemViewType(position) != TYPE_HEADER) {
            final HomeDetailBean.RecommendBean item = mData.get(position - 1);
            final ViewHolder holder = (ViewHolder) baseHolder;
            ImageLoadTool.getInstance().loadImageRectCorner(holder.mCourseIv, item.getCover(), 4);
            holder.mCourseTv.setText(item.getTitle());
            // An is_favorite value of 0 offers the add action, and any other value offers the
            // delete action.
            if (item.getIs_favorite() == 0) {
                holder.mFavoriteTv.setText(mContext.getString(R.string.common_str_add_favorite));
            } else {
                holder.mFavoriteTv.setText(mContext.getString(R.string.common_str_delete_favorite));
            }

            loadItemTags(holder.mMainHomeFilterFlowlay, item.getTags());
            // A star_status of 1 always shows the remove-star action and the star icon. Otherwise
            // the icon stays hidden, and the add-star action appears only when status is 1.
            if (item.getStar_status() == 1) {//已打卡
                holder.mStarTv.setVisibility(View.VISIBLE);
                holder.mStarTv.setText(mContext.getString(R.string.common_str_delete_star));
                holder.mStarIv.setVisibility(View.VISIBLE);
            } else {//未打卡
                holder.mStarIv.setVisibility(View.INVISIBLE);
                if (item.getStatus() == 1) {
                    holder.mStarTv.setVisibility(View.VISIBLE);
                    holder.mStarTv.setText(mContext.getString(R.string.common_str_add_star));
                } else {
                    holder.mStarTv.setVisibility(View.GONE);
                }
            }

            holder.mStateTv.setText(item.getDescription());
            // The description is shown as-is. Only exact matches with these two literals choose
            // the completed or no-record background, and any other text gets the no-card
            // background.
            if (TextUtils.equals("已完成", item.getDescription())) {
                holder.mStateTv.setBackgroundResource(R.drawable.punch_card_record_completed_bg);
            } else if (TextUtils.equals("待记录", item.getDescription())) {
                holder.mStateTv.setBackgroundResource(R.drawable.punch_card_record_no_record_bg);
            } else {
                holder.mStateTv.setBackgroundResource(R.drawable.punch_card_record_no_card_bg);
            }

            // The swipe menu closes only when a listener exists and the favorite callback has
            // already returned.
            holder.mFavoriteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onFavoriteClick(item, position);
                        holder.swipe_menulay.smoothClose();
                    }
                }
            });

            holder.mStarTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onStarClick(item);
                }
            });

            // Hides the divider under the final row. For three items the count is 4, so position 3
            // is the last row.
            if (position == getItemCount() - 1) {
                holder.mLine.setVisibility(View.INVISIBLE);
            } else {
                holder.mLine.setVisibility(View.VISIBLE);
            }

            // A tap on the card body reports the bean and this bind's position, and is ignored
            // when no listener is set.
            holder.mCourseCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(item, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header even when the data is empty, so the list always has at least
        // one row.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /*标签布局*/
    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay, List<String> entityTags) {
        // Old tags are cleared whenever the layout is non-null; new tags are added only when the
        // list is non-null, so an empty or null list just clears the layout. removeAllViews
        // requests a layout pass.
        if (main_home_filter_flowlay != null) {
            main_home_filter_flowlay.removeAllViews();
            if (entityTags != null) {
                for (String tag : entityTags) {
                    TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                    tagtv.setText(tag);
                    main_home_filter_flowlay.addView(tagtv);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // Adds one for the header: null data gives 1, and five items give 6.
        return mData == null ? 1 : mData.size() + 1;
    }

    /**
     * Views are bound by ButterKnife in the constructor and released through the holder's binding
     * class.
     */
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
        @BindView(R.id.favorite_tv)
        TextView mFavoriteTv;
        @BindView(R.id.star_tv)
        TextView mStarTv;
        @BindView(R.id.course_cl)
        ConstraintLayout mCourseCl;
        @BindView(R.id.state_tv)
        TextView mStateTv;
        @BindView(R.id.swipe_menulay)
        SwipeMenuLayout swipe_menulay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
