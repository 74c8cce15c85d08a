/*
 * Shows evaluation history records, one row per EvaHistoryListBean. Each row has a category title,
 * an optional tutor comment, a collapsible list of evaluated items and a flow of recommended
 * courses that open a course detail screen. Data enters through the add and remove methods, and
 * getView binds each recycled or newly inflated row through its ViewHolder. Tapping the title or
 * the arrow toggles the sublist: isCourseShow reads the sublist's layout height, and openCourse or
 * closeCourse then animates that height and the arrow's rotation together. Every bind resets the
 * sublist to height 0 and the arrow to 0 degrees, so rows start collapsed.
 */
package com.jalmeza.android.parent2c.adapter.known;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.activity.course.CourseDetailsActivity;
import com.jalmeza.android.parent2c.bean.known.EvaHistoryCourse;
import com.jalmeza.android.parent2c.bean.known.EvaHistoryListBean;
import com.jalmeza.android.parent2c.ui.widget.DotLineView;
import com.jalmeza.android.parent2c.ui.widget.FilterFlowLayout;
import com.jalmeza.android.parent2c.ui.widget.NewListView;
import com.jalmeza.android.parent2c.ui.widget.Utils;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describe:成就列表 数据适配器
 */

public class EvaHistoryRecordAdapter extends BaseAdapter {

    /**
     * Kept for starting the course detail screen and for converting dp to px.
     */
    private final Context mContext;
    /**
     * Built once from the context and used to inflate the recommended-course chips.
     */
    private final LayoutInflater inflater;
    //成就列表 数据集合
    List<EvaHistoryListBean> datalist = new ArrayList<>();

    public EvaHistoryRecordAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Inserts at the given index. A null or empty list changes nothing and triggers no redraw.
     */
    private void addData(int position, List<EvaHistoryListBean> datalist) {
        if (null != datalist && !datalist.isEmpty()) {
            this.datalist.addAll(position, datalist);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows. When the adapter is empty it goes through addData at index
     * 0, which also skips null or empty input.
     */
    public void addLastPositionData(List<EvaHistoryListBean> datalist) {
        if (getCount() > 0) {
            this.datalist.addAll(datalist);
            notifyDataSetChanged();
        } else {
            addData(0, datalist);
        }
    }

    public void addFirstPositionData(List<EvaHistoryListBean> datalist) {
        addData(0, datalist);
    }

    /**
     * Always notifies, even when the list was already empty.
     */
    public void removeData() {
        if (null != datalist) {
            datalist.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public EvaHistoryListBean getItem(int position) {
        return datalist.get(position);
    }

    /**
     * Returns null instead of throwing when there are no rows; getFirstItem does the same.
     */
    public EvaHistoryListBean getLastItem() {
        return getCount() > 0 ? getItem(getCount() - 1) : null;
    }

    public EvaHistoryListBean getFirstItem() {
        return getCount() > 0 ? getItem(0) : null;
    }

    /**
     * Ids are just positions, so an item's id changes when rows are inserted in front of it.
     */
    @Override
    public long getItemId (int p){
        return p;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent){
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder =null;
        // A recycled row already carries its holder as a tag; only a new row is inflated and given
        // a holder.
        if(convertView!=null){
            holder = (ViewHolder) convertView.getTag();
        }
        else{
            convertView = mInflater.inflate(R.layout.evalutation_history_list_item, parent, false);
            holder = new ViewHolder (convertView);
            convertView.setTag(holder);
        }

        // The upper dot line is hidden on the first row. INVISIBLE rather than GONE keeps its
        // space, so the first row lines up with the others.
        if (position == 0){
            holder.dot_top_v.setVisibility(View.INVISIBLE);
        }
        else{
            holder.dot_top_v.setVisibility(View.VISIBLE);
        }

        // 对象
        final EvaHistoryListBean achievementBean = datalist.get(position);
        //成就 标题
        holder.title_tv.setText(achievementBean.getCategory());

        //讲师分析 评论
        if(TextUtils.isEmpty(achievementBean.getComment())){
            // A missing comment hides the whole analysis block; otherwise the block is shown with
            // the comment text.
            holder.analysis_llay.setVisibility(View.GONE);
        }
        else{
            holder.analysis_llay.setVisibility(View.VISIBLE);
            holder.analysis_content_tv.setText(achievementBean.getComment());
        }

        //成就 参与过的课程
        holder.title_course_switch_iv.setRotation(0f);
        // Both branches set the sublist height to 0, so a recycled row that was expanded comes
        // back collapsed, matching the arrow reset above. isCourseShow later treats this height 0
        // as closed.
        if(achievementBean.getEvaluation() != null && !achievementBean.getEvaluation().isEmpty()){
            holder.eva_subitem_list_llay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            holder.eva_subitem_list_llay.setVisibility(View.VISIBLE);

            // A new sub-adapter is built on every bind from this record's evaluation list.
            final CourseSubItemListAdapter mSubItemListAdapter = new CourseSubItemListAdapter(achievementBean.getEvaluation());
            holder.course_list_nlv.setAdapter(mSubItemListAdapter);
        }
        else
        {
            holder.eva_subitem_list_llay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            holder.eva_subitem_list_llay.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, so they act on the holder of the record now
        // shown. The title and the arrow both toggle the same sublist.
        final ViewHolder clickHolder = holder;
        clickHolder.title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swithOpenOrClose(clickHolder);
            }
        });

        clickHolder.title_course_switch_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swithOpenOrClose(clickHolder);
            }
        });

        //成就 推荐课程
        if(achievementBean.getCurriculum() != null && !achievementBean.getCurriculum().isEmpty()){
            holder.course_recommand_llay.setVisibility(View.VISIBLE);
            // The chips are rebuilt from this record's curriculum each time the row is bound.
            loadCurriculumList(holder.course_list_fflay,achievementBean.getCurriculum());
        }
        else
        {
            holder.course_recommand_llay.setVisibility(View.GONE);
        }

        //成就 日期
        long add_time = (achievementBean.getAdd_time() * 1000L);
        // add_time is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic for
        // the Date; for example, 1,600,000,000 becomes 1,600,000,000,000 ms.
        holder.analysis_time_tv.setText(StringUtils.getDatedateFriendlyString(new Date(add_time)));

        return convertView;
    }

    //切换收起或者展开列表
    private void swithOpenOrClose(ViewHolder holder) {
        // Decides the direction from the current layout height rather than a stored flag, so the
        // toggle always follows what the row actually shows.
        if(isCourseShow(holder.eva_subitem_list_llay)){
            closeCourse(holder.eva_subitem_list_llay,holder.course_list_nlv,holder.title_course_switch_iv);
        }
        else{
            openCourse(holder.eva_subitem_list_llay,holder.course_list_nlv,holder.title_course_switch_iv);
        }
    }

    //展开列表
    private void openCourse(final  LinearLayout eva_subitem_list_llay, NewListView course_list_nlv, ImageView title_course_switch_iv) {
        // The arrow turns from 0 to 180 degrees while the sublist grows from 0 to the list view's
        // measured height. Both run for 100 ms, because the set's duration applies to both
        // children. If the list view measured 0, the height stays 0 and the row still counts as
        // closed.
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animatorIv = ObjectAnimator.ofFloat(title_course_switch_iv, "rotation", 0.0f, 180f);
        // The pivot is the arrow's centre, halved with integer division; for example, a 45 px
        // width gives a pivot of 22.
        title_course_switch_iv.setPivotX(title_course_switch_iv.getWidth()/2);
        title_course_switch_iv.setPivotY(title_course_switch_iv.getHeight()/2);
        final int measuredHeight = course_list_nlv.getMeasuredHeight();
        GLogger.dSuper("openCourse","measuredHeight: "+measuredHeight);

        final LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams)eva_subitem_list_llay.getLayoutParams();
        // A 10 dp top margin is added before the height grows. closeCourse removes it only after
        // its shrink ends.
        layoutParams.setMargins(0, Utils.dip2px(mContext,10),0,0);
        ValueAnimator animator = ValueAnimator.ofInt(0, measuredHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the new height into the shared params object and reapplies it,
                // which requests a new layout.
                int curValue = (int)animation.getAnimatedValue();
                layoutParams.height = curValue;
                eva_subitem_list_llay.setLayoutParams(layoutParams);
            }
        });
        animSet.setDuration(100);
        animSet.playTogether(animatorIv,animator);
        animSet.start();
    }

    //收起列表
    private void closeCourse(final LinearLayout eva_subitem_list_llay, NewListView course_list_nlv, ImageView title_course_switch_iv) {
        AnimatorSet animSet = new AnimatorSet();
        // Reverses openCourse: the arrow goes from 180 back to 0 degrees while the height shrinks
        // to 0 over the same 100 ms.
        ObjectAnimator animatorIv = ObjectAnimator.ofFloat(title_course_switch_iv, "rotation", 180f, 0.0f);
        title_course_switch_iv.setPivotX(title_course_switch_iv.getWidth()/2);
        title_course_switch_iv.setPivotY(title_course_switch_iv.getHeight()/2);

        final int measuredHeight = course_list_nlv.getMeasuredHeight();
        GLogger.dSuper("closeCourse","measuredHeight: "+measuredHeight);

        final LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams)eva_subitem_list_llay.getLayoutParams();
        // Shrinking starts from the list view's measured height, not from the sublist's current
        // layout height.
        ValueAnimator animator = ValueAnimator.ofInt(measuredHeight, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int)animation.getAnimatedValue();
                layoutParams.height = curValue;
                eva_subitem_list_llay.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The margin is cleared only at the end, so the gap stays visible during the
                // collapse.
                layoutParams.setMargins(0, 0,0,0);
                eva_subitem_list_llay.setLayoutParams(layoutParams);
            }
        });
        animSet.setDuration(100);
        animSet.playTogether(animatorIv,animator);
        animSet.start();
    }

    private boolean isCourseShow(LinearLayout eva_subitem_list_llay) {
        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams)eva_subitem_list_llay.getLayoutParams();
        // Any positive height counts as open. The 0 set on every bind, or reached at the end of
        // closeCourse, means closed.
        if (layoutParams.height > 0){
            return true;
        }
        return false;
    }

    private void loadCurriculumList(FilterFlowLayout course_list_fflay, List<EvaHistoryCourse> curriculum) {
        // Clearing first keeps a recycled row from holding chips of an earlier record.
        course_list_fflay.removeAllViews();
        if (null != curriculum && !curriculum.isEmpty()) {
            for (final EvaHistoryCourse itemBean : curriculum) {
                // Inflated without a parent; each chip is added to the flow layout once its title
                // and click handler are set.
                View inflate = inflater.inflate(R.layout.common_evahistory_recommand_course_item, null);
                final TextView tagTv = (TextView) inflate.findViewById(R.id.item_subitem_title_tv);
                tagTv.setText(itemBean.getTitle());
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GLogger.dSuper("tagTv", "name: " + itemBean);
                        // The course id is turned into a string by concatenating it with an empty
                        // string.
                        CourseDetailsActivity.openCourseDetailActivity(
                                mContext,
                                itemBean.getCurriculum_id() + "",
                                1);
                    }
                });
                course_list_fflay.addView(inflate);
            }
        }
    }

    /**
     * Holds one row's views. It is created once per inflated row and kept as that row's tag, with
     * its fields filled by ButterKnife.bind.
     */
    static class ViewHolder {

        //-------topLlay--------
        @BindView(R.id.dot_top_v)
        DotLineView dot_top_v;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_course_switch_iv)
        ImageView title_course_switch_iv;
        @BindView(R.id.eva_subitem_list_llay)
        LinearLayout eva_subitem_list_llay;
        @BindView(R.id.course_list_nlv)
        NewListView course_list_nlv;
        @BindView(R.id.course_recommand_llay)
        LinearLayout course_recommand_llay;

        @BindView(R.id.analysis_llay)
        LinearLayout analysis_llay;

        @BindView(R.id.analysis_content_tv)
        TextView analysis_content_tv;
        @BindView(R.id.course_list_fflay)
        FilterFlowLayout course_list_fflay;
        @BindView(R.id.analysis_time_tv)
        TextView analysis_time_tv;

        /**
         * Binding happens in the constructor, so every field is set before getView reads it.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
