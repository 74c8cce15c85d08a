package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.common.WebActivity;
import com.jalmeza.android.parent2c.activity.userinfo.BabyStatusActivity2;
import com.jalmeza.android.parent2c.activity.userinfo.TeachTaskActivity;
import com.jalmeza.android.parent2c.bean.ChildInfoBean;
import com.jalmeza.android.parent2c.bean.MsgCenterBean;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息中心列表
 * Rows reuse focus24_list_item (time, title, content); unread titles are drawn in the theme color.
 * After setNoData a "no more" footer row follows the messages; it is not counted while the list is
 * empty, so isEmpty() stays true for an empty list.
 */
public class MsgCenterAdapter extends BaseAdapter {
    private static final int TYPE_MSG = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context mContext;
    /**
     * The child the messages belong to (the current chosen child when the screen opened).
     */
    private final ChildInfoBean mChildInfoBean;
    private final List<MsgCenterBean> mData = new ArrayList<>();
    private boolean hasNoMore;

    public MsgCenterAdapter(Context context, ChildInfoBean childInfoBean) {
        mContext = context;
        mChildInfoBean = childInfoBean;
    }

    public void addData(List<MsgCenterBean> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the messages and the "no more" mark, e.g. before page 1 is loaded again.
     */
    public void removeAll() {
        mData.clear();
        hasNoMore = false;
        notifyDataSetChanged();
    }

    /**
     * Marks the last page as loaded.
     */
    public void setNoData() {
        hasNoMore = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.isEmpty() ? 0 : mData.size() + (hasNoMore ? 1 : 0);
    }

    @Override
    public MsgCenterBean getItem(int position) {
        return position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_MSG : TYPE_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.focus24_footer, parent, false);
            }
            return convertView;
        }
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.focus24_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MsgCenterBean bean = mData.get(position);
        // The timeline line above the dot is left out on the first row.
        holder.dotTopV.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // add_time is in seconds.
        holder.timeTv.setText(StringUtils.getDate6String(new Date(bean.getAdd_time() * 1000L)));
        holder.titleTv.setText(bean.getTitle());
        holder.titleTv.setTextColor(ContextCompat.getColor(mContext, bean.isUnRead() ? R.color.theme_color : R.color.color_text_1));
        holder.contentTv.setText(bean.getContent());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMsg(bean);
            }
        });
        return convertView;
    }

    /**
     * Opens what the message is about and shows it as read from then on: a link opens in
     * WebActivity; otherwise task messages open the task list and status messages the child's
     * status page. Other messages have nothing to open.
     */
    private void openMsg(MsgCenterBean bean) {
        if (!TextUtils.isEmpty(bean.getLink())) {
            WebActivity.openWebActivity(mContext, bean.getTitle(), bean.getLink(), false);
        } else if (TextUtils.equals(MsgCenterBean.TYPE_TEACH_TASK, bean.getMsg_type())) {
            TeachTaskActivity.open(mContext);
        } else if (TextUtils.equals(MsgCenterBean.TYPE_STUDENT_STATUS, bean.getMsg_type())
                && mChildInfoBean != null && !mChildInfoBean.isGuestChild()) {
            BabyStatusActivity2.openActivity(mContext);
        } else {
            return;
        }
        if (bean.isUnRead()) {
            bean.setIs_read(1);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        View dotTopV;
        TextView timeTv;
        TextView titleTv;
        TextView contentTv;

        ViewHolder(View view) {
            dotTopV = view.findViewById(R.id.dot_top_v);
            timeTv = (TextView) view.findViewById(R.id.focus_time_tv);
            titleTv = (TextView) view.findViewById(R.id.focus_title_tv);
            contentTv = (TextView) view.findViewById(R.id.focus_content_tv);
        }
    }
}
