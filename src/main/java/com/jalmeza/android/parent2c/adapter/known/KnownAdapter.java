/*
 * Feeds a sticky-header list with a flattened tree of KnownItemBean nodes. setData passes the
 * top-level nodes through getItemList, which puts children that have children of their own ahead
 * of leaves and folds all leaves of one parent into the first leaf's brothers list. getView draws
 * each resulting row either as a 4-column grid of those brothers or as an icon, a title and a tag
 * strip of the node's own children. getHeaderView and getHeaderId label and group rows by their
 * parent, send header icon taps to the registered IHeaderDescIvListener, and cache the first
 * header's icon and explanation for getDescIv and getExplain.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.bean.known.KnownItemBean;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.LineNewGridView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Desc: 认识宝宝的 适配器
 */
public class KnownAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Built from the activity and used by loadFlowLay, while getView and getHeaderView inflate
     * through the parent's context.
     */
    private final LayoutInflater inflater;
    /**
     * 数据集合
     */
    private List<KnownItemBean> itemList = new ArrayList<KnownItemBean>();
    private final BaseActivity mContext;
    /**
     * Set by getHeaderView when it binds position 0 and returned by getDescIv; it stays null until
     * that header has been drawn.
     */
    private ImageView descIv;
    /**
     * Explanation of the first row's parent, captured together with descIv.
     */
    private String explain;
    private IHeaderDescIvListener mListener;

    public KnownAdapter(BaseActivity context) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * A null or empty list leaves the current rows in place, but the list is still told to
     * refresh.
     */
    public void setData(List<KnownItemBean> datalist){
        if(datalist != null && !datalist.isEmpty()){
            itemList = getItemList(datalist);
        }
        notifyDataSetChanged();
    }

    /** 处理后台数据顺序，带child的节点放在最前面，
     * 没有child的节点合并为第一个无child节点的“兄弟节点”
     */
    private List<KnownItemBean> getItemList(List<KnownItemBean> datalist) {
        // Appends each parent's processed children in turn, so the rows of one parent stay next to
        // each other; each parent's getChildren must not be null. Example: children [A leaf, B
        // with children, C leaf, D leaf] sort to [B, A, C, D]; A becomes the holder, its brothers
        // list gets A, C and D, then C and D are removed, so the rows added are [B, A].
        List<KnownItemBean> knownItemBeanList =new ArrayList<>();
        List<KnownItemBean> canRemoveList =new ArrayList<>();
        KnownItemBean lastItemBean ;
        if(datalist != null && !datalist.isEmpty()){
            for (KnownItemBean parent :  datalist){
                List<KnownItemBean> children = parent.getChildren();
                for (KnownItemBean child : children){
                    // Back-links each child to its parent; getHeaderView reads the parent's name
                    // and explanation through this link.
                    child.setParent(parent);
                }

                // Collections.sort is stable and the comparator returns 0 within a group, so the
                // input order survives inside each group.
                Collections.sort(children, new Comparator<KnownItemBean>() {
                    @Override
                    public int compare(KnownItemBean o1, KnownItemBean o2) {
                        //前者有child ,后者没有 -> 前者在前
                        if(!o1.hasNoChildren() && o2.hasNoChildren()){
                            return -1;
                        }else if(o1.hasNoChildren() && !o2.hasNoChildren()){
                            //前者没有child ,后者有 -> 后者在前
                            return 1;
                        }
                        return 0;
                    }
                });
                // Reset for each parent so that leaves of different parents are never merged.
                lastItemBean = null;

                canRemoveList.clear();
                for(KnownItemBean loopItem : children){

                    if(loopItem.hasNoChildren()){
                        if(lastItemBean == null){
                            lastItemBean =loopItem;
                        }else{
                            canRemoveList.add(loopItem);
                        }
                        // The holder adds itself first, since it is also the first leaf seen, and
                        // the later leaves follow in sorted order.
                        List<KnownItemBean> brothers =lastItemBean.getBrothers();
                        brothers.add(loopItem);
                        lastItemBean.setBrothers(brothers);
                    }
                }

                //删除掉不需要显示的 “兄弟节点”
                children.removeAll(canRemoveList);
                canRemoveList.clear();

                knownItemBeanList.addAll(children);
            }
        }
        return knownItemBeanList;
    }

    public void removeData() {
        // This clears the adapter's own list, built by getItemList, not the list passed to
        // setData.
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
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final ViewHolder holder;
        // A recycled row carries the ViewHolder stored in its tag when it was first inflated.
        if(convertView != null){
            holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.common_known_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final KnownItemBean knownItemBean = itemList.get(position);
        // Rows holding a brothers list are drawn as a grid and all other rows as icon, title and
        // tags; both visibilities are set on each bind because a recycled row keeps the previous
        // row's state.
        if(knownItemBean.hasBrothers()){
            holder.linear_container_rlay.setVisibility(View.GONE);
            holder.new_conatiner_rlay.setVisibility(View.VISIBLE);

            //设置 gridview 列数
            int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
            int dp = (int) Utils.px2dip(mContext, widthPixels);
            int padding = 3; //左右padding
            int horspacingdp = 1; //水平间距
            // Column width in dp is the screen width in dp minus 3 times 1, divided by the 4
            // columns with integer division; for a width of 360 dp that is (360 - 3) / 4 = 89.
            int imgwparamsdp = ((int) (dp - (padding * horspacingdp))) / 4;
            holder.new_container_gridview.setNumColumns(4);
            holder.new_container_gridview.setColumnWidth(imgwparamsdp);

            // A new grid adapter wraps the bean's brothers list on every bind.
            holder.new_container_gridview.setAdapter(new KnownGridViewAdapter(knownItemBean.getBrothers()));
            holder.new_container_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(knownItemBean.getBrothers() == null){
                        GLogger.eSuper("onItemClick", "knownItemBean.getBrothers() is null" + position);
                    }

                }
            });
        }else {
            holder.linear_container_rlay.setVisibility(View.VISIBLE);
            holder.new_conatiner_rlay.setVisibility(View.GONE);

            // The icon and title come from the node itself, and the tags come from its children.
            ImageLoadTool.getInstance().loadImageDefaultPicture(holder.known_item_img_iv,knownItemBean.getIcon());
            holder.known_item_title_tv.setText(knownItemBean.getName());
            //加载 清单
            loadFlowLay(holder.known_item_subitem_flow_lay,knownItemBean.getChildren());

        }
        return convertView;
    }

    /**
     * 加载child 清单
     */
    private void loadFlowLay(FilterFlowLayout known_item_subitem_flow_lay, List<KnownItemBean> achievementBeanChildren) {
        // Old tags are removed first because a recycled row still holds the previous row's tags; a
        // null or empty child list leaves the strip empty.
        if(known_item_subitem_flow_lay != null){
            known_item_subitem_flow_lay.removeAllViews();
            if(achievementBeanChildren != null && !achievementBeanChildren.isEmpty()){

                for(final KnownItemBean itemBean : achievementBeanChildren){
                    View inflate = inflater.inflate(R.layout.common_known_item_subitem, null);
                    TextView tagTv = inflate.findViewById(R.id.item_subitem_title_tv);
                    tagTv.setText(itemBean.getName());
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GLogger.dSuper("tagTv", "name: "+String.valueOf(itemBean));
                        }
                    });
                    known_item_subitem_flow_lay.addView(inflate);
                }

            }
        }
    }

    /**
     * 悬浮框 header
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final HeaderViewHolder holder;
        if(convertView != null){
            holder = (HeaderViewHolder) convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.common_known_header_title, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }

        final KnownItemBean itemlistBean = itemList.get( position);
        // Only position 0 updates the cached icon and explanation, so they reflect the first row's
        // parent as of its latest header bind.
        if(position == 0){
            descIv = holder.descIv;
            // getParent is set only by getItemList, so rows must have come through setData.
            KnownItemBean parent1 = itemlistBean.getParent();
            explain = parent1.getExplain();
        }
        holder.known_header_title_tv.setText(itemlistBean.getParent().getName());
        // The listener is replaced on every bind so that a recycled header reports the explanation
        // of the parent it now shows; nothing happens while no listener is registered.
        holder.descIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onDescIvClick(v,itemlistBean.getParent().getExplain());
                }
            }
        });
        return convertView;
    }


    public View getDescIv(){
        return descIv;
    }

    public String getExplain() {
        return explain;
    }

    /**
     * 分类操作 按这个进行分类
     */
    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with equal parent_id values share one header; getItemList keeps each
        // parent's rows adjacent.
        KnownItemBean head_title_bean = itemList.get(position);
        return head_title_bean.getParent_id();
    }

    public void setHeaderDescIvListener(IHeaderDescIvListener listener){
        this.mListener = listener;
    }
    /**
     * Callback for taps on a header's description icon; it receives the tapped view and the
     * explanation of that header's parent.
     */
    public interface IHeaderDescIvListener{
        public void onDescIvClick(View v, String explain);
    }
    /**
     * Fields are filled from the row layout when ButterKnife.bind runs
     * KnownAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.known_item_img_iv)
        ImageView known_item_img_iv;
        @BindView(R.id.known_left_llay)
        LinearLayout known_left_llay;
        @BindView(R.id.known_item_title_tv)
        TextView known_item_title_tv;
        @BindView(R.id.known_item_subitem_flow_lay)
        FilterFlowLayout known_item_subitem_flow_lay;
        @BindView(R.id.linear_container_rlay)
        RelativeLayout linear_container_rlay;
        @BindView(R.id.new_conatiner_rlay)
        RelativeLayout new_conatiner_rlay;
        @BindView(R.id.new_container_gridview)
        LineNewGridView new_container_gridview;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    static class HeaderViewHolder {
        @BindView(R.id.known_header_title_tv)
        TextView known_header_title_tv;
        @BindView(R.id.desc_iv)
        ImageView descIv;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
