/*
 * Shows a list of child categories in a RecyclerView, each item an icon and a name. The adapter
 * keeps the list it was given and inflates one item layout per holder. On each bind it hands the
 * item and its position to an optional click listener.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildMenuBean.CategoriesBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.ChildViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Kept as passed in; null is allowed and counts as zero items.
     */
    private List<CategoriesBean.ChildrenBean> mData;
    private IItemClickListener<CategoriesBean.ChildrenBean> mItemListener;

    public ChildrenAdapter(Context context, List<CategoriesBean.ChildrenBean> beanList){
        mInflater =  LayoutInflater.from(context);
        mData = beanList;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the layout parameters declared on the item's root
        // element are not applied.
        return new ChildViewHolder(mInflater.inflate(R.layout.item_parent_child_child, null));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    public void setItemListener(IItemClickListener<CategoriesBean.ChildrenBean> listener) {
        mItemListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        private ImageView childIv;
        private TextView childTv;

        public ChildViewHolder(View itemView) {
            super(itemView);
            childIv = (ImageView) itemView.findViewById(R.id.child_iv);
            childTv = (TextView) itemView.findViewById(R.id.child_tv);
        }

        /**
         * Called on every bind, so the click listener is replaced each time and always captures
         * this bind's bean and position.
         */
        public void bindData(final CategoriesBean.ChildrenBean bean , final int position) {
            ImageLoadTool.getInstance().loadImageDefaultPicture(childIv, bean.getIcon());
            childTv.setText(bean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still receives
                    // clicks, and clicks before any is set do nothing.
                    if (mItemListener != null) {
                        mItemListener.onItemClickListener(bean, position);
                    }
                }
            });
        }
    }
}
