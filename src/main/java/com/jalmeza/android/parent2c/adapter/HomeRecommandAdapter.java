/*
 * Fills a BaseAdapter list with recommendation entries, using rows inflated from main_list_item
 * and reused through a ViewHolder kept in each row's tag. Callers load entries with setData or
 * addData, and neither calls notifyDataSetChanged, so the caller has to refresh the list itself.
 * getView builds each row from the entry at its position: status text, a date taken from one
 * timestamp captured at construction, a cover image that reloads only when the URL changes, and
 * one chip per tag. A row tap reports its position to IItemClickListener, and see_more_tv opens
 * RecommendTaskActivity.
 */
package com.jalmeza.android.parent2c.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.userinfo.RecommendTaskActivity;
import com.jalmeza.android.parent2c.bean.HomeRecommand;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.DateUtils;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 推荐页适配器
 **/
public class HomeRecommandAdapter extends BaseAdapter {

    private final Context mContext;
    private int recommandType;

    public int getRecommandType() {
        return recommandType;
    }

    public void setRecommandType(int recommandType) {
        this.recommandType = recommandType;
        notifyDataSetChanged();
    }

    List<HomeRecommand.RecommandEntity> mFolderData = new ArrayList<>();
    /**
     * Holds the value Utils.dip2px returns for 4. It is computed once here and passed as the
     * corner size for every cover load.
     */
    private final int cornerPx;
    private IItemClickListener mItemListener;
    /**
     * Seconds since the epoch at the moment the adapter was built, because Date.getTime()
     * milliseconds are divided by 1000. Every row formats this same instant, so the shown date
     * does not vary per entry.
     */
    private long time;

    public HomeRecommandAdapter(Context context, int recommandtype) {
        this.mContext = context;
        recommandType = recommandtype;
        cornerPx = Utils.dip2px(mContext, 4);
        time = new Date().getTime() / 1000;
    }

    public void addData(List<HomeRecommand.RecommandEntity> data) {
        // Null or empty input is ignored. Nothing here notifies the list, so new rows appear only
        // after the caller calls notifyDataSetChanged.
        if (data == null || data.isEmpty()) {
            return;
        }
        mFolderData.addAll(data);
    }

    public void setData(List<HomeRecommand.RecommandEntity> data) {
        // A null or empty list keeps the current entries instead of clearing them, so this method
        // cannot empty the adapter.
        if (data == null || data.isEmpty()) {
            return;
        }
        mFolderData.clear();
        mFolderData.addAll(data);
    }

    @Override
    public int getCount() {
        return mFolderData.size();
    }

    @Override
    public HomeRecommand.RecommandEntity getItem(int position) {
        return mFolderData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are inserted or
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        final ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, set in the inflate branch
        // below, so no new inflation or binding is needed.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.main_list_item, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final HomeRecommand.RecommandEntity entity = mFolderData.get(position);

        // Both views are made visible first, because a recycled row may still have the status view
        // hidden from a previous entry.
        holder.today_task_time_tv.setVisibility(View.VISIBLE);
        holder.teach_task_status_tv.setVisibility(View.VISIBLE);
        // Status 1 shows the entry's description, or a default string when the description is
        // empty. Status 2 shows a fixed finished string. Any other status hides the status view
        // with INVISIBLE, which keeps its space.
        if (1 == entity.getTask_status()) {
            if (TextUtils.isEmpty(entity.getTask_description())) {
                holder.teach_task_status_tv.setText(R.string.common_str_task_receiver);
            } else {
                holder.teach_task_status_tv.setText(entity.getTask_description());
            }
        } else if (2 == entity.getTask_status()) {
            holder.teach_task_status_tv.setText(R.string.course_detail_over_text);
            holder.today_task_time_tv.setText(DateUtils.getFormatDate2(time));
        } else {
            holder.teach_task_status_tv.setVisibility(View.INVISIBLE);
        }

        holder.today_task_time_tv.setText(DateUtils.getFormatDate2(time));

        // The listener is replaced on every bind so that the captured position matches the entry
        // now shown in a recycled row.
        holder.content_rlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemListener != null) {
                    mItemListener.onItemClick(position);
                }
            }
        });

        // Only row 0 shows the header block. Every other row uses GONE so the header takes no
        // space.
        if (position == 0) {
            holder.item_title.setVisibility(View.VISIBLE);
            holder.today_task_title_tv.setText(R.string.common_str_today_recommend);
        } else {
            holder.item_title.setVisibility(View.GONE);
        }

        holder.course_title_tv.setText(entity.getTitle());
        // The image view's tag holds the cover URL last requested for it. A fresh view has a null
        // tag and always loads. A recycled view reloads only when the URL differs: tag "a.jpg"
        // with cover "a.jpg" skips the load, while cover "b.jpg" loads and retags.
        if (holder.left_icon_iv.getTag() == null) {
            ImageLoadTool.getInstance().loadImageRectCornerParentChild(holder.left_icon_iv, entity.getCover(), cornerPx);
            holder.left_icon_iv.setTag(entity.getCover());
        } else {
            String tag = (String) holder.left_icon_iv.getTag();
            if (!TextUtils.equals(entity.getCover(), tag)) {
                holder.left_icon_iv.setTag(null);
                ImageLoadTool.getInstance().loadImageRectCornerParentChild(holder.left_icon_iv, entity.getCover(), cornerPx);
                holder.left_icon_iv.setTag(entity.getCover());
            }
        }
        loadItemTags(holder.main_home_filter_flowlay, entity);

        holder.see_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendTaskActivity.openActivity(mContext);
            }
        });
        return convertView;
    }

    /**
     * Clears the old chips first, so a recycled row does not keep the previous item's tags. If
     * tags are null, the layout is left empty.
     */
    private void loadItemTags(FilterFlowLayout main_home_filter_flowlay, HomeRecommand.RecommandEntity entity) {
        List<String> entityTags = entity.getTags();
        if (main_home_filter_flowlay != null) {
            main_home_filter_flowlay.removeAllViews();
        }
        if (main_home_filter_flowlay != null && entityTags != null) {
            for (String tag : entityTags) {
                // Each tag string gets a newly inflated TextView with no parent, which is then
                // added to the flow layout.
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                tagtv.setText(tag);
                main_home_filter_flowlay.addView(tagtv);
            }
        }
    }

    public void setItemListener(IItemClickListener listener) {
        mItemListener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.item_title)
        View item_title;
        @BindView(R.id.see_more_tv)
        View see_more_tv;
        @BindView(R.id.left_icon_iv)
        ImageView left_icon_iv;
        @BindView(R.id.today_task_title_tv)
        TextView today_task_title_tv;
        @BindView(R.id.course_title_tv)
        TextView course_title_tv;
        @BindView(R.id.main_home_filter_flowlay)
        FilterFlowLayout main_home_filter_flowlay;
        @BindView(R.id.content_rlay)
        RelativeLayout content_rlay;
        @BindView(R.id.today_task_time_tv)
        TextView today_task_time_tv;
        @BindView(R.id.teach_task_status_tv)
        TextView teach_task_status_tv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the position is passed, so a listener that needs the entry has to map it back through
     * getItem.
     */
    public interface IItemClickListener {
        void onItemClick(int position);
    }
}
