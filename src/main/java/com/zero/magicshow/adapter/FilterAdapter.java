/*
 * There is one tile per MagicFilterType, and the index of the highlighted tile is held in
 * selected. Clicking a different tile moves that index, rebinds only the old and new rows so their
 * colours swap, and reports the new filter to the listener if one is set.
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
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Locale;

/**
 * Shows one tile per filter, labelled with the filter's name, and keeps exactly one tile
 * highlighted, tracked by position. Same tiles as BeautyAdapter.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private Context context;
    /**
     * A null array gives zero items.
     */
    private MagicFilterType[] filters;
    /**
     * Starts at 0, the first filter (NONE in Constants.FILTER_TYPES).
     */
    private int selected = 0;

    /**
     * This listener is optional. Without it, clicks only move the highlight.
     */
    private onFilterChangeListener onFilterChangeListener;

    public FilterAdapter(Context context, MagicFilterType[] filters) {
        this.filters = filters;
        this.context = context;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The beauty tile layout is reused, and its beauty_level_tv view shows the filter name.
        View view = LayoutInflater.from(context).inflate(R.layout.beauty_item_layout, parent, false);
        final FilterHolder viewHolder = new FilterHolder(view);

        viewHolder.filter_name_tv = (TextView) view.findViewById(R.id.beauty_level_tv);
        viewHolder.filterRoot = (FrameLayout) view.findViewById(R.id.filter_root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        // Lowercasing with Locale.US keeps the device locale from altering letters; for example, a
        // constant named NONE shows as "none".
        holder.filter_name_tv.setText(filters[position].name().toLowerCase(Locale.US));
        if (position == selected) {
            holder.filter_name_tv.setTextColor(Color.parseColor("#333333"));
            holder.filter_name_tv.setBackgroundResource(R.drawable.camera_beauty_selected_bg);
        } else {
            holder.filter_name_tv.setTextColor(Color.parseColor("#BBBBBB"));
            holder.filter_name_tv.setBackgroundResource(R.drawable.camera_beauty_unselected_bg);
        }
        // The click listener is set again on every bind, so it carries the position this holder
        // was last bound at.
        holder.filterRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicking the already selected tile does nothing and does not call the listener
                // again.
                if (selected != position) {
                    int last = selected;
                    selected = position;
                    // Only two rows are redrawn. For example, moving from 0 to 3 rebinds rows 0
                    // and 3, which swaps their colours and backgrounds.
                    notifyItemChanged(last);
                    notifyItemChanged(position);
                    if (onFilterChangeListener != null) {
                        onFilterChangeListener.onFilterChanged(filters[position]);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == filters ? 0 : filters.length;
    }

    public void setOnFilterChangeListener(onFilterChangeListener onFilterChangeListener) {
        this.onFilterChangeListener = onFilterChangeListener;
    }

    class FilterHolder extends RecyclerView.ViewHolder {
        FrameLayout filterRoot;
        TextView filter_name_tv;

        public FilterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * This is called with the newly chosen filter. It is not called for the initial selection at
     * 0.
     */
    public interface onFilterChangeListener {
        void onFilterChanged(MagicFilterType filterType);
    }
}
