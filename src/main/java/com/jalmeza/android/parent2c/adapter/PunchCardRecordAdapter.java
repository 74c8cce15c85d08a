/*
 * Shows punch-card records in a RecyclerView, one row per record, grouped visually by formatted
 * date. Each bind reads the row's bean and fills in its date, cover, title, state badge and tags.
 * It then compares the row's date with its neighbours' dates: the date label shows only at the
 * start of a group, and the divider line links rows within a group. setData and addData change the
 * adapter's own list and refresh every row, and row taps go to the listener set through
 * setOnItemListener.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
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
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.PunchCardListBean;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PunchCardRecordAdapter extends RecyclerView.Adapter<PunchCardRecordAdapter.ViewHolder> {

    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Computed once from the clock at construction, so a row shows the today label only if its
     * date matches the day on which the adapter was created.
     */
    private String mTodayStr;

    public PunchCardRecordAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        // Four dp converted to pixels once and used as the corner radius of every cover image.
        dp4 = Utils.dip2px(mContext, 4);
        mTodayStr = DateUtils.getFormatDate(new Date().getTime() / 1000);
        GLogger.eSuper(mTodayStr);
    }

    private int dp4;

    /**
     * Created empty in the constructor and filled by copying in setData and addData, so callers'
     * lists are never held directly.
     */
    public List<PunchCardListBean.PunchCardBean> mData;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_punch_card_record, parent, false));
    }

    /**
     * Returns the formatted date of the row's add_time, whether or not the row has been bound.
     */
    private String getDateStr(int position) {
        return DateUtils.getFormatDate(mData.get(position).getAdd_time());
    }

    private IItemClickListener<PunchCardListBean.PunchCardBean> mListener;

    public void setOnItemListener(IItemClickListener<PunchCardListBean.PunchCardBean> listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PunchCardListBean.PunchCardBean bean = mData.get(position);
        String date = DateUtils.getFormatDate(bean.getAdd_time());
        // The formatted date is cached on the bean.
        bean.setDateStr(date);
        GLogger.eSuper(mTodayStr + "     " + date);
        // A row whose date equals the construction-day string shows the today label instead of the
        // date text.
        if (TextUtils.equals(date, mTodayStr)) {
            holder.mDateTv.setText(R.string.today);
        } else {
            holder.mDateTv.setText(date);
        }

        ImageLoadTool.getInstance().loadImageRectCornerParentChild(holder.mCoverIv, bean.getCover(), dp4);

        holder.mTitleTv.setText(bean.getTitle());

        // State 1 shows the no-punch-card badge with the star, state 2 shows the no-record badge,
        // and any other value, including 0, shows the completed badge; the star is hidden in both
        // of those cases.
        if (bean.getState() == 1) {
            holder.mStateTv.setText(R.string.common_str_no_punch_card_record);
            holder.mStateTv.setBackgroundResource(R.drawable.punch_card_record_no_card_bg);
            holder.mStarIv.setVisibility(View.VISIBLE);
        } else if (bean.getState() == 2) {
            holder.mStateTv.setText(R.string.common_str_no_record);
            holder.mStarIv.setVisibility(View.INVISIBLE);
            holder.mStateTv.setBackgroundResource(R.drawable.punch_card_record_no_record_bg);
        } else {
            holder.mStateTv.setText(R.string.common_str_complete);
            holder.mStarIv.setVisibility(View.INVISIBLE);
            holder.mStateTv.setBackgroundResource(R.drawable.punch_card_record_completed_bg);
        }

        loadItemTags(holder.mCourseTagParent, bean.getTags());
        // The icon and date label show only when this row starts a date group: the first row, or a
        // row whose date differs from the one before. For dates [A, A, B], rows 0 and 2 show them
        // and row 1 hides them.
        if (position > 0) {
            if (TextUtils.equals(date, getDateStr(position - 1))) {
                holder.mLeftIv.setVisibility(View.GONE);
                holder.mDateTv.setVisibility(View.GONE);
            } else {
                holder.mLeftIv.setVisibility(View.VISIBLE);
                holder.mDateTv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mLeftIv.setVisibility(View.VISIBLE);
            holder.mDateTv.setVisibility(View.VISIBLE);
        }
        // The line shows when the next row has the same date, and always on the last row. For
        // dates [A, A, B], row 0 and row 2 show it, and row 1 hides it because B follows.
        if (position < getItemCount() - 1) {
            if (TextUtils.equals(date, getDateStr(position + 1))) {
                holder.mLine.setVisibility(View.VISIBLE);
            } else {
                holder.mLine.setVisibility(View.GONE);
            }
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        // The listener receives the bean and position captured at this bind, not values read when
        // the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClickListener(bean, position);
            }
        });


    }

    /*标签布局*/
    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay, List<String> tags) {
        // A null or empty tag list leaves the flow layout empty.
        main_home_filter_flowlay.removeAllViews();
        if (tags != null && !tags.isEmpty()) {
            int size = tags.size();
            for (int i = 0; i < size; i++) {
                // Inflating with a null parent drops the root layout_ attributes of the tag
                // layout, so each tag gets whatever default parameters addView supplies.
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                tagtv.setText(tags.get(i));
                main_home_filter_flowlay.addView(tagtv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, since mData is public and can be reassigned from outside.
        return mData == null ? 0 : mData.size();
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor and must not be used after the
     * matching unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.left_iv)
        ImageView mLeftIv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.cover_iv)
        ImageView mCoverIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.star_iv)
        ImageView mStarIv;
        @BindView(R.id.course_tag_parent)
        FilterFlowLayout mCourseTagParent;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.state_tv)
        TextView mStateTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setData(List<PunchCardListBean.PunchCardBean> data) {
        // Replaces the contents with the new rows; a null or empty list leaves the adapter empty.
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


    /**
     * Refreshes every row rather than only the new range, because the former last row's divider
     * depends on the date of the row that now follows it.
     */
    public void addData(List<PunchCardListBean.PunchCardBean> data) {
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


}
