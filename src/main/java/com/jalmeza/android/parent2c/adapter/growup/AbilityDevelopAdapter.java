/*
 * Lists age brackets in a RecyclerView between two edge items, with each item a third of the
 * screen wide. The constructor finds the index of the bracket whose id equals the given age, and
 * setCsv compares every bracket's index with it to choose the status view type. Adapter positions
 * are offset by one: position 0 and the last position use the edge layout, and any position p in
 * between shows mData.get(p - 1). Clicks report the bean and its adapter position to the listener
 * set through setItemListener.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.ui.widget.CriticalStatusView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AbilityDevelopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_STANDARD = 2;
    private LayoutInflater mInflater;
    private Context mContext;
    private List<GrowUpBean2.AgeBracketIdListBean> mData;
    private IItemClickListener<GrowUpBean2.AgeBracketIdListBean> mListener;
    /**
     * mAge is a bracket id compared with getAge_bracket_id; mPosition is the data index of the
     * first match, and it stays 0 when no bracket matches.
     */
    private int mAge;
    private int mPosition;

    public AbilityDevelopAdapter(Context context, List<GrowUpBean2.AgeBracketIdListBean> data, int age) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = data;
        this.mAge = age;
        // size() is called here, so the list passed in must be non-null even though getItemCount
        // accepts null.
        int size = mData.size();

        // The break keeps the first match when ids repeat; for example, ids [3, 4, 5] with age 4
        // give mPosition 1.
        for (int i = 0; i < size; i++) {
            int age_bracket_id = mData.get(i).getAge_bracket_id();
            if (age_bracket_id == mAge) {
                mPosition = i;
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_FIRST:
                View first = mInflater.inflate(R.layout.item_age_first, parent, false);
                RecyclerView.LayoutParams firstParams = (RecyclerView.LayoutParams) first.getLayoutParams();
                // The width is set to a third of the screen, so a 1080 px wide display gives 360
                // px items and three fit across.
                firstParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                first.setLayoutParams(firstParams);
                return new FirstHolder(first);
            // TYPE_STANDARD, like any other view type, falls through to the bracket layout.
            default:
                View standard = mInflater.inflate(R.layout.item_ability_developer_status, parent, false);
                RecyclerView.LayoutParams standardParams = (RecyclerView.LayoutParams) standard.getLayoutParams();
                standardParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 3;
                standard.setLayoutParams(standardParams);
                holder = new AbilityDevelopHolder(standard);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_FIRST:
                FirstHolder firstHolder = (FirstHolder) holder;
                // Only the leading edge item shows the birth text; the trailing one gets status
                // type 2 and an empty label.
                if (position == 0) {
                    firstHolder.youngCsv.setType(0);
                    if (AppContext.getInstance().isLogined()) {
                        // The birthday is multiplied by 1000L, treating it as seconds and turning
                        // it into the milliseconds Date expects; the long literal keeps the
                        // product from overflowing int.
                        long birth = AppContext.getInstance().getCurrentChoosedChild().getBirthday();

                        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd");
                        String time = timeFormat.format(new Date(birth * 1000L));
                        firstHolder.youngTv.setText(String.format(mContext.getResources().getString(R.string.common_str_birth),
                                time + "\n"));
                    } else {
                        firstHolder.youngTv.setText(String.format(mContext.getResources().getString(R.string.common_str_birth),
                                ""));
                    }
                } else {
                    firstHolder.youngCsv.setType(2);
                    firstHolder.youngTv.setText("");
                }
                break;

            default:
                AbilityDevelopHolder normalHolder = (AbilityDevelopHolder) holder;
                // Subtracting one skips the leading edge item, so adapter position 1 binds mData
                // index 0.
                onBindStandard(normalHolder, position - 1);
                break;
        }
    }

    public void onBindStandard(@NonNull final AbilityDevelopHolder holder, final int position) {
        final GrowUpBean2.AgeBracketIdListBean bean = mData.get(position);

        // Views are recycled, so the status type, text and click listener are set on every bind
        // rather than once per holder.
        setCsv(position, holder.currentCsv);

        holder.currentTv.setText(bean.getAge_bracket_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null) {
                    // Adding one turns the data index back into the adapter position.
                    mListener.onItemClickListener(bean, position + 1);
                }
            }
        });
    }

    public void setItemListener(IItemClickListener<GrowUpBean2.AgeBracketIdListBean> listener) {
        this.mListener = listener;
    }

    /**
     * A bracket after the matching one gets type 2, the match gets type 1, and earlier ones get
     * type 0; with mPosition 1, indices 0, 1 and 2 give types 0, 1 and 2.
     */
    public void setCsv(int currentPosition, CriticalStatusView currentCsv) {
        if (currentPosition > mPosition) {
            currentCsv.setType(2);
        } else if (currentPosition == mPosition) {
            currentCsv.setType(1);
        } else {
            currentCsv.setType(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // the first and last items are the start/end markers around the age brackets
        if (position == 0 || position == getItemCount() - 1) {
            return TYPE_FIRST;
        } else {
            return TYPE_STANDARD;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra slots are reserved for the edge items, so an empty list still shows both
        // edges.
        return mData == null ? 0 : (mData.size() + 2);
    }

    static class FirstHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.young_tv)
        TextView youngTv;
        @BindView(R.id.young_csv)
        CriticalStatusView youngCsv;

        FirstHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AbilityDevelopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.current_tv)
        TextView currentTv;
        @BindView(R.id.current_csv)
        CriticalStatusView currentCsv;

        public AbilityDevelopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
