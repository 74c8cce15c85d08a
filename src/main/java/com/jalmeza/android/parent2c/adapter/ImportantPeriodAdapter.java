/*
 * Lays out a grid of critical-period states in a RecyclerView. Each adapter position is one age
 * bracket taken from the first CriticalPeriodBean's data, and each row holds one
 * ImportantPeriodBlock per CriticalPeriodBean. Every block receives the entries for the previous,
 * current and next bracket, taken from getPeriodBean, which returns null outside the valid range.
 * The bracket matching mAgeId is highlighted. State clicks go to mListener, which must be set
 * before rows are bound so that the blocks pick it up.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.ui.ImportantPeriodBlock;

import java.util.ArrayList;
import java.util.List;

public class ImportantPeriodAdapter extends RecyclerView.Adapter<ImportantPeriodAdapter.ViewHolder> {

    private List<GrowUpBean.CriticalPeriodBean> mData = new ArrayList<>();
    private int mAgeId;
    public IItemClickListener<GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean> mListener;

    /**
     * A null list is accepted and leaves the adapter empty. Otherwise the entries are copied into
     * the adapter's own list.
     */
    public ImportantPeriodAdapter(List<GrowUpBean.CriticalPeriodBean> mData, int mAgeId) {
        if (mData != null) {
            this.mData.addAll(mData);
        }
        this.mAgeId = mAgeId;
    }

    /**
     * data must be non-null because its size is read. The adapter keeps its own copy, not the
     * caller's list.
     */
    public void setData(List<GrowUpBean.CriticalPeriodBean> data) {
        this.mData = new ArrayList<>(data.size());
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_period, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int length = mData.size();
        // The bracket whose id equals mAgeId gets the theme colour and both side lines. Other
        // brackets get white text and hidden lines.
        if (mAgeId == mData.get(0).data.get(position).age_bracket_id) {
            holder.titleTv.setTextColor(holder.titleTv.getContext().getResources().getColor(R.color.theme_color));
            holder.leftLine.setVisibility(View.VISIBLE);
            holder.rightLine.setVisibility(View.VISIBLE);
        } else {
            holder.titleTv.setTextColor(holder.titleTv.getContext().getResources().getColor(R.color.white));
            holder.leftLine.setVisibility(View.INVISIBLE);
            holder.rightLine.setVisibility(View.INVISIBLE);
        }
        holder.titleTv.setText(mData.get(0).data.get(position).age_bracket_name);
        // When a recycled row already holds one child per period, the existing blocks are read
        // back from each child's tag and refilled. Otherwise new blocks are created and appended.
        if (holder.stateParent.getChildCount() == length) {
            for (int i = 0; i < length; i++) {
                ImportantPeriodBlock block = (ImportantPeriodBlock) holder.stateParent.getChildAt(i).getTag();
                // At position 0 the previous entry is null, and at the last position the next
                // entry is null, through getPeriodBean's range check.
                block.setData(getPeriodBean(i, position - 1), getPeriodBean(i, position), getPeriodBean(i, position + 1), position);
                block.setOnStateClickListener(mListener);
            }
        } else {
            for (int i = 0; i < length; i++) {
                ImportantPeriodBlock block = new ImportantPeriodBlock(holder.itemView.getContext(), holder.stateParent);
                block.setData(getPeriodBean(i, position - 1), getPeriodBean(i, position), getPeriodBean(i, position + 1), position);
                holder.stateParent.addView(block.getRootView());
                block.setOnStateClickListener(mListener);
            }
        }
    }

    public void setOnStateClickListener(IItemClickListener<GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean> listener) {
        mListener = listener;
    }

    @Nullable
    private GrowUpBean.CriticalPeriodBean.PeriodBean.DataBean getPeriodBean(int i, int dayPosition) {
        GrowUpBean.CriticalPeriodBean criticalPeriodBean = mData.get(i);
        // For a period with 3 brackets, dayPosition -1 or 3 returns null, while 0 to 2 returns the
        // first DataBean of that bracket. That bracket's inner data must therefore be non-empty.
        if (dayPosition < criticalPeriodBean.data.size() && dayPosition >= 0) {
            return criticalPeriodBean.data.get(dayPosition).data.get(0);
        } else {
            return null;
        }
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        // The row count follows the first period's bracket list, and is zero when there are no
        // periods.
        return !mData.isEmpty() ? mData.get(0).data.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout stateParent;
        TextView titleTv;
        View leftLine;
        View rightLine;

        public ViewHolder(View itemView) {
            super(itemView);
            stateParent = itemView.findViewById(R.id.state_parent);
            titleTv = itemView.findViewById(R.id.child_age_tv);
            leftLine = itemView.findViewById(R.id.left_line);
            rightLine = itemView.findViewById(R.id.right_line);
        }
    }
}
