/*
 * Builds each ability-standard cell in code, with no layout file: a vertical column holding an
 * AbilityStandardView above a title of at most two lines, ellipsized at the end. Binding turns
 * score and average into angles against the standard's total, fades cells whose state marks them
 * out of age, and passes clicks with the bound position to an optional listener. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.ui.widget.AbilityStandardView;
import com.jalmeza.android.parent2c.ui.widget.Utils;

import java.util.List;

/**
 * 能力标准格子：每项一个成绩圆环（AbilityStandardView）+ 能力名
 * The ring's arc is score / total of a full turn and its inner line average / total. Its text is
 * "--" while there is no score, otherwise the rating code held in description, as
 * AbilityStandardView.setText reads it (1 excellent, 2 good, 0 "--", other normal).
 * Standards for a later or an earlier age (state 30 / 50) are drawn faded.
 */
public class AbilityDevelopItemAdapter extends RecyclerView.Adapter<AbilityDevelopItemAdapter.ViewHolder> {
    private static final int STATE_TOO_YOUNG = 30;
    private static final int STATE_TOO_OLD = 50;

    private final Context mContext;
    /**
     * Held by reference and may be null, in which case the grid has no cells.
     */
    private final List<GrowUpBean2.AbilityModelBean.AbilityStandardBean> mData;
    private IItemClickListener<GrowUpBean2.AbilityModelBean.AbilityStandardBean> mListener;

    public AbilityDevelopItemAdapter(Context context, List<GrowUpBean2.AbilityModelBean.AbilityStandardBean> data) {
        mContext = context;
        mData = data;
    }

    public void setIItemClickListener(IItemClickListener<GrowUpBean2.AbilityModelBean.AbilityStandardBean> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Eight dp in pixels for this screen; used as the cell's top and bottom padding and,
        // halved, as the gap above the title.
        int dp8 = Utils.dip2px(mContext, 8);
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, dp8, 0, dp8);
        // RecyclerView.LayoutParams are set because this view becomes the item attached straight
        // to the RecyclerView.
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AbilityStandardView standardView = new AbilityStandardView(mContext);
        item.addView(standardView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(mContext);
        titleTv.setTextSize(12);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_2));
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp8 / 2;
        item.addView(titleTv, titleParams);
        return new ViewHolder(item, standardView, titleTv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GrowUpBean2.AbilityModelBean.AbilityStandardBean bean = mData.get(position);
        int total = bean.getTotal();
        // Integer maths, multiplying first: score 45 of total 60 gives 45*360/60 = 270; dividing
        // first would truncate most scores to 0. A total of 0 or less would divide by zero or go
        // negative, hence the 0 fallback.
        holder.standardView.setAngle(total > 0 ? bean.getScore() * 360 / total : 0);
        holder.standardView.setStandardAngle(total > 0 ? bean.getAverage() * 360 / total : 0);
        // Any score of 0 or less counts as no score here, so a negative score also passes 0,
        // whatever description holds.
        holder.standardView.setText(bean.getScore() > 0 ? bean.getDescription() : 0);
        holder.titleTv.setText(bean.getTitle());
        boolean outOfAge = bean.getState() == STATE_TOO_YOUNG || bean.getState() == STATE_TOO_OLD;
        // Alpha is set on every bind, so a recycled faded cell goes back to full opacity for an
        // in-age standard.
        holder.itemView.setAlpha(outOfAge ? 0.5f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is the one captured at bind time; if the list changes without a
                    // rebind, the click reports the old index.
                    mListener.onItemClickListener(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AbilityStandardView standardView;
        TextView titleTv;

        ViewHolder(View itemView, AbilityStandardView standardView, TextView titleTv) {
            super(itemView);
            this.standardView = standardView;
            this.titleTv = titleTv;
        }
    }
}
