/*
 * Shows a list of StandardTestBean entries as cards with a cover image, title, description and
 * name text, each with a button that reports its bean and position to an optional click listener.
 * Data and listener come from outside through setData and setItemClickListener. Each holder gets
 * its views through ButterKnife in the constructor and refills them in bindData.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.parentchild.StandardTestBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准测试列表的适配器
 */

public class StandardTestAdapter extends RecyclerView.Adapter<StandardTestAdapter.StandardTestHolder> {
    /**
     * Starts as an empty list so getItemCount returns 0 before setData is called.
     */
    private List<StandardTestBean> mData;
    private LayoutInflater mInflater;
    private IItemClickListener<StandardTestBean> mItemClickListener;

    public StandardTestAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    @Override
    public StandardTestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StandardTestHolder(mInflater.inflate(R.layout.item_standard_test, null));
    }

    @Override
    public void onBindViewHolder(StandardTestHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    /**
     * Stores the caller's list itself without copying it, then redraws every row.
     */
    public void setData(List<StandardTestBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Can be set before or after binding, since the holder reads the field when a click happens;
     * with a null listener, clicks do nothing.
     */
    public void setItemClickListener(IItemClickListener<StandardTestBean> listener) {
        this.mItemClickListener = listener;
    }

    class StandardTestHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sptopic_item_bg_iv)
        ImageView itemBgIv;
        @BindView(R.id.sptopic_item_bg_mask_iv)
        ImageView itemBgMaskIv;
        @BindView(R.id.sptopic_item_bg_flay)
        FrameLayout itemBgFlay;
        @BindView(R.id.sptopic_item_title_tv)
        TextView itemTitleTv;
        @BindView(R.id.sptopic_item_desc_tv)
        TextView itemDescTv;
        @BindView(R.id.sptopic_item_go_test_iv)
        ImageView itemGoTestIv;
        @BindView(R.id.sptopic_item_age_scrop_tv)
        TextView itemAgeScropTv;

        public StandardTestHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // StandardTestAdapter$StandardTestHolder_ViewBinding; bindData depends on them being
            // set.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final StandardTestBean bean, final int position) {
            itemTitleTv.setText(bean.getTitle());
            itemDescTv.setText(StringUtils.addPrefix(bean.getDescription()));
            ImageLoadTool.getInstance().loadImageRectCornMask(itemBgIv, bean.getCover());
            itemAgeScropTv.setText(bean.getName());
            // The position passed on is the one captured at bind time; if rows are inserted or
            // removed without a rebind, it can differ from the holder's current adapter position.
            itemGoTestIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(bean, position);
                    }
                }
            });

        }
    }
}
