/*
 * Shows note resource images in a RecyclerView. An item flagged as a temporary add model is drawn
 * with an add layout, and every other item is drawn as an image tile. getItemViewType reads that
 * flag from the backing list, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the same model to the matching holder. Image tiles forward preview and
 * delete taps, and the add tile forwards add taps, to the listeners given through setListener.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.db.NoteResourceModel;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

public class GrowUpPicItemAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ADD = 101;
    private static final int TYPE_NORMAL = 100;
    /**
     * Backing list for every count, type and bind lookup. After setData it is the caller's own
     * list object, so later removals here also change that list.
     */
    private List<NoteResourceModel> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private final Context mContext;
    private IItemClickListener<NoteResourceModel> mItemListener;
    private IItemClickListener<NoteResourceModel> mdelItemListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so the holder class created here always
        // matches the cast done in onBindViewHolder.
        return viewType == TYPE_ADD
                ? new NoDataHolder(mInflater.inflate(R.layout.common_grow_up_pic_item_add, parent, false))
                : new CategoryHolder(mInflater.inflate(R.layout.common_grow_up_pic_item, parent, false));
    }
    public GrowUpPicItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext=context;
    }

    /**
     * Removes one position and sends a single-item removal notice, so RecyclerView can animate it;
     * later items shift down by one.
     */
    public void delItem(int pos){
        mData.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final  int viewType = getItemViewType(position);
          NoteResourceModel bean = mData.get(position);
        if (viewType == TYPE_ADD) {
            ((NoDataHolder) holder).bindData(bean,position);
        } else {
            ((CategoryHolder) holder).bindData(bean,position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item is drawn as the add tile only when its model says it is a temporary add model;
        // position must lie within the list.
        NoteResourceModel bean = mData.get(position);
        return bean.isTempAddModel() ? TYPE_ADD : TYPE_NORMAL;
    }

    /**
     * Removes every element equal to one in the given list, then redraws everything; a null list
     * is ignored.
     */
    public void removeData(List<NoteResourceModel> datalist){
        if(datalist != null){
            mData.removeAll(datalist);
            notifyDataSetChanged();
        }
    }

    public void removeData(){
            mData.clear();
            notifyDataSetChanged();
    }

    /**
     * A null list is ignored; an empty one replaces the data and leaves the view empty.
     */
    public void setData(List<NoteResourceModel> datalist){
        if(datalist != null ){
            mData=datalist;
            notifyDataSetChanged();
        }
    }
    /**
     * Appends to the current list; null or empty input sends no notification.
     */
    public void addData(List<NoteResourceModel> dataList){
        if( dataList != null && ! dataList.isEmpty()){
            mData.addAll(dataList);
            notifyDataSetChanged();
        }
    }
    /**
     * Null listeners are allowed; the matching taps are then ignored.
     */
    public void setListener(IItemClickListener<NoteResourceModel> listener, IItemClickListener<NoteResourceModel> mdelItemListener, IItemClickListener<NoteResourceModel> addItemListener){
        this.mItemListener=listener;
        this.mdelItemListener=mdelItemListener;
        this.mAddItemListener=addItemListener;
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        private ImageView grow_up_item_iv;
        private FrameLayout click_to_preview_flay;
        private  ImageView del_img_iv;

        public CategoryHolder(View itemView) {
            super(itemView);
            click_to_preview_flay = (FrameLayout) itemView.findViewById(R.id.click_to_preview_flay);
            grow_up_item_iv = (ImageView) itemView.findViewById(R.id.grow_up_item_iv);
            del_img_iv = (ImageView) itemView.findViewById(R.id.del_img_iv);

        }

        public void bindData(final NoteResourceModel resourceModel, final int position) {
            // The tag holds the URL last loaded into this reused ImageView, so an image is only
            // reloaded when the URL changes. For example, a holder showing URL A that is rebound
            // to A loads nothing, while rebinding it to B clears the tag, loads B and stores B.
            if (grow_up_item_iv.getTag() == null) {
                ImageLoadTool.getInstance().loadImageRectCorner2(grow_up_item_iv, resourceModel.getUrl(), 4);
                grow_up_item_iv.setTag(resourceModel.getUrl());
            } else {
                String tag = (String) grow_up_item_iv.getTag();
                if (!TextUtils.equals(resourceModel.getUrl(), tag)) {
                    grow_up_item_iv.setTag(null);
                    ImageLoadTool.getInstance().loadImageRectCorner2(grow_up_item_iv, resourceModel.getUrl(), 4);
                    grow_up_item_iv.setTag(resourceModel.getUrl());
                }
            }
            click_to_preview_flay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if(mItemListener != null){
                            // getLayoutPosition is read at tap time rather than using the bound
                            // position, so the index stays current after delItem shifts items.
                            mItemListener.onItemClickListener(resourceModel,getLayoutPosition());
                        }
                }
            });

            del_img_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mdelItemListener != null){
                        mdelItemListener.onItemClickListener(resourceModel,getLayoutPosition());
                    }
                }
            });
        }
    }

     /**
      * Receives taps on the add tile; it is set through setListener along with the other two
      * listeners.
      */
     private IItemClickListener<NoteResourceModel> mAddItemListener;
    public class NoDataHolder extends RecyclerView.ViewHolder {
        private final View click_to_preview_llay;
        public NoDataHolder(View itemView) {
            super(itemView);
            click_to_preview_llay=itemView.findViewById(R.id.click_to_preview_llay);
        }

        public void bindData(final NoteResourceModel resourceModel,final int position) {
            click_to_preview_llay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mAddItemListener != null){
                        mAddItemListener.onItemClickListener(resourceModel,getLayoutPosition());
                    }
                }
            });
        }

    }

}
