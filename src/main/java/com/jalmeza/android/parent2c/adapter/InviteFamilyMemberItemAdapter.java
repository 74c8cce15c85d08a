/*
 * Lists family member roles in a RecyclerView, one common_invite_family_role_item row per
 * FamilyMemberBean. Every row reports TYPE_NORMAL and is bound by CategoryHolder.bindData, which
 * shows the role name and forwards taps to the listener. Callers change the list through setData,
 * addData, delItem and removeData, and each of those notifies the RecyclerView itself.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.myfamily.FamilyMemberBean;

import java.util.ArrayList;
import java.util.List;

public class InviteFamilyMemberItemAdapter extends RecyclerView.Adapter {
    private static final int TYPE_NORMAL = 100;
    private static final int TYPE_ADD = 101;
    private LayoutInflater mInflater;
    private List<FamilyMemberBean> mData = new ArrayList<>();
    private final Context mContext;

    private IItemClickListener<FamilyMemberBean> mItemListener;

    public InviteFamilyMemberItemAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(mInflater.inflate(R.layout.common_invite_family_role_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
        FamilyMemberBean member = mData.get(position);
        ((CategoryHolder) holder).bindData(member, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    /**
     * Notifies only the removed row, so later rows shift up without being rebound. For that reason
     * the click handler reads getLayoutPosition instead of the bound position.
     */
    public void delItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removal relies on FamilyMemberBean equality. A null list changes nothing.
     */
    public void removeData(List<FamilyMemberBean> objects) {
        if (objects != null) {
            mData.removeAll(objects);
            notifyDataSetChanged();
        }
    }

    /**
     * When setData supplied the list, clearing it also empties the caller's list, because that
     * list object is shared.
     */
    public void removeData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so delItem and removeData later change that same
     * list. A null argument is ignored.
     */
    public void setData(List<FamilyMemberBean> objects) {
        if (objects != null) {
            mData = objects;
            notifyDataSetChanged();
        }
    }

    public void addData(List<FamilyMemberBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(IItemClickListener<FamilyMemberBean> listener) {
        mItemListener = listener;
    }

    /**
     * Declared as an inner class so that its click handler can reach the adapter's mItemListener.
     */
    class CategoryHolder extends RecyclerView.ViewHolder {

        private TextView role_name_tv;
        private LinearLayout role_item_llay;

        public CategoryHolder(View itemView) {
            super(itemView);
            role_item_llay = itemView.findViewById(R.id.role_item_llay);
            role_name_tv = itemView.findViewById(R.id.role_name_tv);
        }

        public void bindData(final FamilyMemberBean memberBean, final int position) {
            role_item_llay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        // getLayoutPosition gives the row's current place at tap time, so taps
                        // stay correct after a delItem has shifted rows.
                        mItemListener.onItemClickListener(memberBean, getLayoutPosition());
                    }
                }
            });

            role_name_tv.setText(memberBean.getRole_name());
        }
    }

}
