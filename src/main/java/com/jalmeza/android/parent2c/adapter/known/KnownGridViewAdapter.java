/*
 * Shows a list of KnownItemBean nodes as grid cells, each with an icon loaded through
 * ImageLoadTool and the node's name; KnownAdapter creates one of these adapters per grid row from
 * a node's brothers list.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.known.KnownItemBean;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 认识宝宝的 兄弟节点网格适配器
 */
public class KnownGridViewAdapter extends BaseAdapter {


    /**
     * 数据集合
     */
    private List<KnownItemBean> itemList = new ArrayList<KnownItemBean>();
    /**
     * The adapter keeps the given list itself rather than a copy, so later addData and removeData
     * change that same list; a null or empty argument keeps the empty default list.
     */
    public KnownGridViewAdapter(List<KnownItemBean> datalist) {
        if(datalist != null && !datalist.isEmpty()){
            itemList = datalist;
        }
    }


    /**
     * Like the constructor, a null or empty list keeps the current data, though a refresh is still
     * signalled.
     */
    public void setData(List<KnownItemBean> datalist){
        if(datalist != null && !datalist.isEmpty()){
            itemList = datalist;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the stored list, which after the constructor or setData is the caller's list.
     */
    public void addData(List<KnownItemBean> datalist){
        if(datalist != null && !datalist.isEmpty()){
            itemList.addAll(datalist);
        }
        notifyDataSetChanged();
    }

    public void removeData() {
        if(itemList !=null){
            itemList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public KnownItemBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Only a missing convertView is inflated; the views are then looked up by id on every
        // call, since no holder is stored in the tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.common_know_sub_item, parent, false);

        }

        final KnownItemBean knownItemBean = itemList.get(position);
        ImageView imageView = convertView.findViewById(R.id.known_item_img_iv);
        ImageLoadTool.getInstance().loadImageDefaultPicture(imageView,knownItemBean.getIcon());

        TextView textView = convertView.findViewById(R.id.known_item_title_tv);
        textView.setText(knownItemBean.getName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.known_item_img_iv)
        ImageView known_item_img_iv;
        @BindView(R.id.known_item_title_tv)
        TextView known_item_title_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
