/*
 * Feeds a list of evaluation categories into a list view, one row per category. setData replaces
 * the held items and addData appends to them, and both ask the view to redraw. getView inflates a
 * row once and keeps its views in a ViewHolder stored as the row's tag. On every call it refills
 * those views from the bean at that position.
 */
package com.jalmeza.android.parent2c.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.EvaluationCategoryBean;
import com.jalmeza.android.parent2c.ui.widget.EvaluationResultView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EvaluationPagerAdapter extends BaseAdapter {

    /**
     * Owned by the adapter. Callers' lists are copied in, so later changes to them do not show
     * until the next setData or addData.
     */
    List<EvaluationCategoryBean> mData = new ArrayList<>();

    public void setData(List<EvaluationCategoryBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<EvaluationCategoryBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public EvaluationCategoryBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available. Otherwise the holder saved in its
        // tag is reused, and its views may still show an older item.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation_pager, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluationCategoryBean bean = mData.get(position);
        // Both are hidden for every row, whatever the bean holds.
        holder.descTv.setVisibility(View.GONE);
        holder.recommendIv.setVisibility(View.INVISIBLE);
        holder.evaluationTv.setText(bean.name);
        // INVISIBLE rather than GONE keeps the space the tag would take.
        if (TextUtils.isEmpty(bean.tags)) {
            holder.tagTv.setVisibility(View.INVISIBLE);
        } else {
            holder.tagTv.setText(bean.tags);
            holder.tagTv.setVisibility(View.VISIBLE);
        }
        holder.resultErv.setResult(bean.evaluation_star);

        // The count is grouped in threes before going into the string resource, e.g. 1234567
        // becomes 1,234,567. The separator follows the default locale.
        holder.evaluationNumTv.setText(String.format(holder.tagTv.getContext().getString(R.string.common_str_evaluation_num), (new DecimalFormat("###,###")).format(bean.evaluation_count)));
        ImageLoadTool.getInstance().loadImageRectCorner(holder.evaluationIv, bean.icon, 4);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.evaluation_iv)
        ImageView evaluationIv;
        @BindView(R.id.evaluation_tv)
        TextView evaluationTv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.tag_ffl)
        FilterFlowLayout tagFfl;
        @BindView(R.id.result_erv)
        EvaluationResultView resultErv;
        @BindView(R.id.evaluation_num_tv)
        TextView evaluationNumTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.recommend_iv)
        ImageView recommendIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
