/*
 * Fills a list of evaluation entries, one row per EvaInfosBean, with an age title, an optional
 * notice, the exam time, a description and preparation text. Rows are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.known.EvaInfosBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 专题详情 测评列表适配器
 */
public class SepcialDetailsListAdapter extends BaseAdapter  {
    private final LayoutInflater inflater;
    /**
     * 数据集合
     */
    private List<EvaInfosBean> itemList = new ArrayList<EvaInfosBean>();
    private final BaseActivity mContext;




    public SepcialDetailsListAdapter(BaseActivity context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's list itself, not a copy; a null or empty list keeps what is already
     * shown while still signalling a refresh.
     */
    public void setData(List<EvaInfosBean> datalist) {
        if (datalist != null && !datalist.isEmpty()) {
            itemList = datalist;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into the stored list, so after setData the new items also end up in the caller's
     * list.
     */
    public void addData(List<EvaInfosBean> datalist) {
        if (datalist != null && !datalist.isEmpty()) {
            itemList.addAll(datalist);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the stored list in place, including a list passed earlier to setData.
     */
    public void removeData() {
        if (itemList != null) {
            itemList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag; a new row is inflated without
        // attaching to the parent and gets a fresh holder stored in its tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.common_specialdetails_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final EvaInfosBean evaInfosBean = itemList.get(position);
        // The age title is a fixed label followed by the bean's name.
        String age = "适用年龄: "+evaInfosBean.getName();
        holder.suite_child_age_title_tv.setText(age);
        // The notice view shows the notice message when there is one. Both branches are needed because a
        // recycled row keeps its last state.
        if(!TextUtils.isEmpty(evaInfosBean.getNoticeMsg())){
            holder.evadetails_age_notice_tv.setText(evaInfosBean.getNoticeMsg());
            holder.evadetails_age_notice_tv.setVisibility(View.VISIBLE);
        }else {
            holder.evadetails_age_notice_tv.setVisibility(View.GONE);
        }
        // The exam time also follows a fixed label; because it is built by string concatenation, a
        // null time prints as "null".
        holder.time_tv.setText("测评时间: "+evaInfosBean.getExam_time());
        // The content view shows the description, the preparation label the preparation text.
        holder.evadetails_content_tv.setText(evaInfosBean.getDescription());
        // Description and preparation are set on every bind, so a recycled row never keeps old
        // text here.
        holder.prepare_tv.setText(evaInfosBean.getPreparation());

        return convertView;
    }

    /**
     * The field order differs from the order of the views in the layout; ButterKnife matches views
     * by id, so only the ids matter.
     */
    static class ViewHolder {
        @BindView(R.id.prepare_tv)
        TextView prepare_tv;
        @BindView(R.id.suite_child_age_llay)
        LinearLayout suite_child_age_llay;
        @BindView(R.id.suite_child_age_title_tv)
        TextView suite_child_age_title_tv;
        @BindView(R.id.evadetails_age_notice_tv)
        TextView evadetails_age_notice_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.evadetails_content_tv)
        TextView evadetails_content_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
