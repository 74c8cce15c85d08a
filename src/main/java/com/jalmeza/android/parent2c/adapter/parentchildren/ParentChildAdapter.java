/*
 * Feeds parent-child course entries to a RecyclerView and draws one kind of entry as a no-data
 * row. An entry counts as that row when its critical period id equals FOOT_FLAG_STRING.
 * getItemViewType checks this for each position, onCreateViewHolder picks the layout, and only
 * normal rows get bound. setData replaces the list, addData appends while dropping marker entries,
 * and the two removeData forms delete some or all entries.
 */
package com.jalmeza.android.parent2c.adapter.parentchildren;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.parentchild.ParentChildBean;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class ParentChildAdapter extends RecyclerView.Adapter {

    private static final int TYPE_NORMAL = 100;
    private static final int TYPE_FOOT = 101;
    //尾部标志
    public static final String FOOT_FLAG_STRING ="@#nbspdef";

    private List<ParentChildBean> mData;
    private IItemClickListener<ParentChildBean> mItemListener;
    private final Context mContext;
    private LayoutInflater mInflater;
    /**
     * Corner radius for cover images: 8 dp converted to pixels once for this context.
     */
    private final int cornerPx;

    public ParentChildAdapter(Context context) {
        mData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        cornerPx = Utils.dip2px(mContext,8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //判断数据是不是FOOT_FlAG_STRINg
        if (viewType != TYPE_FOOT) {
            return new CategoryHolder(mInflater.inflate(R.layout.common_parent_child_list_item, parent, false));
        }
        return new NoDataHolder(mInflater.inflate(R.layout.item_parent_child_status_no_data,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewtype = getItemViewType(position);
        // The item is read for every position, even though marker rows bind nothing.
        ParentChildBean item = mData.get(position);
        if (viewtype!=TYPE_FOOT){
            ((CategoryHolder)holder).bindData(item,position);
        }
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public int getItemViewType(int position) {
        return TextUtils.equals(FOOT_FLAG_STRING,mData.get(position).getCritical_period_id())?TYPE_FOOT:TYPE_NORMAL;
    }

    public void removeData(List<ParentChildBean> objects) {
        if (objects != null){
            // Matching relies on the beans' equals; the redraw happens only when a list is passed.
            mData.removeAll(objects);
            notifyDataSetChanged();
        }
    }
    public void removeData() {
            mData.clear();
            notifyDataSetChanged();
    }
    /**
     * Null is ignored; otherwise the adapter keeps the caller's list itself, so later addData or
     * removeData calls also change it.
     */
    public void setData(List<ParentChildBean> objects) {
        if (objects!=null){
            mData = objects;
            notifyDataSetChanged();
        }
    }
    public void addData(List<ParentChildBean> objects) {
        if (objects!=null &&!objects.isEmpty()){
            // Marker entries are stripped first so appended pages add no further no-data row;
            // setData is the only way one gets in.
            List<ParentChildBean> list = removeContainsFoot(objects);
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes marker entries from the passed list in place and returns that same list, so the
     * caller's list loses them too: [A, marker, B] becomes [A, B].
     */
    private List<ParentChildBean> removeContainsFoot(List<ParentChildBean> objects) {
      List<ParentChildBean> footerList = new ArrayList<>();
        for (ParentChildBean childBean : objects) {
            if (TextUtils.equals(childBean.getCritical_period_id(),FOOT_FLAG_STRING)){
                footerList.add(childBean);
            }
        }
        if (objects!=null)
        objects.removeAll(footerList);
        return objects;
    }

    public void setListener(IItemClickListener<ParentChildBean> listener) {
        mItemListener = listener;
    }

    public class NoDataHolder extends RecyclerView.ViewHolder{

        public NoDataHolder(View itemView) {
            super(itemView);
        }
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        //整个按钮的onClick
        private LinearLayout item_llay;
        //      标题
        private TextView list_item_title_tv;
        //缩略展示图
        private ImageView list_item_showimg_iv;
        //缩略展示描述
        private TextView list_item_desc_tv;

        public CategoryHolder(View itemView) {
            super(itemView);
            item_llay = (LinearLayout) itemView.findViewById(R.id.item_llay);
            list_item_title_tv = (TextView) itemView.findViewById(R.id.list_item_title_tv);
            list_item_showimg_iv = (ImageView) itemView.findViewById(R.id.list_item_showimg_iv);
            list_item_desc_tv = (TextView) itemView.findViewById(R.id.list_item_desc_tv);

        }

        public void bindData(final ParentChildBean bean, final int position) {
            //显示标题
            list_item_title_tv.setText(bean.getTitle());
            // The image view's tag holds the cover URL last requested, so a reused holder is
            // reloaded only when the new cover differs from it.
            if (list_item_showimg_iv.getTag()==null){
                ImageLoadTool.getInstance().loadImageRectCornerParentChild(list_item_showimg_iv, bean.getCurriculum_cover(), cornerPx);
                list_item_showimg_iv.setTag(bean.getCurriculum_cover());
            }else {
                String tag  = (String) list_item_showimg_iv.getTag();
                if (!TextUtils.equals(bean.getCurriculum_cover(),tag)){
                    list_item_showimg_iv.setTag(null);
                    ImageLoadTool.getInstance().loadImageRectCornerParentChild(list_item_showimg_iv, bean.getCurriculum_cover(), cornerPx);
                    list_item_showimg_iv.setTag(bean.getCurriculum_cover());
                }
            }

            // An empty or null description hides the text view; the VISIBLE branch matters because
            // a recycled holder may have been hidden for an earlier entry.
            if (TextUtils.isEmpty(bean.getCurriculum_description())){
                list_item_desc_tv.setVisibility(View.GONE);
            }else {
                list_item_desc_tv.setText(bean.getCurriculum_description());
                list_item_desc_tv.setVisibility(View.VISIBLE);
            }
            item_llay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and the position passed is the one captured when
                    // the row was bound.
                    if (mItemListener != null) {
                        mItemListener.onItemClickListener(bean,position);
                    }
                }
            });
        }
    }
}
