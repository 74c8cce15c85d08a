/*
 * Feeds a sticky-header ListView with notification items and groups them under one header per
 * calendar day. Callers append pages with addData or empty the list with removeAll, and both
 * refresh the list. For each row, getView fills in the time, title and description from the bean
 * at that position. getHeaderId and getHeaderView turn the same bean's add_time into a day key and
 * a day label. Items on channel "60" get a green title and open a web page when tapped; other
 * items use the default text color, and tapping them only logs.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.HomeNotifyListBean;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.jalmeza.android.parent2c.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class Focus24Adapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Backing list read by every getter; this class only appends to it or clears it, so positions
     * index straight into it.
     */
    List<HomeNotifyListBean> mFolderData = new ArrayList<>();
    private final Context mContext;

    private final ChildInfoBean currentChoosedchild;


    public Focus24Adapter(Context basefragment) {
        this.mContext = basefragment;

        currentChoosedchild = AppContext.getInstance().getCurrentChoosedChild();
    }

    public void addData(List<HomeNotifyListBean> beanList) {

        // beanList must not be null, since isEmpty is called on it; an empty list adds nothing,
        // but the list is still refreshed.
        if (mFolderData != null && !beanList.isEmpty()) {
            mFolderData.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        if (mFolderData != null) {
            mFolderData.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mFolderData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFolderData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable across addData or removeAll.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so the view lookups run only when
        // a row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.focus24_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final HomeNotifyListBean homeNotifyListBean = mFolderData.get(position);


        // add_time is in seconds; multiplying by 1000L gives the milliseconds Date expects
        // (1,000,000 becomes 1,000,000,000), and the L suffix makes the product a long even if
        // add_time is an int.
        long add_time = homeNotifyListBean.getAdd_time() * 1000L;
        holder.focus_time_tv.setText(StringUtils.getDate6String(new Date(add_time)));

        // The color is set in both branches because a recycled row may still carry the other
        // channel's color.
        if (TextUtils.equals("60", homeNotifyListBean.getChannel())) {
            holder.focus_title_tv.setTextColor(mContext.getResources().getColor(R.color.theme_color_green));
        } else {
            holder.focus_title_tv.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
        }

        holder.focus_title_tv.setText(homeNotifyListBean.getTitle());
        holder.focus_content_tv.setText(homeNotifyListBean.getDescription());

        // A fresh listener is attached on each bind, replacing the one from the row's previous
        // item, and it captures this position and bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GLogger.dSuper("onClick", position + ": " + homeNotifyListBean);
                if (TextUtils.equals("60", homeNotifyListBean.getChannel())) {
                    final String web_url = homeNotifyListBean.getWeb_url();
                    GLogger.dSuper("onClick", "web_url: " + web_url);
                    // An empty or missing URL shows an error toast instead of opening an empty
                    // page.
                    if (!TextUtils.isEmpty(web_url)) {
                        WebActivity.openWebActivity(mContext, mContext.getString(R.string.common_str_game_report), web_url, true);
                    } else {
                        ToastUtils.showToast(R.string.common_str_error_retry);
                    }
                }
            }
        });
        return convertView;
    }

    private String combinedURL(ChildInfoBean currentChoosedchild, HomeNotifyListBean homeNotifyListBean) {
        String host = "http://www.baidu.com";

        String url = host + "?child_id=" + currentChoosedchild.getClient_child_id() + "&ability_id=" + homeNotifyListBean.getAbility_id();
        return url;
    }

    static class ViewHolder {
        @BindView(R.id.dot_top_v)
        View dot_top_v;

        @BindView(R.id.focus_time_tv)
        TextView focus_time_tv;

        @BindView(R.id.focus_title_tv)
        TextView focus_title_tv;

        @BindView(R.id.focus_content_tv)
        TextView focus_content_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        HeaderViewHolder holder = null;
        if (convertView != null) {
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.hero_record_list_header_item, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The header text comes from the item at this position; items with the same header id
        // share one day, so any of them gives the same label.
        HomeNotifyListBean item = mFolderData.get(position);
        long add_time = item.getAdd_time() * 1000L;

        holder.hero_record_time_tv.setText(StringUtils.getDate7String(new Date(add_time)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Items of the same calendar day share one header
        HomeNotifyListBean item = mFolderData.get(position);

        long add_time = item.getAdd_time() * 1000L;


        // Calendar.getInstance uses the device's default time zone, so day boundaries follow local
        // time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(add_time);
        int year = calendar.get(calendar.YEAR);
        int dayOfyear = calendar.get(calendar.DAY_OF_YEAR);

        // Day of year is at most 366, so multiplying the year by 1000 keeps keys distinct: day 45
        // of year Y gives Y*1000 + 45.
        return year * 1000L + dayOfyear;
    }

    static class HeaderViewHolder {

        @BindView(R.id.hero_record_time_tv)
        TextView hero_record_time_tv;


        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
