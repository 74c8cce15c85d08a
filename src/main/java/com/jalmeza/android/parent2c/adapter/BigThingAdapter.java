/*
 * Shows a list of tags, each a BigThingBean, in a RecyclerView. Each row shows the tag's name and
 * a record count, plus either a marker or a delete icon. setData, addData, addItem and deleteItem
 * change the shared list in mDate and ask the view to redraw, and onBindViewHolder reads the same
 * list by position. Taps on a row or on its delete icon go to the listener given to setListener,
 * with the bean and the position the row had when it was bound.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.BigThingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 大事和亲子一刻的标签列表
 */

public class BigThingAdapter extends RecyclerView.Adapter<BigThingAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private IBigThingItemClickListner mListener;
    /**
     * After setData this is the caller's own list object, so adds and removes here also change the
     * caller's list. It stays null until data arrives, and getItemCount reports that as zero rows.
     */
    private List<BigThingBean> mDate;


    public BigThingAdapter(Context context) {
        mContext = context;
        mInflater= LayoutInflater.from(mContext);
    }

    public void setListener(IBigThingItemClickListner listener) {
        mListener = listener;
    }

    //设置数据
    public void setData(List<BigThingBean> date){
        // A null list is ignored, so the current rows stay instead of being cleared.
        if(date!=null){
            mDate = date;
            notifyDataSetChanged();
        }
    }

    //增加数据
    public void addData(List<BigThingBean> data){
        // The list is created on first use, so adding works before any setData call.
        if(mDate ==null){
            mDate = new ArrayList<>();
        }
        if(data!=null){
            mDate.addAll(data);
            notifyDataSetChanged();
        }
    }

    //增加一个
    public void addItem(BigThingBean bean){
        if(bean!=null){
            if(mDate ==null){
                mDate = new ArrayList<>();
            }
            mDate.add(bean);
            notifyDataSetChanged();
        }
    }


    //删除一个
    public void deleteItem(int position) {
        notifyItemRemoved(position);
        mDate.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=  mInflater.inflate(R.layout.item_big_thing,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final BigThingBean bean = mDate.get(position);
        //标签来源，1表示官方
        if(bean.getTag_source()==1){
            holder.mPointIv.setVisibility(View.VISIBLE);
            holder.mDeleteIv.setVisibility(View.GONE);
        }else{
            holder.mPointIv.setVisibility(View.GONE);
            holder.mDeleteIv.setVisibility(View.VISIBLE);
        }
        //-1表示这个是自己新建的标签而不是后台默认给的标签，没有这个标签的时候不显示记录数
        if(bean.getTag_id()==-1){
            // INVISIBLE still reserves the count's space in the row, unlike GONE.
            holder.mNumberTv.setVisibility(View.INVISIBLE);
        }else{
            holder.mNumberTv.setVisibility(View.VISIBLE);
            // The note count fills the placeholder of the resource format string. For example, a
            // note_num of 3 is formatted into that string as 3.
            holder.mNumberTv.setText(String.format(mContext.getString(R.string.common_str_number_record),bean.getNote_num()));
        }

        holder.mNameTv.setText(bean.getTag_name());

        // Listeners are set again on every bind because holders are reused for other rows. Each
        // listener keeps the bean and position captured during this bind.
        holder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onDeleteClickListener(bean,position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.onItemClickListener(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDate ==null? 0: mDate.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.point_iv)
        ImageView mPointIv;
        @BindView(R.id.delete_iv)
        ImageView mDeleteIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.number_tv)
        TextView mNumberTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives row taps and delete-icon taps, each with the bound bean and its position.
     */
    public interface IBigThingItemClickListner {
        void onItemClickListener(BigThingBean bean, int position);
        void onDeleteClickListener(BigThingBean bean, int position);
    }

}
