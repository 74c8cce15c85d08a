/*
 * Shows curriculum records as cover-and-title rows in a RecyclerView, holding its own list that
 * setData replaces and addData extends page by page. Binding hides the state icon and add-task
 * label that the shared row layout carries, and draws a divider under every row but the last.
 * Clicks go to an optional listener along with the row's index at click time.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.usercenter.RecordDetailBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选活动列表（活动页）/ 分类活动列表（分类页）
 * Rows reuse item_critical_period_activity: cover and title. With TYPE_SELECTED the first row
 * also shows the section title; TYPE_CATEGORY rows never do, the category screen has its own
 * header.
 */
public class SelectedActivitiesAdapter extends RecyclerView.Adapter<SelectedActivitiesAdapter.ViewHolder> {
    /**
     * Passed to the constructor; decides whether the first row carries the section header.
     */
    public static final int TYPE_SELECTED = 1;
    public static final int TYPE_CATEGORY = 2;

    private final Context mContext;
    private final int mType;
    /**
     * Owned by the adapter: setData and addData copy the given elements in, so later changes to
     * the caller's list do not reach the rows.
     */
    private final List<RecordDetailBean.CurriculumInfoBean> mData = new ArrayList<>();
    private IItemClickListener<RecordDetailBean.CurriculumInfoBean> mListener;

    public SelectedActivitiesAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setData(List<RecordDetailBean.CurriculumInfoBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page.
     */
    public void addData(List<RecordDetailBean.CurriculumInfoBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // start is the index of the first appended row; with 5 rows and 3 new ones, rows 5 to 7
        // are reported inserted and row 4 is rebound.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
        // The old last row gets its divider back.
        if (start > 0) {
            notifyItemChanged(start - 1);
        }
    }

    public void setOnItemClickListener(IItemClickListener<RecordDetailBean.CurriculumInfoBean> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_critical_period_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecordDetailBean.CurriculumInfoBean bean = mData.get(position);
        // The else branch matters because holders are recycled: a holder that once showed the
        // header at position 0 must hide it when bound elsewhere.
        if (mType == TYPE_SELECTED && position == 0) {
            holder.titleParent.setVisibility(View.VISIBLE);
            holder.titleTv.setText(R.string.common_str_activities);
        } else {
            holder.titleParent.setVisibility(View.GONE);
        }
        // This list never uses the state icon or the add-task label, so both are hidden on each
        // bind.
        holder.stateIv.setVisibility(View.GONE);
        holder.addTaskTv.setVisibility(View.GONE);
        ImageLoadTool.getInstance().loadImageRectCorner(holder.activityIv, bean.getCover(), 4);
        holder.activityTv.setText(bean.getTitle());
        // Checked against the count at bind time, which is why a row that stops being last must be
        // bound again.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The index is looked up when clicked, not captured at bind, so it matches the
                    // list as it is then; if the same bean appears twice, indexOf reports the
                    // first.
                    mListener.onItemClickListener(bean, mData.indexOf(bean));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View titleParent;
        TextView titleTv;
        ImageView activityIv;
        ImageView stateIv;
        TextView activityTv;
        TextView addTaskTv;
        View line;

        ViewHolder(View itemView) {
            super(itemView);
            titleParent = itemView.findViewById(R.id.title_parent);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            activityIv = (ImageView) itemView.findViewById(R.id.activity_iv);
            stateIv = (ImageView) itemView.findViewById(R.id.state_iv);
            activityTv = (TextView) itemView.findViewById(R.id.activity_tv);
            addTaskTv = (TextView) itemView.findViewById(R.id.add_task_tv);
            line = itemView.findViewById(R.id.line);
        }
    }
}
