/*
 * Backs a sticky-header list of achievement records and groups the rows under one header per
 * calendar day of their add time. Records are kept in one in-memory list that callers extend at
 * the front or the back, and each change calls notifyDataSetChanged. getView shows a record's
 * time, name and award count. getHeaderView and getHeaderId both read the same add_time, in
 * seconds, to give the StickyListHeaders library the day label and the grouping key.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.AchievementBean;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AchievementRecordAdapter extends BaseAdapter implements
        StickyListHeadersAdapter
{
    List<AchievementBean> datalist = new ArrayList<>();
    private final Context  mContext;
    public AchievementRecordAdapter(Context ctx){
        mContext =ctx;
    }

    /**
     * Null or empty input is ignored with no refresh; otherwise the records are inserted at
     * position and the existing ones shift back.
     */
    private void addData(int position,List<AchievementBean> datalist){
        if (datalist != null && !datalist.isEmpty()){
            this.datalist.addAll(position,datalist);
            notifyDataSetChanged();
        }
    }

    public void addLastPositionData(List<AchievementBean> datalist){
        // An empty list goes through addData, which skips null or empty input. A non-empty list
        // calls addAll directly, so a null argument throws NullPointerException and an empty one
        // still triggers a refresh.
        if (getCount() > 0){
            this.datalist.addAll(datalist);
            notifyDataSetChanged();
        }else {
            addData(0,datalist);
        }
    }

    public void addFirstPositionData(List<AchievementBean> datalist){
        addData(0,datalist);
    }

    public void removeData(){
            if (datalist != null){
                datalist.clear();
            }
            // Refreshes even when the list was already empty.
            notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public AchievementBean getItem(int position) {
        return datalist.get(position);
    }

    public AchievementBean getLastItem() {
        // Returns null instead of throwing on an empty list, as getFirstItem does.
        return getCount() > 0 ? getItem(getCount() - 1) : null;
    }

    public AchievementBean getFirstItem() {
        return getCount() > 0 ? getItem(0) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so every id shifts when records are inserted at the front.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // A recycled convertView already carries its ViewHolder as its tag, so new views are the
        // only ones inflated and bound.
        if(convertView != null){
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.hero_record_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        AchievementBean achievementBean = datalist.get(position);
        // Multiplying by 1000L turns seconds into the milliseconds that Date expects, in long
        // arithmetic so it cannot overflow an int, e.g. 86400 s becomes 86400000 ms.
        long add_time = achievementBean.getAdd_time() * 1000L;

        holder.hero_record_time_tv.setText(StringUtils.getDate6String(new Date(add_time)));
        holder.hero_record_title_tv.setText(achievementBean.getName());
        // The award count becomes the number of stars shown.
        holder.hero_record_rating_bar.setRating(achievementBean.getAward_count());

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        if(convertView != null){
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.hero_record_list_header_item, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        long add_time = datalist.get(position).getAdd_time() * 1000L;
        // Headers format the same timestamp with getDate7String, while rows use getDate6String.
        holder.hero_record_time_tv.setText(StringUtils.getDate7String(new Date(add_time)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        long add_time = datalist.get(position).getAdd_time() * 1000L;
        // Calendar.getInstance uses the default time zone and locale, so the day boundaries follow
        // the device's local time.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(add_time);
        int year = instance.get(Calendar.YEAR);
        // Multiplying the year by 1000 leaves room for the day of year, which never exceeds 366,
        // e.g. day 45 of year Y gives Y·1000 + 45, so no two days share a key.
        int dayOfyear = instance.get(Calendar.DAY_OF_YEAR);
        // one header per calendar day
        return year * 1000L + dayOfyear;
    }

    /**
     * Kept as the header view's tag. ButterKnife.bind fills its date field through the matching
     * ViewBinding class.
     */
    static class HeaderViewHolder {
        @BindView(R.id.hero_record_time_tv)
        TextView hero_record_time_tv;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Kept as the row view's tag. Its time, title and rating-bar fields are bound once per
     * inflated row and reused on recycling.
     */
    static class ViewHolder {
        @BindView(R.id.hero_record_time_tv)
        TextView hero_record_time_tv;
        @BindView(R.id.hero_record_title_tv)
        TextView hero_record_title_tv;
        @BindView(R.id.hero_record_rating_bar)
        RatingBar hero_record_rating_bar;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
