package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.SelectedActivitiesBean;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动分类卡片（横向，一次吸附一张）
 * Each card is the category icon (ImageView image_iv, which ActivitiesFragment reads to blur the
 * background) with the name over its lower left corner. A card is as wide as the list minus its
 * side padding, so the neighbours peek in from the padding.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SelectedActivitiesBean.CategoryListBean> mData = new ArrayList<>();
    private IItemClickListener<SelectedActivitiesBean.CategoryListBean> mListener;

    public CategoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the cards; null clears them.
     */
    public void setData(List<SelectedActivitiesBean.CategoryListBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IItemClickListener<SelectedActivitiesBean.CategoryListBean> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int dp6 = Utils.dip2px(mContext, 6);
        int dp12 = Utils.dip2px(mContext, 12);
        FrameLayout card = new FrameLayout(mContext);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - 2 * dp6;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = dp6;
        params.rightMargin = dp6;
        card.setLayoutParams(params);

        ImageView imageIv = new ImageView(mContext);
        imageIv.setId(R.id.image_iv);
        imageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(imageIv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView nameTv = new TextView(mContext);
        nameTv.setTextColor(Color.WHITE);
        nameTv.setTextSize(18);
        nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        nameTv.setShadowLayer(4, 0, 1, 0x66000000);
        FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.gravity = Gravity.BOTTOM | Gravity.START;
        nameParams.setMargins(dp12, dp12, dp12, dp12);
        card.addView(nameTv, nameParams);
        return new ViewHolder(card, imageIv, nameTv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SelectedActivitiesBean.CategoryListBean bean = mData.get(position);
        ImageLoadTool.getInstance().loadImageRectCorner(holder.imageIv, bean.getIcon(), 8);
        holder.nameTv.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIv;
        TextView nameTv;

        ViewHolder(View itemView, ImageView imageIv, TextView nameTv) {
            super(itemView);
            this.imageIv = imageIv;
            this.nameTv = nameTv;
        }
    }
}
