/*
 * Shows a critical-period detail screen as one RecyclerView list built from a mixed list of
 * objects. Each entry's runtime class picks the row type: a CriticalPeriodInfoBean makes the
 * header, a List makes the ability-evaluation row, a String makes a no-data row, and anything else
 * is treated as an activity course. onCreateViewHolder inflates the layout for that type and
 * onBindViewHolder sends the entry to the matching bind method. The header binding stores its bean
 * in infoBean, which the evaluation and activity rows read later. All clicks go to a single
 * optional IListener with the entry and its adapter position.
 */
package com.jalmeza.android.parent2c.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.base.IItemClickListener;
import com.jalmeza.android.parent2c.bean.growup.CriticalPeriodInfoBean;
import com.jalmeza.android.parent2c.bean.growup.GrowUpBean;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.ui.widget.AbilityRecyclerView;
import com.jalmeza.android.parent2c.ui.widget.CourseDetailImageView;
import com.jalmeza.android.parent2c.ui.widget.EvaluationResultView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.ui.widget.expandabletextview.ExpandableTextView;
import com.jalmeza.android.parent2c.utils.ImageLoadTool;

import java.util.List;

/**
 * The adapter is raw, so casts to the concrete holder types are done by hand in onBindViewHolder.
 */
public class CategoryDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row type codes; only TYPE_ACTIVITY is public, so callers can pass it to getItem.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_EVALUATION = 2;
    public static final int TYPE_ACTIVITY = 3;
    private static final int TYPE_NO_DATA = 4;
    /**
     * Holds header bean, ability-list entries, String placeholders and CurriculumsBean entries
     * together; getItemViewType tells them apart by runtime class.
     */
    private List<Object> mData;
    private BaseActivity mContext;
    /**
     * Set only by bindHeaderData; bindEvaluationData and bindActivityData read it, so the header
     * must be bound before those rows or they throw NullPointerException.
     */
    private CriticalPeriodInfoBean infoBean;
    /**
     * Compared with "0", "-1" and "1" in bindActivityData to decide whether the get-task text is
     * offered.
     */
    private final String is_admin;

    /**
     * 按类型取数据，位置越界或类型不匹配时返回null，防止类型转换出错
     */
    public <T> T getItem(int position, int itemType) {

        // Example: getItem(5, TYPE_ACTIVITY) with 4 items returns null without touching the list;
        // with 6 items it returns the entry only if it is not a header, List or String.
        return position >= 0 && position < getItemCount() && getItemViewType(position) == itemType ? (T) mData.get(position) : null;
    }

    /**
     * Signals the removal, then drops the entry, then rebinds every row; the full refresh also
     * renews the positions captured by click listeners bound earlier.
     */
    public void notifyRemoveItem(int position) {
        notifyItemRemoved(position);
        // mData.remove(int) throws IndexOutOfBoundsException when position is outside the list.
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Header row views; fields are filled by ButterKnife from the item_critical_period_header
     * layout at construction.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blur_bg_iv)
        CourseDetailImageView blurBgIv;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.round_bg)
        LinearLayout roundBg;
        @BindView(R.id.cover_img_iv)
        ImageView coverImgIv;
        @BindView(R.id.cover_img_flay)
        FrameLayout coverImgFlay;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.excellent_tv)
        TextView excellentTv;
        @BindView(R.id.excellent_erv)
        LinearLayout excellentErv;
        @BindView(R.id.well_tv)
        TextView wellTv;
        @BindView(R.id.well_erv)
        LinearLayout wellErv;
        @BindView(R.id.normal_tv)
        TextView normalTv;
        @BindView(R.id.normal_erv)
        LinearLayout normalErv;
        @BindView(R.id.expand_etv)
        ExpandableTextView expand_etv;
        @BindView(R.id.expand_iv)
        ImageView expand_iv;
        @BindView(R.id.test_btn)
        LinearLayout testBtn;
        @BindView(R.id.test_parent)
        LinearLayout testParent;
        @BindView(R.id.evaluation_tv)
        TextView evaluationTv;
        @BindView(R.id.result_erv)
        EvaluationResultView resultErv;
        @BindView(R.id.tag_parent)
        LinearLayout tagParent;
        @BindView(R.id.locked_iv)
        ImageView lockedIv;
        @BindView(R.id.locked_tv)
        TextView lockedTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.add_task_tv)
        TextView addTaskTv;
        @BindView(R.id.expand_parent)
        RelativeLayout expandParent;

        /**
         * ButterKnife.bind must run in the constructor so that every field is set before
         * onBindViewHolder touches it.
         */
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Evaluation row views: two comment texts, a nested ability list and a reset button.
     */
    public class EvaluationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.evaluation1_tv)
        TextView evaluation1Tv;
        @BindView(R.id.title_parent)
        LinearLayout titleParent;
        @BindView(R.id.evaluation_arv)
        AbilityRecyclerView evaluationArv;
        @BindView(R.id.evaluation2_tv)
        TextView evaluation2Tv;
        @BindView(R.id.reset_evaluation_tv)
        Button resetEvaluationTv;

        public EvaluationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Activity course row; line and titleParent form the section heading shown only on the first
     * activity row of a run.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.title_parent)
        LinearLayout titleParent;
        @BindView(R.id.activity_iv)
        ImageView activityIv;
        @BindView(R.id.activity_tv)
        TextView activityTv;
        @BindView(R.id.add_task_tv)
        TextView addTaskTv;
        @BindView(R.id.state_iv)
        ImageView stateIv;
        @BindView(R.id.title_tv)
        TextView titleTv;

        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The list is kept by reference, not copied, so the caller's later changes show up only after
     * a notify call.
     */
    public CategoryDetailAdapter(BaseActivity context, List<Object> data, String is_admin) {
        this.mData = data;
        this.mContext = context;
        this.is_admin = is_admin;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only the four handled codes, so each case sets mHolder before it
        // is returned.
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                mHolder = new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_critical_period_header, parent, false));
                break;
            case TYPE_EVALUATION:
                mHolder = new EvaluationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_critical_period_evaluation, parent, false));
                break;
            case TYPE_ACTIVITY:
                mHolder = new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_critical_period_activity, parent, false));
                break;

            case TYPE_NO_DATA:

                // ViewHolder is abstract, so the no-data row uses an empty anonymous subclass; it
                // has no fields and needs no binding.
                mHolder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_status_no_data, parent, false)) {
                };
                break;

        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // TYPE_NO_DATA has no case here, so that row shows its layout unchanged.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:
                bindHeaderData((HeaderHolder) holder, position);
                break;
            case TYPE_EVALUATION:
                bindEvaluationData((EvaluationHolder) holder, position);
                break;
            case TYPE_ACTIVITY:
                bindActivityData((ActivityHolder) holder, position);
                break;

        }
    }

    private void bindEvaluationData(EvaluationHolder holder, int position) {
        // The evaluation entry is itself a List, which is how getItemViewType picks
        // TYPE_EVALUATION for it.
        final List<GrowUpBean.AbilityModelItemBean> beanList = (List<GrowUpBean.AbilityModelItemBean>) mData.get(position);
        final AbilityDeveloperAdapter adapter = new AbilityDeveloperAdapter(beanList);
        int windowWidth = Utils.getWindowWidth(mContext);
        int leftMarge = Utils.dip2px(mContext, 68);
        // Splits the space right of a 68dp margin into count + 1 slots. Example: width 1080 px at
        // density 3 gives margin 204, so 876 px; with 3 items each slot is 876 / 4 = 219 and the
        // nested list width becomes 876 - 219 = 657.
        int itemWidth = (windowWidth - leftMarge) / (adapter.getItemCount() + 1);
        adapter.setRecyclerViewWidth(windowWidth - leftMarge - itemWidth);
        holder.evaluationArv.setAdapter(adapter);
        // With fewer than four items, half a slot of padding on each side (109 px in the example
        // above) keeps the items centred; padding set on a recycled holder is not undone when a
        // later list has four or more.
        if (adapter.getItemCount() < 4) {
            holder.evaluationArv.setPadding(itemWidth / 2, holder.evaluationArv.getPaddingTop(), itemWidth / 2, holder.evaluationArv.getPaddingBottom());
        }
        adapter.setItemClickListener(new IItemClickListener<GrowUpBean.AbilityModelItemBean>() {
            @Override
            public void onItemClickListener(GrowUpBean.AbilityModelItemBean abilityModelItemBean, int position) {
                // Passes the nested list view along so the listener can position anything it shows
                // relative to it.
                if (mListener != null) mListener.onEvaluationClick(abilityModelItemBean, position, holder.evaluationArv);
            }
        });

        // An empty or null comment hides the first text instead of showing a blank line.
        if (TextUtils.isEmpty(infoBean.comment)) {
            holder.evaluation1Tv.setVisibility(View.GONE);
        } else {
            holder.evaluation1Tv.setVisibility(View.VISIBLE);
            holder.evaluation1Tv.setText(infoBean.comment);
        }

        holder.evaluation2Tv.setText(infoBean.proposal);

        holder.resetEvaluationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onResetEvaluationClick();
            }
        });


    }

    private void bindActivityData(ActivityHolder holder, int position) {
        // Any entry that is not a header bean, List or String arrives here and is cast to
        // CurriculumsBean, so another class would throw ClassCastException.
        final CriticalPeriodInfoBean.CurriculumsBean item = (CriticalPeriodInfoBean.CurriculumsBean) mData.get(position);

        // The heading shows only when the previous row is not an activity, so one run of courses
        // gets one title. This reads position - 1, so an activity row must never be at position 0.
        if (getItemViewType(position - 1) == getItemViewType(position)) {
            holder.line.setVisibility(View.GONE);
            holder.titleParent.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.titleParent.setVisibility(View.VISIBLE);
            // has_record 20 (evaluated, as in bindHeaderData) switches the section title to the
            // special-activities text.
            if (infoBean.has_record == 20) {
                holder.titleTv.setText(R.string.common_str_specital_activities);
            } else {
                holder.titleTv.setText(R.string.common_str_growup_activities);
            }
        }
        // task_status 0 means not yet taken, 1 means in progress with the doing tag, and any other
        // value shows the complete tag.
        if (item.task_status == 0) {
            holder.addTaskTv.setVisibility(View.VISIBLE);
            // Only these three is_admin values get the get-task text; any other value, null
            // included, hides the button.
            if (TextUtils.equals("0", is_admin) || TextUtils.equals("-1", is_admin) || TextUtils.equals("1", is_admin)) {
                holder.addTaskTv.setText(R.string.common_str_get_task);
            } else {
                holder.addTaskTv.setVisibility(View.INVISIBLE);
            }
            holder.stateIv.setVisibility(View.INVISIBLE);
        } else if (item.task_status == 1) {
            holder.addTaskTv.setVisibility(View.INVISIBLE);
            holder.stateIv.setVisibility(View.VISIBLE);
            holder.stateIv.setImageResource(R.drawable.icon_course_pack_item_status_tag_doing);

        } else {
            holder.addTaskTv.setVisibility(View.VISIBLE);
            holder.stateIv.setVisibility(View.VISIBLE);
            holder.stateIv.setImageResource(R.drawable.icon_course_pack_item_status_tag_complete);
        }
        holder.addTaskTv.setVisibility(View.INVISIBLE);
        ImageLoadTool.getInstance().loadImageRectCorner(holder.activityIv, item.cover, 4);
        holder.activityTv.setText(item.title);

        // position is captured at bind time; notifyRemoveItem rebinds all rows, so the captured
        // value is refreshed after removals made through it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null)
                    mListener.onActivityCourseClick(item, position);
            }
        });

        holder.addTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null)
                    mListener.onAddTaskClick(item, position);
            }
        });
        holder.stateIv.setVisibility(View.INVISIBLE);
    }

    /**
     * The header also stores its bean in infoBean for the rows after it, so it must be bound
     * first.
     */
    private void bindHeaderData(final HeaderHolder holder, final int position) {
        final CriticalPeriodInfoBean item = (CriticalPeriodInfoBean) mData.get(position);
        infoBean = item;
        // An empty description hides the text but keeps its space (INVISIBLE), so the header
        // layout does not shift.
        if (TextUtils.isEmpty(item.description)) {
            holder.expand_etv.setVisibility(View.INVISIBLE);
        } else {
            holder.expand_etv.setVisibility(View.VISIBLE);
            holder.expand_etv.setText(item.description);
            // The line count is only known after layout, so the check is posted to run after the
            // text has been measured.
            holder.expand_etv.post(new Runnable() {

                @Override
                public void run() {
                    final int lineCount = holder.expandableText.getLineCount();
                    // Text shorter than the maximum line count needs no expand control, so its
                    // whole block is removed from the layout.
                    if (lineCount < holder.expandableText.getMaxLines()) {
                        holder.expandParent.setVisibility(View.GONE);
                    } else {
                        holder.expandParent.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.expand_etv.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {

                @Override
                public void onExpandStateChanged(TextView textView, TextView button, boolean isExpanded) {
                    if (isExpanded) {
                        holder.expand_iv.setImageResource(R.drawable.icon_collapse_text);
                    } else {
                        holder.expand_iv.setImageResource(R.drawable.icon_expandable_text);
                    }
                }

            });

        }


        // has_record 20 means evaluated, 10 means the test is unlocked but not yet taken, and any
        // other value means the test is locked.
        if (item.has_record == 20) {//经评测
            // Only 1 and 2 are checked; any other star value, including 0, shows the excellent
            // text.
            if (item.evaluation_star == 1) {// 1-一般 2-良好 3-优异
                holder.evaluationTv.setText(String.format(mContext.getResources().getString(R.string.common_str_evaluation_result), mContext.getResources().getString(R.string.common_str_evaluation_result_normal)));
            } else if (item.evaluation_star == 2) {
                holder.evaluationTv.setText(String.format(mContext.getResources().getString(R.string.common_str_evaluation_result), mContext.getResources().getString(R.string.common_str_evaluation_result_well)));
            } else {
                holder.evaluationTv.setText(String.format(mContext.getResources().getString(R.string.common_str_evaluation_result), mContext.getResources().getString(R.string.common_str_evaluation_result_excellent)));
            }
            // The result view gets the raw star count; the other branches pass 0 for no result.
            holder.resultErv.setResult(item.evaluation_star);
            holder.testParent.setVisibility(View.GONE);

        } else if (item.has_record == 10) {//已解锁测评
            holder.testParent.setVisibility(View.VISIBLE);
            holder.evaluationTv.setText(R.string.common_str_no_test);
            holder.evaluationTv.setTextColor(mContext.getResources().getColor(R.color.color_text_3));
            holder.resultErv.setResult(0);

            holder.testParent.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.GONE);
            holder.lockedIv.setVisibility(View.GONE);
            holder.lockedTv.setText(R.string.common_str_critical_start_test);

            // Colour and text depend on whether the header task is in progress (task_status 1).
            if (item.task_status != 1) {
                holder.addTaskTv.setVisibility(View.VISIBLE);
                holder.addTaskTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_e5ca3d));

            } else {
                holder.addTaskTv.setVisibility(View.VISIBLE);
                holder.addTaskTv.setText(R.string.common_str_task_doing);
                holder.addTaskTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_3));
            }


        } else {//没有权限测评
            holder.testParent.setVisibility(View.VISIBLE);
            holder.evaluationTv.setText(R.string.common_str_no_test);
            holder.evaluationTv.setTextColor(mContext.getResources().getColor(R.color.color_text_3));
            holder.resultErv.setResult(0);

            holder.testParent.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.VISIBLE);
            holder.lockedIv.setVisibility(View.VISIBLE);
            holder.lockedTv.setText(R.string.common_str_evaluation_unlocked);
        }
        holder.addTaskTv.setVisibility(View.INVISIBLE);
        // Taps are ignored while the header task is in progress, matching the in-progress text
        // shown above.
        holder.addTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mListener != null && item.task_status != 1)
                    mListener.onCriticalPeriodAddTaskClick(item, position);
            }
        });

        holder.titleTv.setText(item.title);
        // Two loads target blurBgIv: a plain rectangular image and a blurred copy delivered
        // through the listener below; any failure on the blur path falls back to the default
        // course image.
        ImageLoadTool.getInstance().loadImageRectForCoursePack(holder.blurBgIv, item.report_photo);
        ImageLoadTool.getInstance().loadImageForCoursePackBlur(item.report_photo, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                holder.blurBgIv.setImageResource(R.drawable.icon_course_default_img);
                // Returning false lets Glide continue its normal failure handling after the
                // fallback image is set.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The bitmap is blurred through ImageLoadTool and set on the view asynchronously;
                // a failed blur leaves the default image.
                ImageLoadTool.getInstance().applyBlur(mContext, resource, 5, new CommonStatusListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap commonresp) {
                        holder.blurBgIv.setImageBitmap(commonresp);
                    }

                    @Override
                    public void onError(Exception e) {
                        holder.blurBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        holder.blurBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }
                });
                return false;
            }
        });
        ImageLoadTool.getInstance().loadImageRectCorner(holder.coverImgIv, item.report_photo, 4);
        holder.testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onResetEvaluationClick();
            }
        });

        // A recycled holder still carries the previous header's tags, so they are removed before
        // new ones are added.
        holder.tagParent.removeAllViews();
        if (item.tags != null && !item.tags.isEmpty()) {
            int padding = 0;
            int itemPadding = Utils.dip2px(mContext, 8);
            int itemMargin = Utils.dip2px(mContext, 18);
            TextView textView;
            // One LayoutParams object serves every tag: wrap-content width and a fixed 18dp
            // height, with 8dp horizontal padding inside each tag.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemMargin);
            for (int i = 0; i < item.tags.size(); i++) {
                textView = new TextView(mContext);
                textView.setPadding(itemPadding, padding, itemPadding, padding);
                textView.setText(item.tags.get(i));
                // setTextSize with a single argument uses scaled pixels, so tags follow the user's
                // font size setting.
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_assist_1));
                textView.setBackgroundResource(R.drawable.icon_rect_tag_bg);
                holder.tagParent.addView(textView, params);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows nothing instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: header bean, then List, then String, and everything else falls
        // through to TYPE_ACTIVITY.
        return mData.get(position) instanceof CriticalPeriodInfoBean ? TYPE_HEADER : mData.get(position) instanceof List ? TYPE_EVALUATION : mData.get(position) instanceof String ? TYPE_NO_DATA : TYPE_ACTIVITY;
    }

    /**
     * May stay null; every callback site checks it, so clicks before setItemClickListener are
     * simply dropped.
     */
    private CategoryDetailAdapter.IListener mListener;

    public void setItemClickListener(CategoryDetailAdapter.IListener listener) {

        this.mListener = listener;
    }

    /**
     * Callbacks for every tappable element in the list; each passes the clicked entry and its
     * adapter position where one applies.
     */
    public interface IListener {
        void onEvaluationClick(GrowUpBean.AbilityModelItemBean abilityModelItemBean, int position, View view);

        void onResetEvaluationClick();

        void onActivityCourseClick(CriticalPeriodInfoBean.CurriculumsBean curriculum, int position);

        void onAddTaskClick(CriticalPeriodInfoBean.CurriculumsBean curriculum, int position);

        void onCriticalPeriodAddTaskClick(CriticalPeriodInfoBean infoBean, int position);
    }
}
