/*
 * Shows one numbered level for each entry of the filters array in a RecyclerView and tracks a
 * single selected position. onBindViewHolder labels each row with its position and gives it either
 * the dark selected style or the grey unselected one. Clicking an unselected row moves the
 * selection, rebinds only the old and new rows, and reports the new position to the listener given
 * to setOnFilterChangeListener. refreshList moves the selection back to the first row. A listener
 * must be set before the first click, because onClick calls it without a null check.
 */
package com.zero.magicshow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zero.magicshow.R;

public class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.FilterHolder> {

    private Context context;
    private int[] filters;
    /**
     * Index of the highlighted row; it starts at 0, so the first level is selected before any
     * click.
     */
    private int selected = 0;

    private onFilterChangeListener onFilterChangeListener;

    public BeautyAdapter(Context context, int[] filters) {
        this.filters = filters;
        this.context = context;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.beauty_item_layout, parent, false);
        final FilterHolder viewHolder = new FilterHolder(view);

        viewHolder.beauty_level_tv = (TextView) view.findViewById(R.id.beauty_level_tv);
        viewHolder.filterRoot = (FrameLayout) view.findViewById(R.id.filter_root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        // The label is the position itself, not the value stored in filters, so the array only
        // decides how many rows appear.
        holder.beauty_level_tv.setText(position+"");
        if (position == selected) {
            holder.beauty_level_tv.setTextColor(Color.parseColor("#333333"));
            holder.beauty_level_tv.setBackgroundResource(R.drawable.camera_beauty_selected_bg);
        } else {
            holder.beauty_level_tv.setTextColor(Color.parseColor("#BBBBBB"));
            holder.beauty_level_tv.setBackgroundResource(R.drawable.camera_beauty_unselected_bg);
        }
        holder.filterRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected does nothing. For example, with
                // selected 0 and a tap on row 3, last becomes 0 and selected becomes 3. Rows 0 and
                // 3 then rebind with their new styles, and the listener receives 3.
                if (selected != position) {
                    int last = selected;
                    selected = position;
                    notifyItemChanged(last);
                    notifyItemChanged(position);
                    onFilterChangeListener.onFilterChanged(position);
                }
            }
        });
    }
    public void refreshList(){
        selected=0;
        notifyDataSetChanged();

    }
    @Override
    public int getItemCount() {
        // A null filters array gives an empty list instead of an exception.
        return null==filters?0: filters.length;
    }

    public void setOnFilterChangeListener(onFilterChangeListener onFilterChangeListener) {
        this.onFilterChangeListener = onFilterChangeListener;
    }

    class FilterHolder extends RecyclerView.ViewHolder {
        FrameLayout filterRoot;
        TextView beauty_level_tv;

        public FilterHolder(View itemView) {
            super(itemView);
        }
    }

    public interface onFilterChangeListener {
        void onFilterChanged(int filterType);
    }
}
