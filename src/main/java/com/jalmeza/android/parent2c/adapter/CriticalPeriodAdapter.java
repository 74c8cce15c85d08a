/*
 * Drives a RecyclerView for one critical-period screen from a mixed list, picking each row's type
 * from the runtime class of its element: a CriticalPeriodInfoBean is the header, a List is the
 * evaluation row, a String is the empty-state row and anything else is an activity course.
 * onCreateViewHolder inflates a holder per type, and onBindViewHolder dispatches to one bind
 * method per type. bindHeaderData stores the header bean in infoBean, and the evaluation and
 * activity binders read it, so they rely on the header having been bound first. Taps are forwarded
 * to an optional IListener.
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
 * 敏感期
 *
 */
public class CriticalPeriodAdapter extends RecyclerView.Adapter{

    /**
     * Cached by bindHeaderData; bindEvaluationData reads comment and proposal from it and
     * bindActivityData reads has_record. It stays null until a header row has been bound.
     */
    private CriticalPeriodInfoBean infoBean;

    /**
     *   Item  类型
     */
    private static final int TYPE_HEADER = 0X01;  //  头部
    /**
     * Public so callers can pass these as the expected type to getItem.
     */
    public static final int TYPE_EVALUATION= 0X02;   //  成长评价信息
    public static final int TYPE_ACTIVITY= 0X03;   //  活动课程
    private static final int TYPE_NO_DATA= 0X04;   //  内容为空

    /**
     * Held by reference to the caller's list, so changes the caller makes show up on the next
     * notify; removals through notifyRemoveItem also change the caller's list.
     */
    private List<Object> mData;
    private BaseActivity mContext;
    /**
     * Compared as the strings "0", "-1" and "1" in bindActivityData when choosing the add-task
     * label.
     */
    private final String is_admin;//是否有编辑权限

    /**
     * Null until setItemClickListener is called; every click handler checks it before forwarding.
     */
    private IListener mListener;

    public CriticalPeriodAdapter(BaseActivity context, List<Object> data, String is_admin){
        super();
        mData = data;
        mContext = context;
        this.is_admin = is_admin;
    }


    /**
     * 删除Item
     * @param position
     */
    public void notifyRemoveItem(int position){
        // Announces the removal, takes the element out of mData, then asks for a full rebind. The
        // position must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException.
        notifyItemRemoved(position);
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the element cast to T only when the position is in range and its row type equals
     * itemType, otherwise null. Example: getItem(2, TYPE_ACTIVITY) where element 2 is a String
     * yields null, because that row is TYPE_NO_DATA. The caller picks T, so a mismatched T only
     * fails, with ClassCastException, where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T>T getItem(int position , int itemType){
        T item = null;
        if(position >= 0 && position < getItemCount() && getItemViewType(position) == itemType) item = (T)mData.get(position);
        return item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the four type constants come out of getItemViewType; any other value would leave
        // the holder null.
        switch (viewType){
            case TYPE_HEADER:
                holder = new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_critical_period_header,parent,false));
                break;
            case TYPE_EVALUATION:
                holder = new EvaluationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_critical_period_evaluation,parent,false));
                break;
            case TYPE_ACTIVITY:
                holder = new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_critical_period_activity,parent,false));
                break;
            case TYPE_NO_DATA :
                // RecyclerView.ViewHolder is abstract, so the empty-state row uses an empty
                // anonymous subclass; onBindViewHolder binds nothing for it.
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_status_no_data,parent,false)){
                };
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // TYPE_NO_DATA has no case, because its static layout needs no data.
        switch (type){
            case TYPE_EVALUATION:
                bindEvaluationData((EvaluationHolder) holder,position);
                break;
            case TYPE_ACTIVITY:
                bindActivityData((ActivityHolder) holder,position);
                break;
            case TYPE_HEADER:
                bindHeaderData((HeaderHolder) holder,position);
                break;
        }
    }

    /**
     * 获取评测的数据
     * @param holder
     * @param position
     */
    private void bindEvaluationData(final EvaluationHolder holder, final int position) {
        // getItemViewType classifies a position as evaluation only when its element is a List, so
        // this unchecked cast assumes that list holds ability items.
        List<GrowUpBean.AbilityModelItemBean> beanList = (List<GrowUpBean.AbilityModelItemBean>) mData.get(position);
        AbilityDeveloperAdapter adapter = new AbilityDeveloperAdapter(beanList);
        // Divides the usable width into count + 1 slots; the + 1 keeps the divisor at least 1 even
        // for an empty list. Example: a 1080 px window, dip2px returning 204 for the 68 margin,
        // and 3 items give itemWidth (1080 - 204) / 4 = 219, and the inner adapter receives 1080 -
        // 204 - 219 = 657. Integer division drops any remainder.
        int windowWidth = Utils.getWindowWidth(mContext);
        int leftMarge = Utils.dip2px(mContext, 34+17+17);
        int itemWidth = (windowWidth -leftMarge)/(adapter.getItemCount() + 1);
        adapter.setRecyclerViewWidth(windowWidth -leftMarge - itemWidth);
        holder.evaluationArv.setAdapter(adapter);
        // With fewer than 4 items, half a slot of padding on each side centres the row; otherwise
        // the view's current horizontal padding stays as it is.
        if (adapter.getItemCount() <4){
            holder.evaluationArv.setPadding(itemWidth/2,holder.evaluationArv.getPaddingTop(),itemWidth/2,holder.evaluationArv.getPaddingBottom());
        }
        // The inner position shadows the outer one: the callback receives the item's index within
        // the ability list, plus the list view itself.
        adapter.setItemClickListener(new IItemClickListener<GrowUpBean.AbilityModelItemBean>() {
            @Override
            public void onItemClickListener(GrowUpBean.AbilityModelItemBean abilityModelItemBean, int position) {
                if (mListener != null) {
                    mListener.onEvaluationClick(abilityModelItemBean,position,holder.evaluationArv);
                }
            }
        });
        // Reads the header cached in infoBean, so this row needs the header row to have been bound
        // first.
        holder.evaluation1Tv.setText(infoBean.comment);
        holder.evaluation2Tv.setText(infoBean.proposal);
        holder.resetEvaluationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onResetEvaluationClick();
                }
            }
        });
    }

    /**
     * 活动课程的数据
     * @param holder
     * @param position
     */
    private void bindActivityData(final ActivityHolder holder , final int position){
        final CriticalPeriodInfoBean.CurriculumsBean item = (CriticalPeriodInfoBean.CurriculumsBean)mData.get(position);
        // The divider and title show only on the first of a run of activity rows. Example: for
        // [header, ability list, course A, course B], A at 2 follows an evaluation row and shows
        // its title, while B at 3 follows an activity row and hides it. Both branches set
        // visibility because holders are recycled between rows.
        if (position >=1 && getItemViewType(position - 1) == getItemViewType(position)) {
            holder.line.setVisibility(View.GONE);
            holder.titleParent.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
            holder.titleParent.setVisibility(View.VISIBLE);
            // The title text depends only on whether the header's has_record equals 20.
            if (infoBean.has_record==20){
                holder.titleTv.setText("专属活动");
            }else {
                holder.titleTv.setText("成长活动");
            }
        }

        // For task_status 0, the add-task view gets the get-task text when is_admin is "0", "-1"
        // or "1" and is hidden for any other value; status 1 and all other values choose the
        // drawable for stateIv.
        if (item.task_status == 0){
            holder.addTaskTv.setVisibility(View.VISIBLE);
            if(TextUtils.equals("0",is_admin) || TextUtils.equals("-1",is_admin)){
                holder.addTaskTv.setText(R.string.common_str_get_task);
            }else if(TextUtils.equals("1",is_admin)){
                holder.addTaskTv.setText(R.string.common_str_get_task);
            }else{
                holder.addTaskTv.setVisibility(View.INVISIBLE);
            }
            holder.stateIv.setVisibility(View.INVISIBLE);
        }else if (item.task_status == 1){
            holder.addTaskTv.setVisibility(View.INVISIBLE);
            holder.stateIv.setVisibility(View.INVISIBLE);
            holder.stateIv.setImageResource(R.drawable.icon_course_pack_item_status_tag_doing);
        }else {
            holder.addTaskTv.setVisibility(View.VISIBLE);
            holder.stateIv.setVisibility(View.INVISIBLE);
            holder.stateIv.setImageResource(R.drawable.icon_course_pack_item_status_tag_complete);
        }
        // Whatever the branches above chose, the add-task view ends INVISIBLE here and stateIv
        // ends INVISIBLE at the end of the method; only the drawable set on stateIv is kept from
        // them.
        holder.addTaskTv.setVisibility(View.INVISIBLE);
        ImageLoadTool.getInstance().loadImageRectCorner(holder.activityIv, item.cover,4);
        holder.activityTv.setText(item.title);
        // The captured position is the one at bind time; notifyRemoveItem calls
        // notifyDataSetChanged, which rebinds the rows and refreshes it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onActivityCourseClick(item,position);
                }
            }
        });
        holder.addTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAddTaskClick(item,position);
                }
            }
        });
        holder.stateIv.setVisibility(View.INVISIBLE);
    }

    private void bindHeaderData(final HeaderHolder holder , final int position){
        // The header element is cached in infoBean before anything else, so evaluation and
        // activity rows bound later can read it.
        final  CriticalPeriodInfoBean item = (CriticalPeriodInfoBean) mData.get(position);
        infoBean = item;
        final HeaderHolder headerHolder = holder;

        // A null or empty description hides the rounded panel (INVISIBLE keeps its space) and sets
        // no expand listeners.
        if (TextUtils.isEmpty(item.description)){
            holder.roundBg.setVisibility(View.INVISIBLE);
        }else {
            holder.roundBg.setVisibility(View.VISIBLE);
            holder.expand_etv.setText(item.description);
            // Posting defers the check until after layout; TextView.getLineCount returns 0 before
            // the text has been laid out.
            holder.expand_etv.post(new Runnable() {
                @Override
                public void run() {
                    int line = holder.expandableText.getLineCount(); //获取实际行数
                    // Fewer lines than the maximum hides the expand control, and an equal or
                    // greater count shows it. Example: with a maximum of 3, 2 lines hide it and 3
                    // lines show it.
                    if(line<holder.expandableText.getMaxLines()){
                        headerHolder.expandParent.setVisibility(View.GONE);
                    }else {
                        headerHolder.expandParent.setVisibility(View.VISIBLE);
                    }

                }
            });
            // Swaps the arrow icon to match the expanded or collapsed state each time it changes.
            holder.expand_etv.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, TextView button, boolean isExpanded) {
                    if (isExpanded){
                        headerHolder.expand_iv.setImageResource(R.drawable.icon_collapse_text);
                    }else {
                        headerHolder.expand_iv.setImageResource(R.drawable.icon_expandable_text);
                    }
                }
            });
        }
        // For has_record 20, the result text follows evaluation_star (2 gives the well wording, 3
        // excellent, anything else normal), the star goes to resultErv and the test section is
        // hidden. For 10, the test section shows the start-test label with the description and
        // lock icon hidden. Any other value shows the description and lock icon with the unlocked
        // label. Both non-20 paths pass 0 to resultErv.
        if (item.has_record==20){
            if (item.evaluation_star ==2){
                holder.evaluationTv.setText(String.format(
                        mContext.getResources().getString(R.string.common_str_evaluation_result),
                        mContext.getResources().getString(R.string.common_str_evaluation_result_well)));
            }else if (item.evaluation_star ==3){
                holder.evaluationTv.setText(String.format(
                        mContext.getResources().getString(R.string.common_str_evaluation_result),
                        mContext.getResources().getString(R.string.common_str_evaluation_result_excellent)));
            }else {
                holder.evaluationTv.setText(String.format(
                        mContext.getResources().getString(R.string.common_str_evaluation_result),
                        mContext.getResources().getString(R.string.common_str_evaluation_result_normal)));
            }
            holder.resultErv.setResult(item.evaluation_star);
            holder.testParent.setVisibility(View.GONE);
        }else if (item.has_record==10){
            holder.testParent.setVisibility(View.VISIBLE);
            holder.evaluationTv.setText(R.string.common_str_no_test);
            holder.evaluationTv.setTextColor(mContext.getResources().getColor(R.color.color_text_3));
            holder.resultErv.setResult(0);
            holder.testParent.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.GONE);
            holder.lockedIv.setVisibility(View.GONE);
            holder.lockedTv.setText(R.string.common_str_critical_start_test);
            // Only task_status 1 switches the add-task text to the in-progress wording with the
            // muted color; any other status keeps the current text and uses the accent color.
            if(item.task_status != 1){
                holder.addTaskTv.setVisibility(View.VISIBLE);
                holder.addTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_e5ca3d));
            }else{
                holder.addTaskTv.setVisibility(View.VISIBLE);
                holder.addTaskTv.setText(R.string.common_str_task_doing);
                holder.addTaskTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_text_3));
            }
        }else {
            holder.testParent.setVisibility(View.VISIBLE);
            holder.evaluationTv.setText(R.string.common_str_no_test);
            holder.evaluationTv.setTextColor(mContext.getResources().getColor(R.color.color_text_3));
            holder.resultErv.setResult(0);
            holder.testParent.setVisibility(View.VISIBLE);
            holder.descTv.setVisibility(View.VISIBLE);
            holder.lockedIv.setVisibility(View.VISIBLE);
            holder.lockedTv.setText(R.string.common_str_evaluation_unlocked);
        }
        // After the branches, the add-task view ends GONE; its listener is still attached and
        // ignores taps while task_status is 1.
        holder.addTaskTv.setVisibility(View.GONE);
        holder.addTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && item.task_status != 1) {
                    mListener.onCriticalPeriodAddTaskClick(item,position);
                }
            }
        });
        // Sets the description again for every header, including a null or empty one, after the
        // branch above.
        holder.expand_etv.setText(item.description);
        holder.titleTv.setText(item.title);
        //报告图片
        ImageLoadTool.getInstance().loadImageRectForCoursePack(holder.blurBgIv,item.report_photo);
        ImageLoadTool.getInstance().loadImageForCoursePackBlur(item.report_photo, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                holder.blurBgIv.setImageResource(R.drawable.icon_course_default_img);
                // Returning false leaves Glide's own handling of the failure in place.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                ImageLoadTool.getInstance().applyBlur(mContext, resource, 5, new CommonStatusListener<Bitmap>() {
                    public void onSuccess(Bitmap blurred){
                        holder.blurBgIv.setImageBitmap(blurred);
                    }
                    public void onError(Exception e){
                        holder.blurBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }

                    public void onFailure(int code, String message){
                        holder.blurBgIv.setImageResource(R.drawable.icon_course_default_img);
                    }
                });
                // Returning false lets Glide still deliver the bitmap normally; the blur runs in
                // addition to that.
                return false;
            }
        });
        ImageLoadTool.getInstance().loadImageRectCorner(holder.coverImgIv, item.report_photo,8);
        // The test button fires the same onResetEvaluationClick callback as the reset button in
        // the evaluation row.
        holder.testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onResetEvaluationClick();
                }
            }
        });
        // Holders are recycled, so old tags are cleared first; without this, tags from an earlier
        // bind would pile up.
        holder.tagParent.removeAllViews();

        // A null or empty tag list leaves the container empty.
        if (item.tags != null && !item.tags.isEmpty()){
            int padding = Utils.dip2px(mContext,8);
            int height = Utils.dip2px(mContext,18);
            // One LayoutParams instance, WRAP_CONTENT wide and 18 dp high, is shared by all tag
            // views.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,height);
            for (int i =0; i <item.tags.size();i++){
                TextView textView = new TextView(mContext);
                textView.setPadding(padding,0,padding,0);
                textView.setText(item.tags.get(i));
                // TextView.setTextSize(float) takes the value in sp.
                textView.setTextSize(12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_assist_1));
                textView.setBackgroundResource(R.drawable.icon_rect_tag_bg); //添加背景
                //设置布局
                holder.tagParent.addView(textView,params);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null backing list is reported as zero rows.
        return mData ==null?0:mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: CriticalPeriodInfoBean, then any List, then String, with everything
        // else falling to TYPE_ACTIVITY. A null element also lands on TYPE_ACTIVITY, since
        // instanceof is false for null.
        return mData.get(position) instanceof CriticalPeriodInfoBean?TYPE_HEADER:
                mData.get(position)instanceof List?
                        TYPE_EVALUATION:(mData.get(position) instanceof String?TYPE_NO_DATA:TYPE_ACTIVITY);
    }

    /**
     *  评测的ViewHolder
     */
    public class EvaluationHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.evaluation_arv)
        AbilityRecyclerView evaluationArv;
        @BindView(R.id.evaluation1_tv)
        TextView evaluation1Tv;
        @BindView(R.id.evaluation2_tv)
        TextView evaluation2Tv;
        @BindView(R.id.reset_evaluation_tv)
        Button resetEvaluationTv;
        @BindView(R.id.title_parent)
        LinearLayout titleParent;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, so each field's name and
         * type must match its binding class.
         */
        public EvaluationHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    /**
     *  头布局ViewHolder
     */
    public class HeaderHolder extends RecyclerView.ViewHolder{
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
         * Binds all header fields from the inflated header row; bindHeaderData then reads them on
         * every bind.
         */
        public HeaderHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }




    /**
     *  活动课程的ViewHolder
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_iv)
        ImageView activityIv;
        @BindView(R.id.activity_tv)
        TextView activityTv;
        @BindView(R.id.add_task_tv)
        TextView addTaskTv;
        @BindView(R.id.state_iv)
        ImageView stateIv;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.title_parent)
        LinearLayout titleParent;

        /**
         * Fills the activity-row fields from the inflated layout; the line and titleParent views
         * are toggled per row by bindActivityData.
         */
        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    /**
     * Item Click 监听
     * @param listener
     */
    public void setItemClickListener(IListener listener) {
        // Replaces any earlier listener; passing null makes every click handler ignore taps.
        mListener = listener;
    }

    /**
     * Row callbacks: ability item taps, course row taps, header add-task taps, reset or test taps,
     * and course add-task taps.
     */
    public interface IListener {
        void onEvaluationClick(GrowUpBean.AbilityModelItemBean evaluationBean1, int position , View view);
        void onActivityCourseClick(CriticalPeriodInfoBean.CurriculumsBean activityBean, int position);
        void onCriticalPeriodAddTaskClick(CriticalPeriodInfoBean sectionsBean, int position);
        void onResetEvaluationClick();
        void onAddTaskClick(CriticalPeriodInfoBean.CurriculumsBean activityBean, int position);
    }


}
