/*
 * Shows a child's growth page as one scrolling list built from a mixed list of beans: a health
 * header, an ability-development row and subject reports, with each row's kind chosen by the
 * element's class. The ability row holds two nested lists: a horizontal age strip, whose snapped
 * item picks an age bracket, and a paged grid of that bracket's standards with indicator dots
 * beneath it. Adapter fields keep the nested layout managers, the selected age index, the selected
 * page and the highlighted views, so these carry over from one bind to the next. Taps go out
 * through IOnItemClickListener.
 */
package com.jalmeza.android.parent2c.adapter.growup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean2;
import com.jalmeza.android.parent2c.common.AppContext;
import com.jalmeza.android.parent2c.ui.widget.GrowUpHeadItemView;
import com.jalmeza.android.parent2c.ui.widget.pagerrecycleview.PagerConfig;
import com.jalmeza.android.parent2c.ui.widget.pagerrecycleview.PagerGridLayoutManager;
import com.jalmeza.android.parent2c.ui.widget.pagerrecycleview.PagerGridSnapHelper;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrowUpAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds returned by getItemViewType; any element that is neither a health bean nor an
     * ability bean becomes TYPE_REPORT.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ABILITY_DEVELOP = 2;
    private static final int TYPE_REPORT = 3;
    private Context mContext;
    private List<Object> mData;
    private LayoutInflater mInflater;
    private IOnItemClickListener mListener;
    /**
     * Layout manager of the age strip. It is created on the first ability bind and kept, so later
     * binds reuse it along with the ageRv captured at that time.
     */
    private LinearLayoutManager manager;
    /**
     * Paged layout manager of the standards grid, which setAbilityStandardData likewise creates
     * only once.
     */
    private PagerGridLayoutManager manager2;
    /**
     * Lets the first scroll event of the age strip through even when the first visible index
     * equals currentCriticalPosition, so the snapped label still gets highlighted; setData sets it
     * back to true.
     */
    private boolean isFirst = true;
    private int currentCriticalPosition;//当前年龄段位置
    private TextView currentTextView;//当前年龄段的View

    private LinearSnapHelper linearHelper;
    /**
     * Indicator dot currently shown as selected; changeHolder switches it back to unselected when
     * another dot is picked.
     */
    private Holder currentHolder;
    /**
     * Index of the grid page last selected. It is reset to 0 when the age changes and clamped to
     * the page count.
     */
    private int currentAbilityPosition;
    /**
     * Age strip of the first bound ability row; scroll2CurrentAge does nothing until this is set.
     */
    private RecyclerView ageRv;

    public GrowUpAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the whole list and redraws every row; the nested managers and the saved age and
     * page indexes are left as they were.
     */
    public void setData(List<Object> data) {
        this.mData = data;
        isFirst = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Any other view type falls to the report layout, matching getItemViewType, which maps
        // every remaining element to TYPE_REPORT.
        switch (itemType) {
            case TYPE_HEADER:
                view = mInflater.inflate(R.layout.item_grow_up_header, viewGroup, false);
                holder = new HeaderHolder(view);
                break;
            case TYPE_ABILITY_DEVELOP:
                view = mInflater.inflate(R.layout.item_grow_up_ability_develop, viewGroup, false);
                holder = new AbilityHolder(view);
                break;
            default:
                view = mInflater.inflate(R.layout.item_grow_up_report, viewGroup, false);
                holder = new ReportHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_HEADER:
                bindHeader((HeaderHolder) viewHolder, position);
                break;
            case TYPE_ABILITY_DEVELOP:
                bindAbilityDevelop((AbilityHolder) viewHolder, position);
                break;
            case TYPE_REPORT:
                bindReport((ReportHolder) viewHolder, position);
                break;
        }
    }

    private void bindReport(ReportHolder holder, int position) {
        // A report whose previous row is also a report hides its title block, so a run of reports
        // shares one heading; row 0 skips this check.
        if (position > 0) {
            if (getItemViewType(position - 1) == getItemViewType(position)) {
                holder.titleParentLl.setVisibility(View.GONE);
            } else {
                holder.titleParentLl.setVisibility(View.VISIBLE);
            }
        }
        // The cast relies on getItemViewType having classed this element as a report.
        GrowUpBean2.CategoryScheduleBean.SubjectReportBean bean = (GrowUpBean2.CategoryScheduleBean.SubjectReportBean) mData.get(position);

        ImageLoadTool.getInstance().loadImageRectCorner2(holder.courseIv, bean.getIcon(), 4);
        holder.nameTv.setText(new StringBuilder(bean.getParent_name()).append(" - ").append(bean.getCategory_name()));
        holder.descTv.setText(bean.getDescription());

        // The listener captures the bean of this bind, so a recycled view reports the bean it was
        // most recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReportClick(bean);
                }
            }
        });

    }

    /**
     * Brings item position + 2 of the age strip into view; for example, position 3 requests item
     * 5.
     */
    public void scroll2CurrentAge(int position) {
        if (ageRv != null) {
            ageRv.scrollToPosition(position + 2);
        }
    }

    private void bindAbilityDevelop(AbilityHolder holder, int position) {
        GrowUpBean2.AbilityBean bean = (GrowUpBean2.AbilityBean) mData.get(position);

        // The sort value is shown as a percentage, so 75 becomes "75%".
        holder.percentTv.setText(new StringBuilder().append(bean.getSort()).append("%"));
        String nickname = "";
        // When nobody is logged in, the sentence is formatted with an empty nickname.
        if (AppContext.getInstance().isLogined()) {
            nickname = AppContext.getInstance().getCurrentChoosedChild().getNickname();
        }

        holder.passPercentTv.setText(String.format(mContext.getString(R.string.common_str_ability_pass_percent), nickname, new StringBuilder().append(bean.getSort()).append("%")));

        PagerConfig.setShowLog(false);

        // The age strip's manager and center snap helper are set up only on the first bind.
        if (manager == null) {
            manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ageRv = holder.ageRv;
            ageRv.setNestedScrollingEnabled(false);
            ageRv.setLayoutManager(manager);
            linearHelper = new LinearSnapHelper();
            linearHelper.attachToRecyclerView(holder.ageRv);
        }

        List<GrowUpBean2.AgeBracketIdListBean> age_bracket_id_list = bean.getAge_bracket_id_list();

        // A fresh age adapter is built on every bind. Tapping an age smooth-scrolls the strip to
        // it, and the scroll events that follow select that age through the listener below.
        AbilityDevelopAdapter adapter = new AbilityDevelopAdapter(mContext, age_bracket_id_list, bean.getAgeBracket());
        adapter.setItemListener(new IItemClickListener<GrowUpBean2.AgeBracketIdListBean>() {
            @Override
            public void onItemClickListener(GrowUpBean2.AgeBracketIdListBean ageBracketIdListBean, int position) {
                ageRv.smoothScrollToPosition(position);
            }
        });
        holder.ageRv.setAdapter(adapter);
        int size = 0;
        // Standards are keyed by age bracket id. If two models share an id, the later list wins;
        // an id with no model gives null, which setAbilityStandardData shows as an empty grid.
        size = bean.getAbility_model().size();
        Map<Integer, List<GrowUpBean2.AbilityModelBean.AbilityStandardBean>> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            map.put(bean.getAbility_model().get(i).getAge_bracket_id(), bean.getAbility_model().get(i).getData());
        }

        /** 设置 中间item 显示的值 **/
        if (currentCriticalPosition >= age_bracket_id_list.size()) {
            // A saved age index past the end of a shorter new list falls back to the first
            // bracket. The list needs at least one entry, because this index is read directly.
            currentCriticalPosition = 0;
        }
        setAbilityStandardData(holder, map.get(age_bracket_id_list.get(currentCriticalPosition).getAge_bracket_id()));

        //滚动监听器
        holder.ageRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible item is used to detect a change; once isFirst is spent, events
                // that leave it at currentCriticalPosition return early.
                int visiblePosition = manager.findFirstVisibleItemPosition();
                if (visiblePosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!isFirst) {
                    if (visiblePosition == currentCriticalPosition) {
                        return;
                    }
                } else {
                    // Uses up the one-time pass; from now on an unchanged first visible index
                    // stops here.
                    isFirst = !isFirst;
                }
                /** 首先找到x轴中心点的view **/
                View View = linearHelper.findSnapView(manager);
                // With no snapped view there is no label to highlight.
                if (View == null) {
                    return;
                }

                TextView currentTv = View.findViewById(R.id.current_tv);
                if (currentTv == null) {
                    return;
                }

                /** 然后判断如果找到的View和上一次找到的View不一样,需要改变当前View **/
                if (currentTextView == currentTv) {
                    return;
                }

                // The previous label goes back to normal weight at 12sp before the new one is
                // enlarged, so only one label is enlarged at a time.
                if (currentTextView != null) {
                    TextPaint paint2 = currentTextView.getPaint();
                    paint2.setFakeBoldText(false);
                    currentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }

                /** 这里拿到的 currentTv 就是最新的   当前选择的View **/
                TextPaint paint = currentTv.getPaint();
                paint.setFakeBoldText(true);//黑体
                currentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                /** 保存currentTv，作为下一次判断的 比较 **/
                currentTextView = currentTv;

                /** 保存当前年龄段的正中间位置position **/
                currentCriticalPosition = visiblePosition;
                // Switching age restarts the grid at its first page. currentCriticalPosition now
                // holds the first visible index, which picks the bracket whose standards are
                // shown.
                currentAbilityPosition = 0;

                setAbilityStandardData(holder, map.get(age_bracket_id_list.get(currentCriticalPosition).getAge_bracket_id()));
            }
        });


    }

    /**
     * Rebuilds the paged grid of standards for one age, plus the page indicator dots under it.
     * A null listData is treated as an empty list.
     */
    private void setAbilityStandardData(final AbilityHolder holder, List<GrowUpBean2.AbilityModelBean.AbilityStandardBean> listData) {
        // The grid manager and its page snap helper are attached only once, to the first abilityRv
        // seen; the page arithmetic below uses 8 items per page.
        if (manager2 == null) {
            manager2 = new PagerGridLayoutManager(
                    2, 4,
                    1);
            holder.abilityRv.setLayoutManager(manager2);
            holder.abilityRv.setNestedScrollingEnabled(false);

            PagerGridSnapHelper pageSnapHelper2 = new PagerGridSnapHelper();
            pageSnapHelper2.attachToRecyclerView(holder.abilityRv);
        }
        if (listData == null) {
            listData = new ArrayList<>();
        }
        // A new item adapter replaces the grid's contents on every call; taps are forwarded with
        // the standard and the position the item adapter reports.
        final AbilityDevelopItemAdapter adapter2 = new AbilityDevelopItemAdapter(mContext, listData);
        adapter2.setIItemClickListener(new IItemClickListener<GrowUpBean2.AbilityModelBean.AbilityStandardBean>() {
            @Override
            public void onItemClickListener(GrowUpBean2.AbilityModelBean.AbilityStandardBean abilityStandardBean, int position) {
                if (mListener != null) {
                    mListener.onAbilityClick(abilityStandardBean, position);
                }
            }
        });
        holder.abilityRv.setAdapter(adapter2);


        // Scrolls to the last item of the saved page, limited to the last item: page 1 gives (1 +
        // 1) * 8 - 1 = 15, and with 10 items that becomes 9.
        int position = (currentAbilityPosition + 1) * 8 - 1;
        if (position > adapter2.getItemCount() - 1) {
            position = adapter2.getItemCount() - 1;
        }
        holder.abilityRv.smoothScrollToPosition(position);
        // Each page change records the page and highlights the dot at the same index, whose tag
        // holds its Holder.
        manager2.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                currentAbilityPosition = pageIndex;
                View imageView = holder.indexLl.getChildAt(pageIndex);
                Holder holder1 = (Holder) imageView.getTag();
                changeHolder(holder1);


            }
        });

        int total = 0;

        // The page count is size / 8 rounded up: 17 standards give 2 full pages plus 1 partial
        // page, so 3 dots.
        total = listData.size() / 8;
        if (listData.size() % 8 != 0) {
            total++;
        }

        int childCount = holder.indexLl.getChildCount();
        // Dots declared in the layout have no tag yet, so each gets a Holder once; only the first
        // child is checked to decide this.
        if (childCount > 0 && holder.indexLl.getChildAt(0).getTag() == null) {
            for (int i = 0; i < childCount; i++) {
                Holder holder1 = new Holder();
                View view = holder.indexLl.getChildAt(i);
                holder1.selectView = view.findViewById(R.id.selected_v);
                holder1.unSelectView = view.findViewById(R.id.unselect_v);
                view.setTag(holder1);
            }
        }

        if (childCount != total) {
            // Adds dots until there is one per page.
            if (total > childCount) {
                for (int i = childCount; i < total; i++) {
                    Holder holder1 = new Holder();
                    View view = mInflater.inflate(R.layout.indicator_grow_up_ability, holder.indexLl, false);
                    holder1.selectView = view.findViewById(R.id.selected_v);
                    holder1.unSelectView = view.findViewById(R.id.unselect_v);
                    view.setTag(holder1);
                    holder.indexLl.addView(view);
                }
            } else {
                // Each pass removes the child now sitting at index total. With 5 dots and 2 pages,
                // three removals at index 2 leave 2 dots.
                for (int i = total; i < childCount; i++) {
                    Holder holder1 = new Holder();
                    View view = mInflater.inflate(R.layout.indicator_grow_up_ability, holder.indexLl, false);
                    holder1.selectView = view.findViewById(R.id.selected_v);
                    holder1.unSelectView = view.findViewById(R.id.unselect_v);
                    view.setTag(holder1);
                    holder.indexLl.removeViewAt(total);
                }
            }
        }

        // A saved page beyond the page count falls back to the first page; with no pages no dot is selected.
        if (currentAbilityPosition >= total) {
            currentAbilityPosition = 0;
        }
        // When there is at least one page, the dot for the saved page is marked selected.
        if (total > 0) {
            Holder holder1 = (Holder) holder.indexLl.getChildAt(currentAbilityPosition).getTag();
            changeHolder(holder1);
        }
    }

    /**
     * Keeps a single selected dot: the previous one shows its unselected view again, then the
     * given dot swaps its two views. INVISIBLE keeps each dot's space in the layout.
     */
    private void changeHolder(Holder holder1) {
        if (currentHolder != null) {
            currentHolder.selectView.setVisibility(View.INVISIBLE);
            currentHolder.unSelectView.setVisibility(View.VISIBLE);
        }

        holder1.unSelectView.setVisibility(View.INVISIBLE);
        holder1.selectView.setVisibility(View.VISIBLE);
        currentHolder = holder1;
    }

    private void bindHeader(HeaderHolder holder, int position) {
        GrowUpBean2.HealthBean bean = (GrowUpBean2.HealthBean) mData.get(position);
        holder.babyHeathTv.setText(bean.getHealth_description());
        holder.babyHeathTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Health tap codes: 0 for the description, 1 for height, 2 for weight and 3
                    // for head circumference.
                    mListener.onChildHealthClick(0);
                }
            }
        });
        setHeadData(holder.heightItem, bean.getHeight(), bean.isHeight_need_update());
        holder.heightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildHealthClick(1);
                }
            }
        });

        setHeadData(holder.weightItem, bean.getWeight(), bean.isWeight_need_update());
        holder.weightItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildHealthClick(2);
                }
            }
        });

        setHeadData(holder.lengthItem, bean.getHead_circumference(), bean.isHead_circumference_need_update());
        holder.lengthItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildHealthClick(3);
                }
            }
        });
    }

    /**
     * Shows the measurement and shows or hides the item's point according to its need-update flag.
     */
    private void setHeadData(GrowUpHeadItemView item,
                             float number, boolean isUpdate) {
        item.setNumber(number);
        if (isUpdate) {
            item.showPoint();
        } else {
            item.hidePoint();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = mData.get(position);
        if (o instanceof GrowUpBean2.HealthBean) {
            return TYPE_HEADER;
        } else if (o instanceof GrowUpBean2.AbilityBean) {
            return TYPE_ABILITY_DEVELOP;
        } else {
            return TYPE_REPORT;
        }
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Each holder fills its annotated fields through ButterKnife.bind, which uses the matching
     * _ViewBinding class.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.height_item)
        GrowUpHeadItemView heightItem;
        @BindView(R.id.weight_item)
        GrowUpHeadItemView weightItem;
        @BindView(R.id.length_item)
        GrowUpHeadItemView lengthItem;
        @BindView(R.id.baby_heath_tv)
        TextView babyHeathTv;

        HeaderHolder(View is) {
            super(is);
            ButterKnife.bind(this, is);
        }
    }

    static class AbilityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.age_rv)
        RecyclerView ageRv;
        @BindView(R.id.percent_tv)
        TextView percentTv;
        @BindView(R.id.pass_percent_tv)
        TextView passPercentTv;
        @BindView(R.id.ability_rv)
        RecyclerView abilityRv;
        @BindView(R.id.index_ll)
        LinearLayout indexLl;

        AbilityHolder(View is) {
            super(is);
            ButterKnife.bind(this, is);
        }
    }

    static class ReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_parent_ll)
        LinearLayout titleParentLl;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.course_iv)
        ImageView courseIv;
        @BindView(R.id.bg_layout)
        LinearLayout bgLayout;
        @BindView(R.id.desc_tv)
        TextView descTv;

        ReportHolder(View is) {
            super(is);
            ButterKnife.bind(this, is);
        }
    }


    /**
     * Receives the row taps; every call site checks for a null listener first, so taps are ignored
     * until one is set.
     */
    public interface IOnItemClickListener {
        void onChildHealthClick(int healthType);

        void onAbilityClick(GrowUpBean2.AbilityModelBean.AbilityStandardBean mBean, int currentItemPosition);

        void onReportClick(GrowUpBean2.CategoryScheduleBean.SubjectReportBean mBean);
    }

    /**
     * The selected and unselected child views of one indicator dot, stored as that dot view's tag.
     */
    class Holder {
        View selectView;
        View unSelectView;
    }
}
