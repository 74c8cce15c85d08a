/*
 * Feeds a RecyclerView from one mixed list of objects. LibraryBean entries become header rows, and
 * CategoriesBean entries become category rows that each hold a nested three-column grid driven by
 * a ChildrenAdapter. getItemViewType picks the row type from each object's class, and
 * onCreateViewHolder and onBindViewHolder rely on that choice. Clicks go to the two listeners
 * given to setListener: grid items go to the item listener, while header and description clicks go
 * to IParentChildListener. Binding a category at position 0 or 1 also records its description icon
 * and explain text, which callers read through the getters.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildMenuBean;
import com.jalmeza.android.parent2c.ui.widget.GCRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.GridDividerItemDecoration;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲子菜单列表的适配器，包含头部和分类两种条目
 */

public class ParentChildMenuAdapter extends RecyclerView.Adapter {
    /**
     * Row type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CATEGORY = 2;

    private List<Object> mData;
    private LayoutInflater mInflater;
    private IParentChildListener mListener;
    private IItemClickListener<ParentChildMenuBean.CategoriesBean.ChildrenBean> mItemListener;
    private Context mContext;
    /**
     * Set only when a category row at position 0 or 1 is bound; null until then, and if both
     * positions hold categories, the one bound last wins.
     */
    private View showDescView;
    private String explain;

    public ParentChildMenuAdapter(Context context) {
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the two constants, but getItemViewType only ever
        // produces those two.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderHolder(mInflater.inflate(R.layout.common_known_header,null));
                break;
            case TYPE_CATEGORY:
                holder = new CategoryHolder(mInflater.inflate(R.layout.item_parent_child_category, parent, false));
                break;
        }
        return holder;

    }

    public View getShowDescView() {
        return showDescView;
    }

    public String getExplain() {
        return explain;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CATEGORY) {
            // These instanceof checks repeat the class test in getItemViewType, so a holder is
            // never cast to the wrong kind; an object of neither bean class gets a header holder
            // that is left unbound.
            if (mData.get(position) instanceof ParentChildMenuBean.CategoriesBean) {
                final ParentChildMenuBean.CategoriesBean category = (ParentChildMenuBean.CategoriesBean) mData.get(position);
                ((CategoryHolder) holder).bindData(category, position);
            }
        }else if (getItemViewType(position) == TYPE_HEADER){
            if (mData.get(position) instanceof ParentChildMenuBean.LibraryBean){
                final ParentChildMenuBean.LibraryBean library = (ParentChildMenuBean.LibraryBean) mData.get(position);
                ((HeaderHolder) holder).bindData(library);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is neither bean class falls through to TYPE_HEADER, so a String in the
        // list yields 0.
        Object obj = mData.get(position);
        if (obj instanceof ParentChildMenuBean.LibraryBean){
            return TYPE_HEADER;
        }else if (obj instanceof  ParentChildMenuBean.CategoriesBean){
            return TYPE_CATEGORY;
        }
        return TYPE_HEADER;
    }

    /**
     * A null list is ignored and the previous data is kept; otherwise the caller's own list
     * becomes the backing store, so later changes to it show after the next refresh.
     */
    public void setData(List<Object> data) {
        if (data != null) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * The item listener is copied into each new ChildrenAdapter at bind time, so rows bound before
     * this call keep the old one; mListener is read at click time instead.
     */
    public void setListener(IParentChildListener listener, IItemClickListener<ParentChildMenuBean.CategoriesBean.ChildrenBean> itemListener) {
        this.mListener = listener;
        this.mItemListener = itemListener;
    }

    public interface IParentChildListener {
        void onDescIvClick(View view, String content);

        void onHeaderClick(ParentChildMenuBean.LibraryBean library);
    }

    class HeaderHolder extends RecyclerView.ViewHolder{

        ImageView header_bg;
        TextView title_tv,desc_tv,test_tv;
        public HeaderHolder(View itemView) {
            super(itemView);
            header_bg = (ImageView) itemView.findViewById(R.id.known_header_bg);
            title_tv = (TextView) itemView.findViewById(R.id.known_header_title_tv);
            desc_tv = (TextView) itemView.findViewById(R.id.known_header_desc_tv);
            test_tv = (TextView) itemView.findViewById(R.id.known_header_test_tv);
            // The button label is set once per holder because it does not depend on the bound
            // LibraryBean.
            test_tv.setText(R.string.parent_child_library_look);
        }

        public void bindData(final ParentChildMenuBean.LibraryBean library){
            title_tv.setText(library.getTitle());
            desc_tv.setText(StringUtils.addPrefix(library.getDescription()));
            ImageLoadTool.getInstance().loadImageDefaultPicture(header_bg,library.getCover());

            // Each rebind replaces the previous listener, so a recycled holder reports the library
            // it was last bound to.
            test_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener!= null){
                        mListener.onHeaderClick(library);
                    }
                }

            });
        }
    }
    class CategoryHolder extends RecyclerView.ViewHolder {
        private TextView categoryTv;
        private GCRecyclerView gcRecyclerView;
        private ImageView descIv;

        public CategoryHolder(View itemView) {
            super(itemView);
            categoryTv = (TextView) itemView.findViewById(R.id.category_tv);
            gcRecyclerView = (GCRecyclerView) itemView.findViewById(R.id.gc_rv);
            descIv = (ImageView) itemView.findViewById(R.id.desc_iv);
        }

        public void bindData(final ParentChildMenuBean.CategoriesBean category, int position) {
            categoryTv.setText(category.getName());
            // A recycled holder keeps its grid's layout manager, so this branch runs once per
            // holder; without the check, another divider decoration would be stacked on every
            // rebind.
            if (gcRecyclerView.getLayoutManager() == null) {
                gcRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                gcRecyclerView.addItemDecoration(new GridDividerItemDecoration(1,
                        mContext.getResources().getColor(R.color.line_color)));
            }
            // A new ChildrenAdapter is built on every bind, replacing the grid's contents with
            // this category's children.
            final ChildrenAdapter adapter = new ChildrenAdapter(mContext, category.getChildren());
            gcRecyclerView.setAdapter(adapter);
            adapter.setItemListener(mItemListener);

            if (position == 1 || position == 0) {
                showDescView = descIv;
                explain = category.getExplain();
            }
            descIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDescIvClick(v, category.getExplain());
                    }
                }
            });

            // Tapping the category title opens the same description as the icon and passes descIv
            // as the view, so both clicks give the listener the same anchor.
            categoryTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDescIvClick(descIv, category.getExplain());
                    }
                }
            });
        }
    }
}
