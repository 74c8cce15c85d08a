/*
 * Feeds a RecyclerView with one AbilityDeveloperView per ability item and forwards item taps to an
 * optional listener. The list is supplied once in the constructor. The caller may also pass the
 * RecyclerView's parent width so that short lists stretch their items across it.
 * setRecyclerViewWidth affects only holders created after it is called.
 */
package com.jalmeza.android.parent2c.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.ui.widget.AbilityDeveloperView;

import java.util.List;

public class AbilityDeveloperAdapter extends RecyclerView.Adapter<AbilityDeveloperAdapter.ViewHolder> {

    private List<GrowUpBean.AbilityModelItemBean> mData;
    /**
     * Zero until setRecyclerViewWidth is called; while it is zero, items keep the width from their
     * layout.
     */
    private int mRecyclerWidth;
    private IItemClickListener<GrowUpBean.AbilityModelItemBean> mListener;

    public AbilityDeveloperAdapter(List<GrowUpBean.AbilityModelItemBean> data) {
        this.mData = data;
    }

    /**
     * 获取RecyclerView 父布局的宽度，用来计算item的宽度
     * @param width
     */
    public void setRecyclerViewWidth(int width) {
        this.mRecyclerWidth = width;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ability_developer,parent,false);
        // With fewer than four items the width is split evenly, e.g. 900 px across 3 items gives
        // each 300 px. At four or more items, or with no known width, the layout's own width
        // stands.
        if (getItemCount() < 4 && mRecyclerWidth > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = mRecyclerWidth / getItemCount();
            view.setLayoutParams(layoutParams);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final GrowUpBean.AbilityModelItemBean item = mData.get(position);
        holder.abilityAdv.setData(item);
        // A new listener is attached on each bind, so a tap reports the item and position from
        // that bind. mListener is read at tap time, so a listener set later still applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(item,position);
                }
            }
        });
    }

    public void setItemClickListener(IItemClickListener<GrowUpBean.AbilityModelItemBean> itemClickListener) {
        this.mListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        AbilityDeveloperView abilityAdv;

        public ViewHolder(View itemView) {
            super(itemView);
            abilityAdv = itemView.findViewById(R.id.ability_adv);
        }
    }


}
