/*
 * Shows finished teaching tasks in a sticky-header list, with one header per calendar day of
 * completion. Items live in one list that the add, remove and clear methods change before asking
 * the view to redraw. getView and getHeaderView both read that list by position, and getHeaderId
 * decides which rows share a header. A row click opens a detail screen through the host fragment's
 * activity. The receive button and the swipe menu's delete action go to an OnItemEventListener
 * that the host sets.
 */
package com.jalmeza.android.parent2c.adapter;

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
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity2;
import com.jalmeza.android.parent2c.activity.growup.CriticalPeriodActivity;
import com.jalmeza.android.parent2c.base.BaseFragment;
import com.jalmeza.android.parent2c.bean.teachtask.TeachTaskItemBean;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.SwipeMenuLayout;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FinishedAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Host fragment, used for its activity when opening screens and for its resources when
     * coloring the receive button.
     */
    private final BaseFragment mContext;
    List<TeachTaskItemBean> mFolderData = new ArrayList<>();
    private OnItemEventListener onItemEventListener;

    public FinishedAdapter(BaseFragment context) {
        this.mContext = context;
    }

    /**
     * Removes the first element equal to removeItem by the bean's equals. The view is redrawn even
     * when nothing matched or removeItem is null.
     */
    public void removeItem(TeachTaskItemBean removeItem) {
        if (mFolderData != null && removeItem != null) {
            mFolderData.remove(removeItem);
        }
        notifyDataSetChanged();
    }

    /**
     * An empty list adds nothing but still triggers a redraw. A null list throws on isEmpty.
     */
    public void addData(List<TeachTaskItemBean> beanList) {
        if (mFolderData != null && !beanList.isEmpty()) {
            mFolderData.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        if (mFolderData != null) {
            mFolderData.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFolderData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFolderData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        // Reuses the holder stored in a recycled row's tag. A new row is inflated and tagged only
        // when none is passed in.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.common_teach_task_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final TeachTaskItemBean teachTaskItemBean = mFolderData.get(position);

        // The image view's tag remembers the cover URL last loaded into it, so a recycled row
        // showing the same cover skips reloading. A null tag loads and stores the cover. A
        // different tag clears, reloads and stores the new one. An equal tag does nothing.
        if (holder.course_pack_item_iv.getTag() == null) {
            ImageLoadTool.getInstance().loadImageRectCorner(holder.course_pack_item_iv, teachTaskItemBean.getCover());
            holder.course_pack_item_iv.setTag(teachTaskItemBean.getCover());
        } else {
            String tag = (String) holder.course_pack_item_iv.getTag();
            if (!TextUtils.equals(teachTaskItemBean.getCover(), tag)) {
                holder.course_pack_item_iv.setTag(null);
                ImageLoadTool.getInstance().loadImageRectCorner(holder.course_pack_item_iv, teachTaskItemBean.getCover());
                holder.course_pack_item_iv.setTag(teachTaskItemBean.getCover());
            }
        }
        holder.item_name_tv.setText(teachTaskItemBean.getTitle());
        //补充标签流式布局
        loadFlowLayout(holder.main_home_filter_flowlay, teachTaskItemBean);
        holder.today_task_time_tv.setText(StringUtils.getTaskTimeFormate(teachTaskItemBean.getFinish_time()));
        holder.teach_task_status_tv.setText(R.string.common_str_task_finished);

        // Set again on each bind, so the listener captures this row's bean rather than the one the
        // recycled view showed before. Type "1" opens the critical period screen and returns.
        // Every other type opens course details with 1 as the last argument.
        holder.teach_task_rlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(teachTaskItemBean.getType(), "1")) {
                    CriticalPeriodActivity.openActivity(mContext.getActivity(), teachTaskItemBean.getRelation_id());
                    return;
                }
                CourseDetailsActivity2.openActivity(mContext.getActivity(),
                        teachTaskItemBean.getRelation_id(), 1);
            }
        });
        //是否显示再次领取；1：是
        if (teachTaskItemBean.getCan_task() == 1) {
            // Colors are set in both branches because the view is recycled and must not keep
            // another row's style.
            holder.receiver_tv.setBackgroundResource(R.drawable.yellow_rectangle_round_bg2);
            holder.receiver_tv.setTextColor(mContext.getResources().getColor(R.color.color_text_1));
            holder.receiver_tv.setVisibility(View.VISIBLE);
        } else {
            holder.receiver_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.receiver_tv.setBackgroundResource(R.drawable.gray_rectangle_round_bg);
            holder.receiver_tv.setVisibility(View.GONE);
        }
        // Final copy so the anonymous listeners below can use the holder.
        final ViewHolder holder1 = holder;
        // Hands over the button itself so the host can change it. Taps do nothing while no
        // listener is set.
        holder.receiver_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemEventListener != null) {
                    onItemEventListener.onReceiveTask(position, teachTaskItemBean, holder1.receiver_tv);
                }
            }
        });

        holder.menu_tv.setText(R.string.common_str_mytask_del_record);
        holder.menu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemEventListener != null) {
                    // Passes the row's swipe layout along with the item. Nothing happens when no
                    // listener is set.
                    onItemEventListener.onRemoveRecord(position, teachTaskItemBean, holder1.swipe_menulay);
                }
            }
        });
        return convertView;
    }

    /**
     * Rebuilds the tag chips for this row. When the tag list is null the layout is left empty.
     */
    private void loadFlowLayout(FilterFlowLayout main_home_filter_flowlay,
                                TeachTaskItemBean teachTaskItemBean) {
        // Old chips are removed first because a recycled row still holds those of its previous
        // item. Each tag is inflated without a parent and added as one TextView.
        List<String> entityTags = teachTaskItemBean.getTags();
        if (main_home_filter_flowlay != null) {
            main_home_filter_flowlay.removeAllViewsInLayout();
        }
        if (main_home_filter_flowlay != null && entityTags != null) {
            for (String tag : entityTags) {
                TextView tagtv = (TextView) LayoutInflater.from(main_home_filter_flowlay.getContext()).inflate(R.layout.common_main_home_task_tag_lay, null);
                tagtv.setText(tag);
                main_home_filter_flowlay.addView(tagtv);
            }
        }
    }

    public OnItemEventListener getOnItemEventListener() {
        return onItemEventListener;
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        HeaderViewHolder holder = null;
        if (convertView != null) {
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.teach_task_finished_list_header_item, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The header shows the same day that getHeaderId computed for this position.
        TeachTaskItemBean entityHeroRecord = mFolderData.get(position);

        // Multiplying by 1000 reads finish_time as seconds and turns it into milliseconds. The
        // long literal keeps the product in long arithmetic.
        long add_time = entityHeroRecord.getFinish_time() * 1000L;

        holder.hero_record_time_tv.setText(StringUtils.myTeachTask_time(add_time));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is year * 1000 + day of year in the device's default time zone, so rows finished
        // on the same local day get the same id and share one header. Day 45 gives an id ending in
        // 045 and day 300 one ending in 300. Since day of year never exceeds 366, two different
        // days never collide.
        TeachTaskItemBean teachTaskItemBean = mFolderData.get(position);
        long add_time = teachTaskItemBean.getFinish_time() * 1000L;
        // 根据addTime 一天一个分组头部
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(add_time);
        int year = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Debug output only; it does not affect the returned id.
        GLogger.dSuper("getHeaderId", "year: " + calendar.get(Calendar.YEAR) + " mon: " + calendar.get(Calendar.MONTH) + " day: "
                + calendar.get(Calendar.DAY_OF_MONTH) + " dayOfyear : " + calendar.get(Calendar.DAY_OF_YEAR));
        GLogger.dSuper("getHeaderId", "year: " + year + " dayOfyear: " + dayOfYear + " count: " + (year + dayOfYear)
                + " add_time " + add_time);
        return year * 1000L + dayOfYear;
    }

    class ViewHolder {
        @BindView(R.id.course_pack_item_iv)
        ImageView course_pack_item_iv;
        @BindView(R.id.item_name_tv)
        TextView item_name_tv;
        @BindView(R.id.main_home_filter_flowlay)
        FilterFlowLayout main_home_filter_flowlay;
        @BindView(R.id.today_task_time_tv)
        TextView today_task_time_tv;
        @BindView(R.id.teach_task_status_tv)
        TextView teach_task_status_tv;
        @BindView(R.id.menu_tv)
        TextView menu_tv;
        @BindView(R.id.swipe_menulay)
        SwipeMenuLayout swipe_menulay;
        @BindView(R.id.receiver_tv)
        TextView receiver_tv;
        @BindView(R.id.teach_task_rlay)
        RelativeLayout teach_task_rlay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {
        @BindView(R.id.hero_record_time_tv)
        TextView hero_record_time_tv;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host. Each call carries the row position, its bean and either the row's
     * swipe layout or its receive button, so the host can update that view.
     */
    public interface OnItemEventListener {
        public void onRemoveRecord(int position, TeachTaskItemBean teachTaskItemBean, SwipeMenuLayout swipeSlideRec_SlidingRlay);

        public void onReceiveTask(int position, TeachTaskItemBean teachTaskItemBean, TextView receiver_tv);
    }

}
