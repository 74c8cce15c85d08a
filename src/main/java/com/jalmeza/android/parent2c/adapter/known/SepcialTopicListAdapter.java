/*
 * Feeds a list of special-topic entries to a ListView, one row per entry. Rows are inflated once
 * and then reused through a holder kept in the row's tag. Each bind sets the cover image, title,
 * description and age text, and points both the test button and the background frame at a details
 * screen. setData, addData and removeData change the item list and always trigger a redraw.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.known.SepcialDetailsActivity;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.known.SpecialTopicalBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SepcialTopicListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Starts empty so getCount works before any data arrives; after setData it is the caller's own
     * list, so addData and removeData change that list too.
     */
    private List<SpecialTopicalBean> itemList = new ArrayList<>();
    private final BaseActivity mContext;

    public SepcialTopicListAdapter(BaseActivity context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<SpecialTopicalBean> datalist) {
        // Null or empty input keeps the current items rather than clearing them; removeData is the
        // way to empty the list.
        if (datalist != null && !datalist.isEmpty()) {
            itemList = datalist;
        }
        notifyDataSetChanged();
    }

    public void addData(List<SpecialTopicalBean> datalist) {
        if (datalist != null && !datalist.isEmpty()) {
            itemList.addAll(datalist);
        }
        notifyDataSetChanged();
    }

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
        // Position doubles as the id, so ids do not stay attached to an entry across setData or
        // addData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        if (convertView != null) {
            // A recycled row carries its holder in the view tag, which is set when the row is
            // first inflated below.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.common_specialtopic_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final SpecialTopicalBean specialTopicalBean = itemList.get(position);
        // The cover view's tag holds the URL last loaded into it, so a reused row showing the same
        // cover skips a reload. A new row, or one scrolled from topic A's cover to topic B's,
        // loads again.
        if (holder.sptopic_item_bg_iv.getTag() == null || !holder.sptopic_item_bg_iv.getTag().equals(specialTopicalBean.getCover())) {
            holder.sptopic_item_bg_iv.setTag(null);
            ImageLoadTool.getInstance().loadImageRectCornMask(holder.sptopic_item_bg_iv, specialTopicalBean.getCover());
            holder.sptopic_item_bg_iv.setTag(specialTopicalBean.getCover());
        }
        final ViewHolder clickHolder = holder;
        holder.sptopic_item_go_test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetails(clickHolder,specialTopicalBean);
            }
        });
        // Tapping the cover area and tapping the test button open the same details screen for this
        // row's entry.
        holder.sptopic_item_bg_flay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDetails(clickHolder,specialTopicalBean);
            }
        });

        holder.sptopic_item_desc_tv.setText(StringUtils.addPrefix(specialTopicalBean.getDescription()));
        holder.sptopic_item_title_tv.setText(specialTopicalBean.getTitle());
        // The age text is a fixed prefix followed by the entry's name field.
        String ageStr = "适用" + specialTopicalBean.getName();
        holder.sptopic_item_age_scrop_tv.setText(ageStr);
        return convertView;
    }

    private void goDetails(ViewHolder holder,SpecialTopicalBean specialTopicalBean){
        // The hosting activity's own intent is retargeted, so any extras it already carries go
        // along with the entry, which is added under the SPECIAL_TOPIC_ITEM key.
        Intent intent = mContext.getIntent();
        intent.setClass(mContext, SepcialDetailsActivity.class);
        intent.putExtra("SPECIAL_TOPIC_ITEM",specialTopicalBean);
        mContext.startActivity(intent);
    }

    /**
     * Binds its annotated fields from the row view at construction; a row lacking any of these ids
     * fails when the holder is built.
     */
    static class ViewHolder {
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
        //专题封面图
        @BindView(R.id.sptopic_item_bg_iv)
        ImageView sptopic_item_bg_iv;
        //封面图蒙层
        @BindView(R.id.sptopic_item_bg_mask_iv)
        ImageView sptopic_item_bg_mask_iv;
        //专题标题
        @BindView(R.id.sptopic_item_title_tv)
        TextView sptopic_item_title_tv;
        //专题建议
        @BindView(R.id.sptopic_item_desc_tv)
        TextView sptopic_item_desc_tv;
        //去测试按钮
        @BindView(R.id.sptopic_item_go_test_btn)
        Button sptopic_item_go_test_btn;
        //专题适合年龄范围
        @BindView(R.id.sptopic_item_age_scrop_tv)
        TextView sptopic_item_age_scrop_tv;
        //背景图布局
        @BindView(R.id.sptopic_item_bg_flay)
        FrameLayout sptopic_item_bg_flay;
    }
}
