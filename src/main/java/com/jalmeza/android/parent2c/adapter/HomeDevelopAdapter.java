/*
 * Draws paired bars for a list of curve points in a RecyclerView, with a fixed-height norm bar and
 * a score bar scaled against it for each item. setData swaps in the list and refreshes.
 * onBindViewHolder sizes both bars from dp25 and decides whether to show the norm value: it shows
 * it at the first item and wherever the norm differs from a neighbour.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.bean.HomeDetailBean;
import com.jalmeza.android.parent2c.ui.widget.Utils;

import java.util.List;

/**
 * 开发力度 的adapter
 */
public class HomeDevelopAdapter extends RecyclerView.Adapter<HomeDevelopAdapter.ViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private int dp25;
    private List<HomeDetailBean.CurveBean> mData;

    public HomeDevelopAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Full bar height: 25dp converted to pixels once for this context.
        dp25 = Utils.dip2px(mContext, 25.0F);
    }

    public void setData(List<HomeDetailBean.CurveBean> curve) {
        // A null list is ignored, and the previous data is kept.
        if (curve != null) {
            this.mData = curve;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_developer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HomeDetailBean.CurveBean bean = mData.get(position);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.mNormal.getLayoutParams();
        layoutParams1.height = (bean.getNorm() == 0) ? 0 : dp25;

        holder.mNormal.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.mScore.getLayoutParams();
        // The score height is dp25 scaled by score/norm in integer math: with dp25 = 75, score 40
        // and norm 60, 75*40/60 = 50 px. Multiplying before dividing keeps precision that dividing
        // first would lose.
        layoutParams2.height = (bean.getScore() == 0 || bean.getNorm() == 0) ? 0 : (dp25 * bean.getScore() / bean.getNorm());

        holder.mScore.setLayoutParams(layoutParams2);

        holder.mScore.setTag(bean);

        // Holders are recycled, so the label is reset to hidden on every bind before the checks
        // below decide whether to show it; INVISIBLE keeps its space in the layout.
        holder.mNormalTv.setVisibility(View.INVISIBLE);
        // Norm 0 or -1 leaves the label hidden.
        if(bean.getNorm() ==0 || bean.getNorm() ==-1){
            return;
        }
        if (position == 0) {
            holder.mNormalTv.setVisibility(View.VISIBLE);
            holder.mNormalTv.setText(bean.getNorm() + "");
        } else {
            HomeDetailBean.CurveBean preBean = mData.get(position - 1);

            // The last item has no next neighbour, so only the previous one is compared there.
            if(position<getItemCount()-1){
                HomeDetailBean.CurveBean nextBean = mData.get(position + 1);

                if(  bean.getNorm() !=nextBean.getNorm()){
                    holder.mNormalTv.setVisibility(View.VISIBLE);
                }
            }



            holder.mNormalTv.setText(bean.getNorm() + "");

            if (bean.getNorm() != preBean.getNorm()) {
                holder.mNormalTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.score)
        View mScore;
        @BindView(R.id.normal)
        View mNormal;
        @BindView(R.id.normal_tv)
        TextView mNormalTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
