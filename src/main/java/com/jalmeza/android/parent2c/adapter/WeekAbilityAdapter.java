/*
 * Shows a weekly ability report as a mixed RecyclerView list whose row kind depends on each
 * element's class. A RadarBean becomes a radar chart row, an InfoBeanX becomes a category row with
 * tags and a four-column ability grid, and any other element is treated as a list of RecordBean
 * and drawn as family contribution bars. getItemViewType picks the kind, onCreateViewHolder
 * inflates the layout for it, and onBindViewHolder casts the element and hands it to the matching
 * bind method. Clicks on rows, abilities and radar vertices are passed to one optional
 * IIClickListener, and the shared like flag picks the icon on every contribution row.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.adapter.growup.AbilityDevelopItemAdapter;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.WeekAbilityBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.GCRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.charts.RadarData;
import com.jalmeza.android.parent2c.ui.widget.charts.RadarView2;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WeekAbilityAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_SECOND is the fallback returned for any element that is neither a RadarBean nor an
     * InfoBeanX, and it maps to the contribution layout.
     */
    private static final int TYPE_RADAR = 1;
    private static final int TYPE_SECOND = 2;
    private static final int TYPE_CATEGORY = 3;

    private Context mContext;
    /**
     * Raw list whose element classes decide the row types; while null, getItemCount reports zero
     * rows.
     */
    private List mData;
    private IIClickListener mListener;
    private LayoutInflater mInflater;
    /**
     * Groups thousands with the default locale's separator, so 1234567 is shown as 1,234,567 in an
     * English locale.
     */
    private final DecimalFormat mFormat;

    public boolean isLike() {
        return like;
    }

    /**
     * No notify call is made here, so rows already on screen keep their old icon and text until
     * they are bound again.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    private boolean like;


    /**
     * Every call site checks the listener for null first, so leaving it unset just drops the
     * clicks.
     */
    public static interface IIClickListener {
        void onZanClick();//点赞

        void onDescClick(WeekAbilityBean.InfoBeanX info, View targetView);//介绍
        void onAbilityClick(GrowUpBean2.AbilityModelBean.AbilityStandardBean info);//点击活动问题
        void onCategoryClick(WeekAbilityBean.RadarBean.ScoreBean scoreBean); //点击雷达上的短条
    }

    public WeekAbilityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mFormat = new DecimalFormat("###,###");
    }

    /**
     * The caller's list is kept as is, and the whole list is redrawn at once.
     */
    public void setData(List data) {
        mData = data;
        notifyDataSetChanged();
    }


    public void setListener(IIClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_RADAR) {
            View view = mInflater.inflate(R.layout.item_week_ability_radar, parent, false);
            holder = new RadarHolder(view);
        } else if (viewType == TYPE_CATEGORY) {
            View view = mInflater.inflate(R.layout.item_week_ability_category, parent, false);
            holder = new CategoryHolder(view);
        } else {
            View view =
                    mInflater.inflate(R.layout.item_week_ability_contribution, parent, false);
            holder = new ContributionHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType: an element that is neither radar nor category
        // must be a List of RecordBean, and anything that is not a List throws ClassCastException
        // here.
        if (getItemViewType(position) == TYPE_RADAR) {
            final WeekAbilityBean.RadarBean bean = (WeekAbilityBean.RadarBean) mData.get(position);
            RadarHolder radarHolder = (RadarHolder) holder;
            bindRadar(bean, radarHolder);
        } else if (getItemViewType(position) == TYPE_CATEGORY) {
            final WeekAbilityBean.InfoBeanX bean = (WeekAbilityBean.InfoBeanX) mData.get(position);
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            bindCategory(categoryHolder, bean);
        } else {
            ContributionHolder contributionHolder = (ContributionHolder) holder;
            List<WeekAbilityBean.RecordBean> bean =
                    (List<WeekAbilityBean.RecordBean>) mData.get(position);
            bindContribution(contributionHolder, bean);
        }
    }


    private void bindCategory(CategoryHolder holder,
                              final WeekAbilityBean.InfoBeanX bean) {
        // For example getRand() of 12345 becomes "12,345" before it is put into the record string.
        final String numStr = mFormat.format(bean.getRand());
        holder.mNumberTv.setText(String.format(mContext.getString(R.string.common_str_current_parent_record), numStr));
        loadItemTags(holder.mMainHomeFilterFlowlay, bean.getRecord());
        // A new layout manager and adapter are set on every bind, so a recycled holder always
        // shows the grid for the bean it now holds.
        holder.mAbilityRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        AbilityDevelopItemAdapter abilityAdapter = new AbilityDevelopItemAdapter(mContext,
                bean.getInfo());
        holder.mAbilityRv.setAdapter(abilityAdapter);
        holder.mTitleTv.setText(bean.getName());
        // Both listeners are replaced on each bind and capture the final bean, so a click reports
        // the item currently shown.
        holder.mDescIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDescClick(bean, view);
                }
            }
        });
        abilityAdapter.setIItemClickListener(new IItemClickListener<GrowUpBean2.AbilityModelBean.AbilityStandardBean>() {
            @Override
            public void onItemClickListener(GrowUpBean2.AbilityModelBean.AbilityStandardBean abilityStandardBean, int position) {
                if (mListener != null) {
                    mListener.onAbilityClick(abilityStandardBean);
                }
            }
        });
    }

    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay,
                              List<WeekAbilityBean.InfoBeanX.RecordBeanX> record) {
        // Clearing first stops tags from piling up or lingering when a recycled holder is bound
        // again. A null or empty record list then leaves the flow layout empty.
        main_home_filter_flowlay.removeAllViews();
        if (record == null || record.isEmpty()) {
            return;
        }
        // One tag per record, each showing that record's role and number through the role record
        // string.
        int count = record.size();
        for (int i = 0; i < count; i++) {

            TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
            tagtv.setText(String.format(mContext.getString(R.string.common_str_role_record), record.get(i).getRole(), record.get(i).getNum()));
            tagtv.setBackgroundResource(R.drawable.week_ability_blue_bg);
            tagtv.setTextColor(ContextCompat.getColor(mContext, R.color.color_assist_3));
            main_home_filter_flowlay.addView(tagtv);
        }
    }

    private void bindContribution(ContributionHolder holder,
                                  List<WeekAbilityBean.RecordBean> data) {
        // The nested ContributionAdapter scales its bars from this record list alone.
        holder.mFamilyRv.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mFamilyRv.setAdapter(new ContributionAdapter(mContext, data));
        // The one adapter-wide like flag applies to every contribution row, not to each record
        // list.
        if (like) {//点过赞了
            holder.mZanIv.setImageResource(R.drawable.icon_family_zan);
            holder.mZanTv.setText(mContext.getResources().getString(R.string.common_str_family_zan));
        } else {
            holder.mZanIv.setImageResource(R.drawable.icon_family_zan_no);
            holder.mZanTv.setText(mContext.getResources().getString(R.string.common_str_family_no_zan));
        }
        holder.mZanParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onZanClick();
                }
            }
        });
    }

    private void bindRadar(final WeekAbilityBean.RadarBean radar, RadarHolder holder) {
        //雷达图
        holder.mContentTv.setText(String.format(mContext.getString(R.string.common_str_radar_title), radar.getNickname(), radar.getSort() + "%"));
        holder.mWeekTv.setText(String.format(mContext.getString(R.string.common_str_week_end), radar.getEnd_day()));
        // The chart is filled only when a base and a non-empty score list exist; otherwise the
        // chart view is left as it was.
        if (radar != null && radar.getBase() != null && radar.getScore() != null && !radar.getScore().isEmpty()) {
            int size = radar.getScore().size();
            List<String> vertexText = new ArrayList<>(size);
            List<Float> data1 = new ArrayList<>(size);
            List<Float> data2 = new ArrayList<>(size);
            int VERTEX_COUNT = size;
            // Maps each score id to its index. The map is built from the order before any swap
            // and is updated after each swap, so the lookups below use current positions.
            HashMap<Integer, Integer> indexMap = new HashMap<>(size);
            for (int idx = 0; idx < VERTEX_COUNT; idx++) {
                indexMap.put(radar.getScore().get(idx).getId(), idx);
            }
            // move the abilities with ids 98, 85 and 120 to fixed vertex positions
            Integer p0 = indexMap.get(98);
            if (p0 != null) {
                Collections.swap(radar.getScore(), 0, p0);
                indexMap.put(radar.getScore().get(p0).getId(), p0);
            }
            Integer p1 = indexMap.get(85);
            if (p1 != null) {
                Collections.swap(radar.getScore(), VERTEX_COUNT / 2, p1);
                indexMap.put(radar.getScore().get(p1).getId(), p1);
            }
            Integer p2 = indexMap.get(120);
            // No map update is needed after this swap because no lookup follows it.
            if (p2 != null) Collections.swap(radar.getScore(), VERTEX_COUNT / 2 + 1, p2);

            for (int idx = 0; idx < VERTEX_COUNT; idx++) {
                vertexText.add(radar.getScore().get(idx).getName());
                // data1 holds the current scores and data2 the old ones, both scaled by
                // calculatorScore against the same base.
                data1.add(calculatorScore(radar.getScore().get(idx).getScore(), radar.getBase()));  //本地计算分数
                data2.add(calculatorScore(radar.getScore().get(idx).getOld_score(), radar.getBase()));  //本地计算分数
            }

            List<RadarData> radarDatas = new ArrayList<>(2);

            // The old series is placed first in the list and the current series second.
            radarDatas.add(new RadarData(data2));
            radarDatas.add(new RadarData(data1));

            // The reordered ScoreBean list is passed, so vertex labels and the bean sent back on a
            // vertex tap line up with the series order.
            holder.mRadarDv.setVertexText(radar.getScore());
            holder.mRadarDv.addData(radarDatas);
            holder.mRadarDv.setOnItemChoose(new RadarView2.OnItemChoose() {
                @Override
                public void onSelectBackData(WeekAbilityBean.RadarBean.ScoreBean scoreBean) {
                    if (mListener != null) {
                        mListener.onCategoryClick(scoreBean);
                    }
                }
            });
        }
    }

    /**
     * Maps a raw score onto 0..12, with base min landing at 4. The step is (max - min) / 8 in
     * float division. For example, with min 0 and max 100 the step is 12.5; a score of 50 gives
     * 50/12.5 + 4 = 8, 100 gives 12, and -60 gives -0.8 and is clamped to 0.
     */
    private float calculatorScore(int score, WeekAbilityBean.RadarBean.BaseBean base) {
        // When max equals min the step is 0: a score above min gives 12, one below gives 0, and a
        // score equal to min gives NaN, which neither clamp catches.
        int perNum = base.getMax() - base.getMin();
        float leve = perNum / 8f;
        float value = (float) (score - base.getMin()) / leve + 4;
        if (value < 0) {
            value = 0;
        }
        if (value > 12) {
            value = 12;
        }
        return value;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element matches neither instanceof test and is treated as TYPE_SECOND.
        Object object = mData.get(position);
        int type = TYPE_SECOND;
        if (object instanceof WeekAbilityBean.RadarBean) {
            type = TYPE_RADAR;
        } else if (object instanceof WeekAbilityBean.InfoBeanX) {
            type = TYPE_CATEGORY;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind, which uses the RadarHolder view binding class to
     * look up the three views.
     */
    static class RadarHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radar_dv)
        RadarView2 mRadarDv;
        @BindView(R.id.week_tv)
        TextView mWeekTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;

        RadarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class CategoryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_iv)
        ImageView mDescIv;
        @BindView(R.id.number_tv)
        TextView mNumberTv;
        @BindView(R.id.main_home_filter_flowlay)
        FilterFlowLayout mMainHomeFilterFlowlay;
        @BindView(R.id.ability_rv)
        GCRecyclerView mAbilityRv;

        CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ContributionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rect_iv)
        ImageView mRectIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.family_rv)
        GCRecyclerView mFamilyRv;
        @BindView(R.id.zan_tv)
        TextView mZanTv;
        @BindView(R.id.zan_iv)
        ImageView mZanIv;
        @BindView(R.id.zan_parent)
        LinearLayout mZanParent;

        ContributionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Draws one row per family record with two bars, one for the current number and one for the
     * old number. Both bars are scaled against the largest value in the list.
     */
    static class ContributionAdapter extends RecyclerView.Adapter<ContributionAdapter.ViewHolder> {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<WeekAbilityBean.RecordBean> mData;

        public ContributionAdapter(Context context,
                                   List<WeekAbilityBean.RecordBean> data) {
            mContext = context;
            mData = data;
            mInflater = LayoutInflater.from(mContext);
            // maxNum takes the largest of every num and old_num and starts from the field default
            // of 0. For nums [30, 50] and old_nums [60, 20] it ends at 60; if all values are 0 or
            // below it stays 0.
            if (mData != null) {
                int size = mData.size();
                for (int i = 0; i < size; i++) {
                    if (maxNum < mData.get(i).getNum()) {
                        maxNum = mData.get(i).getNum();
                    }
                    if (maxNum < mData.get(i).getOld_num()) {
                        maxNum = mData.get(i).getOld_num();
                    }
                }
            }
            GLogger.eSuper("maxNum = "+maxNum);
            // mWidth is the screen width in pixels minus what Utils.dip2px returns for 80; for
            // instance, 1080 minus 240 is 840.
            int padding = Utils.dip2px(mContext, 80);

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            mWidth = width - padding;
        }

        /**
         * Both fields are written only by the constructor; maxNum is still 0 when the loop above
         * starts.
         */
        private int mWidth;
        private int maxNum;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_contribution, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            WeekAbilityBean.RecordBean recordBean = mData.get(position);

            ViewGroup.LayoutParams params = holder.mLine1.getLayoutParams();
            // Multiplying before dividing keeps integer precision: with mWidth 840, num 30 and
            // maxNum 60 the bar is 420 pixels wide. A maxNum of 0 gives zero width and avoids
            // dividing by zero.
            params.width = maxNum == 0 ? 0 : mWidth * recordBean.getNum() / maxNum;
            holder.mLine1.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = holder.mLine2.getLayoutParams();
            // The old bar uses the same scale, so the largest value in the list spans the full
            // mWidth.
            params2.width = maxNum == 0 ? 0 : mWidth * recordBean.getOld_num() / maxNum;
            holder.mLine2.setLayoutParams(params2);
            holder.mNumberTv.setText(String.valueOf(recordBean.getNum()));
            holder.mRoleNameTv.setText(recordBean.getName());
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        /**
         * ButterKnife.bind fills the four row views through the matching view binding class.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.role_name_tv)
            TextView mRoleNameTv;
            @BindView(R.id.line1)
            TextView mLine1;
            @BindView(R.id.number_tv)
            TextView mNumberTv;
            @BindView(R.id.line2)
            TextView mLine2;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
